/*
 * Maps a file to a content URI. The context and an authority made of the package name plus
 * ".provider" go to FileProvider.a, and the file goes to b.
 */
package app.rating;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class AppFileProvider extends FileProvider {

    public static Uri getUriForFile(Context context, File file) {
        return
                FileProvider
                        .a(context
                                , context
                                        .getPackageName() + ".provider")
                        .b(file);
    }
}
