// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: a headless
// platform fragment that asks the system for the permissions (or opens the settings page) and
// hands the outcome to the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1025;
    private static final int SETTINGS_CODE = 1026;

    private ArrayList<String> allPermissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;
    private boolean settingsMode;
    private boolean started;

    /** Asks the system for [permissions]; the interceptor gets the granted and denied parts. */
    public static void launch(@NonNull Activity activity, @NonNull ArrayList<String> permissions,
                              @Nullable IPermissionInterceptor interceptor, @Nullable OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.allPermissions = permissions;
        fragment.interceptor = interceptor != null ? interceptor : new IPermissionInterceptor() {
        };
        fragment.callback = callback;
        fragment.attach(activity);
    }

    static void launchSettings(@NonNull Activity activity, @NonNull ArrayList<String> permissions,
                               @Nullable OnPermissionPageCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.allPermissions = permissions;
        fragment.pageCallback = callback;
        fragment.settingsMode = true;
        fragment.attach(activity);
    }

    private void attach(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(this, toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) return;
        started = true;
        if (settingsMode) {
            startActivityForResult(XXPermissions.getSettingsIntent(getActivity(), allPermissions), SETTINGS_CODE);
            return;
        }
        List<String> runtime = new ArrayList<>();
        // Special permissions are left out of the system request and then reported as denied
        // unless already held; the library instead sends the user to their settings page during
        // the request.
        for (String permission : allPermissions) {
            if (!XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(getActivity(), permission)) {
                runtime.add(permission);
            }
        }
        if (runtime.isEmpty()) {
            report();
        } else {
            requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) report();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != SETTINGS_CODE) return;
        Activity activity = getActivity();
        boolean granted = activity != null && XXPermissions.getDenied(activity, allPermissions).isEmpty();
        detach();
        if (pageCallback == null) return;
        if (granted) {
            pageCallback.onGranted();
        } else {
            pageCallback.onDenied();
        }
    }

    private void report() {
        Activity activity = getActivity();
        detach();
        if (activity == null) return;
        List<String> denied = XXPermissions.getDenied(activity, allPermissions);
        List<String> granted = new ArrayList<>(allPermissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, allPermissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = false;
            for (String permission : denied) {
                if (!XXPermissions.isSpecial(permission)
                        && !activity.shouldShowRequestPermissionRationale(permission)) {
                    doNotAskAgain = true;
                    break;
                }
            }
            interceptor.deniedPermissionRequest(activity, allPermissions, denied, doNotAskAgain, callback);
        }
        interceptor.finishPermissionRequest(activity, allPermissions, false, callback);
    }

    private void detach() {
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
