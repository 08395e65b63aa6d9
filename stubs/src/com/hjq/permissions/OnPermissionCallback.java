// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

/** The result of a permission request. */
public interface OnPermissionCallback {

    /** The permissions granted; allGranted when every requested one is. */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /** The permissions denied; doNotAskAgain when the system will not ask again. */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
