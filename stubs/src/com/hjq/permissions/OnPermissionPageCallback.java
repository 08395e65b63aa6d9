// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves.
package com.hjq.permissions;

/** Back from the app's settings page: whether the permissions are granted now. */
public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
