/*
 * Static helpers shared across the screens. Tap checks all use one shared timestamp,
 * lastClickTime, so a tap accepted anywhere blocks taps everywhere for the caller's interval. One
 * loading dialog lives in progressDialog, and each new one replaces the last. The rest are network
 * and storage-permission checks, argument and thread guards, an image zoom animation, and small
 * string and builder helpers.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import d.f.b.b.i.a.av;
import d.f.b.b.i.a.h50;
import d.f.b.b.i.a.yh3;
import d.f.b.b.i.g.l0;

import com.app.activity.MainActivity;
import com.app.activity.MyApp;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.IObjectWrapper;

import app.config.RemoteConfigLoader;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class AppUtils {
    /**
     * The loading dialog shared by the screens and the ad flows.
     */
    public static AlertDialog progressDialog;
    /**
     * Elapsed-realtime milliseconds of the last tap that passed isClickedWithin. A value of 0
     * means no tap yet, so the first tap always passes.
     */
    public static long lastClickTime;
    public static File tempDirectory;

    /**
     * True when a network is connected. With showMessage, a missing connection is also told to
     * the user.
     */
    public static boolean isNetworkAvailable(Context context, boolean showMessage) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no connection rather than failing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected && showMessage) {
            showToast(context, "No internet connection");
        }
        return connected;
    }

    /**
     * True when a tap comes within interval ms of the last one that went through; such taps are
     * ignored by the callers.
     */
    public static boolean isClickedWithin(long interval) {
        long now = SystemClock.elapsedRealtime();
        // A rejected tap does not update lastClickTime. With interval 500, taps at 10000, 10400
        // and 10600 give false, true and false, because 10600 is measured from 10000.
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isDoubleClick() {
        return isClickedWithin(1000);
    }

    public static boolean isEmpty(String text) {
        // Whitespace-only text counts as empty, and so does null.
        return text == null || text.trim().isEmpty();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showProgressDialog(Context context) {
        // Closes any dialog still showing first, because the field is overwritten and the old
        // dialog would otherwise stay on screen with no reference.
        hideProgressDialog();
        progressDialog = new AlertDialog.Builder(context).setView(R.layout.progressbar).setCancelable(false).create();
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        // The field keeps the dismissed dialog until showProgressDialog replaces it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Storage access as MainActivity asks for it: write access is checked only below API 30.
     */
    public static boolean checkPermissions(Context context, boolean read, boolean write) {
        // With both flags false, no check runs and the result is true.
        if (read && context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // From API 30 on only the read check counts, so read false with write true returns true
        // there.
        return !write || Build.VERSION.SDK_INT >= 30
                || context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Hands on to the ad SDK stand-in, which calls the listener once it is ready.
     */
    public static void initializeAds(Context context, OnInitializationCompleteListener listener) {
        com.google.android.gms.ads.MobileAds.initialize(context, listener);
    }

    public static void setTempDirectory(File directory) {
        tempDirectory = directory;
    }

    /**
     * Event names start with the title of the chosen style, for example "sketch".
     */
    public static String getEventPrefix() {
        // Style numbers are shifted down by one, so selectedStyle 1 looks up title index 0.
        return RemoteConfigLoader.getLikeTitle(MyApp.getInstance(), MainActivity.selectedStyle - 1);
    }

    /**
     * Zooms the image from the thumbnail's place to the expanded view over container; a tap on
     * the expanded view zooms it back. The saved file is shown when it can be read, else the
     * thumbnail's drawable.
     */
    public static void expandImage(Activity activity, ImageView thumb, String filePath, ImageView expanded, int duration, View container) {
        // decodeFile gives null for a missing or unreadable file, which falls back to the
        // thumbnail's drawable.
        Bitmap bitmap = filePath == null ? null : BitmapFactory.decodeFile(filePath);
        if (bitmap != null) {
            expanded.setImageBitmap(bitmap);
        } else {
            expanded.setImageDrawable(thumb.getDrawable());
        }
        Rect start = new Rect();
        Rect end = new Rect();
        Point offset = new Point();
        thumb.getGlobalVisibleRect(start);
        // The offset is the container's own position on screen, so fromX and fromY below are the
        // thumbnail's corner in container coordinates.
        container.getGlobalVisibleRect(end, offset);
        // The expanded view starts shrunk to the thumbnail's size: a 200 px wide thumbnail over an
        // 800 px container gives scaleX 0.25. An empty container size falls back to 1 to avoid
        // dividing by zero.
        float scaleX = end.width() == 0 ? 1f : (float) start.width() / end.width();
        float scaleY = end.height() == 0 ? 1f : (float) start.height() / end.height();
        float fromX = start.left - offset.x;
        float fromY = start.top - offset.y;
        thumb.setAlpha(0f);
        expanded.setVisibility(View.VISIBLE);
        // The pivot sits at the top-left corner, so scaling keeps that corner at the translation
        // point and the image grows out of the thumbnail's corner.
        expanded.setPivotX(0f);
        expanded.setPivotY(0f);
        expanded.setTranslationX(fromX);
        expanded.setTranslationY(fromY);
        expanded.setScaleX(scaleX);
        expanded.setScaleY(scaleY);
        expanded.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f).setDuration(duration).start();
        // The return animation reuses the start values captured here, so if the layout moved in
        // between, it shrinks back to the old thumbnail place. The view is then hidden and the
        // thumbnail shown again.
        expanded.setOnClickListener(v -> expanded.animate().translationX(fromX).translationY(fromY).scaleX(scaleX).scaleY(scaleY)
                .setDuration(duration).withEndAction(() -> {
                    expanded.setVisibility(View.GONE);
                    thumb.setAlpha(1f);
                }).start());
    }
    public static float linearScale(float value, float inStart, float inEnd, float outStart) {
        // Computes (value - inStart) * inEnd + outStart, with inEnd acting as a factor: value 5,
        // inStart 2, inEnd 3 and outStart 1 give 10.
        return (value - inStart) * inEnd + outStart;
    }

    public static int linearScaleInt(int value, int inStart, int inEnd, int outStart) {
        // Multiplies before dividing, and integer division truncates toward zero: 7, 3, 2, 1 give
        // 21 / 2 = 10, plus 1 is 11. inEnd 0 throws ArithmeticException, and a large product can
        // overflow int.
        return value * inStart / inEnd + outStart;
    }

    public static String concatWithObject(String prefix, Fragment obj, String suffix) {
        return prefix + obj + suffix;
    }

    public static String concatStrings(String str1, String str2) {
        return str1 + str2;
    }

    public static String concatThreeStrings(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    public static String appendIntAndString(StringBuilder builder, int num, String str) {
        // Returns everything in the builder, including text that was in it before this call.
        builder.append(num);
        builder.append(str);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String str) {
        builder.append(parser.getPositionDescription());
        builder.append(str);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static String concatInt(String str, int num) {
        return str + num;
    }

    public static StringBuilder buildMixedString(String str1, int num1, String str2, int num2, String str3) {
        return new StringBuilder().append(str1).append(num1).append(str2).append(num2).append(str3);
    }

    public static String concatIntPair(String str1, int num1, String str2, int num2) {
        return str1 + num1 + str2 + num2;
    }

    public static StringBuilder newBuilderWithTwo(String str1, String str2) {
        return new StringBuilder().append(str1).append(str2);
    }

    public static StringBuilder newBuilderWithThree(String str1, String str2, String str3) {
        return new StringBuilder().append(str1).append(str2).append(str3);
    }

    public static String concatLong(String str, long l) {
        return str + l;
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    public static IObjectWrapper readBinderFromParcel(Parcel parcel) {
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not use it after this call.
        parcel.recycle();
        return result;
    }

    public static Map unmodifiableCopy(HashMap map) {
        // Copies before wrapping, so later changes to the source map do not show in the result.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static void putBothEntries(String str1, String message1, yh3 param, String message2, LinkedHashMap map, String str2, yh3 finalParam) {
        av.D0(str1, message1);
        av.D0(param, message2);
        map.put(str2, finalParam);
    }

    public static h50 createErrorWithMessage(String str1, long id, String str2, Throwable cause) {
        // The message joins the parts directly: "load ", 42 and " failed" give "load 42 failed".
        return h50.a(str1 + id + str2, cause);
    }

    public static Object getListItem(l0 action, int index, List list, int i) {
        av.L3(action.name(), index, list);
        // The element returned is the one at i; index is only passed on together with the action's
        // name.
        return list.get(i);
    }

    public static String appendViewDescription(RecyclerView view, StringBuilder builder) {
        builder.append(view.A());
        return builder.toString();
    }
}
