package cn.org.bjca.sdk.core.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** Asks for the missing permissions; finishes with result 0 when all are granted, 1 otherwise. */
public class PermissionActivity extends Activity {
    private static final String EXTRA_PERMISSIONS = "permissions";

    public static void start(Activity activity, int requestCode, String[] permissions) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            setResult(0);
            finish();
        } else {
            requestPermissions(permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean denied = new PermissionChecker(this).check(permissions);
        setResult(denied ? 1 : 0);
        finish();
    }
}
