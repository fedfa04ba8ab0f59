// Stand-in for the permission helper library's base activity (obfuscated, not served).
package h.a.a.a;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

public class a_2 extends AppCompatActivity {

    private static final int PERMISSION_REQUEST = 7001;

    private c_2 permissionCallback;

    /** Asks for the permissions not yet held, then tells the callback how the user answered. */
    public void requestPermission(String[] permissions, c_2 callback) {
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionCallback = callback;
                requestPermissions(permissions, PERMISSION_REQUEST);
                return;
            }
        }
        callback.a();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        c_2 callback = permissionCallback;
        if (requestCode != PERMISSION_REQUEST || callback == null) {
            return;
        }
        permissionCallback = null;
        boolean denied = grantResults.length == 0;
        boolean deniedForGood = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                // After a refusal the system offers no rationale only when it will not ask again.
                if (!shouldShowRequestPermissionRationale(permissions[i])) {
                    deniedForGood = true;
                }
            }
        }
        if (deniedForGood) {
            callback.c();
        } else if (denied) {
            callback.b();
        } else {
            callback.a();
        }
    }
}
