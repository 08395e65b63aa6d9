/*
 * Intercepts XXPermissions requests so that each one first shows a dialog explaining why each
 * permission is wanted, and only the dialog's authorize button launches the system request.
 * Results come back through the granted and denied hooks, which pass them to the caller's callback
 * before any feedback is shown. A permanent denial usually opens a settings dialog, which reopens
 * with the still-denied permissions each time the user comes back from settings without granting
 * them. A non-permanent denial of only background location or background sensors gets a toast with
 * the system's background option label.
 */
package com.brivonex.commlib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;
import com.brivonex.commlib.R;
import com.brivonex.dialog.comm.CommDialog;
import com.brivonex.dialog.comm.IDialog;
import com.brivonex.toast.comm.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * XXPermissions 权限请求拦截器
 */
public final class PermissionInterceptor implements IPermissionInterceptor {

    /**
     * Handler on the main looper, so anything posted to it runs on the UI thread.
     */
    public final static Handler HANDLER = new Handler(Looper.getMainLooper());

    @Override
    public void launchPermissionRequest(@NonNull Activity activity,
                                        @NonNull List<String> allPermissions,
                                        @Nullable OnPermissionCallback callback) {
        for (String permission : allPermissions) {
            if (XXPermissions.isSpecial(permission)) {
                if (!XXPermissions.isGranted(activity, permission) &&
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
                                !TextUtils.equals("android.permission.MANAGE_EXTERNAL_STORAGE", permission))) {
                    break;
                }
            }
        }

        // The explanation dialog is shown for every request, and the system prompt is launched
        // only from its positive button.
        showCommPermissionsInstructions(activity, allPermissions, callback);
    }

    /**
     * 使用自定义弹窗显示权限说明
     */
    public final void showCommPermissionsInstructions(@NonNull Activity activity, final @NonNull List<String> allPermissions, @Nullable OnPermissionCallback callback) {
        // The message starts with a fixed intro line and gains a heading plus a purpose line for
        // each permission group.
        String message = "为支持APP功能正常使用，申请获取您以下权限:";
        for (String permission : allPermissions) {
            // All storage and media-read permissions share one heading, and the contains check
            // adds it only once, so READ_EXTERNAL_STORAGE plus WRITE_EXTERNAL_STORAGE yields a
            // single entry.
            if (TextUtils.equals("android.permission.READ_MEDIA_IMAGES", permission)
                    || TextUtils.equals("android.permission.READ_EXTERNAL_STORAGE", permission)
                    || TextUtils.equals("android.permission.WRITE_EXTERNAL_STORAGE", permission)
                    || TextUtils.equals("android.permission.MANAGE_EXTERNAL_STORAGE", permission)
                    || TextUtils.equals("android.permission.READ_MEDIA_VIDEO", permission)
                    || TextUtils.equals("android.permission.READ_MEDIA_AUDIO", permission)) {
                if (!message.contains("\"文件读取及存储权限\"")) {
                    message += "\n\"文件读取及存储权限\"" +
                            "\n用于人脸识别、图片保存和分享、更换头像、发送图片等服务";
                }
                // continue skips the generic fallback at the end of the loop for permissions that
                // have already been described.
                continue;
            }

            // Camera and microphone follow the same add-once pattern, each with its own heading.
            if (TextUtils.equals("android.permission.CAMERA", permission)) {
                if (!message.contains("\"相机权限\"")) {
                    message += "\n\"相机权限\"" +
                            "\n用于人脸识别、拍照更换头像、拍照发送图片、录制短视频、扫一扫等服务";
                }
                continue;
            }

            if (TextUtils.equals("android.permission.RECORD_AUDIO", permission)) {
                if (!message.contains("\"麦克风权限\"")) {
                    message += "\n\"麦克风权限\"\n用于录制视频、录制语音发给患者等服务";
                }
                continue;
            }

            // Any other permission is named by passing it alone to
            // PermissionNameConvert.listToString, and its purpose line repeats that name; these
            // lines have no duplicate check, so a repeated permission gives repeated lines.
            List<String> permissionList = new ArrayList<>();
            permissionList.add(permission);
            String permissionName = PermissionNameConvert.listToString(activity, permissionList);
            message += "\n" + permissionName + "\n用于" + permissionName + "相关的服务";
        }

        // The denied list is computed before the dialog is shown, so Cancel reports the state at
        // that moment, not at the time of the tap.
        List<String> deniedPermissions = XXPermissions.getDenied(activity, allPermissions);

        new CommDialog.Builder(activity)
                .setTitle("")
                .setContent(message)
                .setNegativeButton("取消", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        if (callback == null) {
                            return;
                        }
                        // Cancel reports the denial with doNotAskAgain false, since the system
                        // prompt was never shown.
                        callback.onDenied(deniedPermissions, false);
                    }
                })
                .setPositiveButton("去授权", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        // Launches the real request on a copy of the list and passes this
                        // interceptor and the callback, so the outcome comes back through
                        // grantedPermissionRequest or deniedPermissionRequest.
                        PermissionFragment.launch(activity, new ArrayList<>(allPermissions), PermissionInterceptor.this, callback);
                    }
                }).show();
    }

    @Override
    public void grantedPermissionRequest(@NonNull Activity activity,
                                         @NonNull List<String> allPermissions,
                                         @NonNull List<String> grantedPermissions,
                                         boolean allGranted,
                                         @Nullable OnPermissionCallback callback) {
        // With no callback the grant has nowhere to go and is ignored.
        if (callback == null) {
            return;
        }
        callback.onGranted(grantedPermissions, allGranted);
    }

    @Override
    public void deniedPermissionRequest(@NonNull Activity activity,
                                        @NonNull List<String> allPermissions,
                                        @NonNull List<String> deniedPermissions,
                                        boolean doNotAskAgain,
                                        @Nullable OnPermissionCallback callback) {
        // The caller hears of the denial before any feedback is shown, whichever branch follows.
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }

        if (doNotAskAgain) {
            // When ACCESS_MEDIA_LOCATION is the only permission permanently denied, the user gets
            // a toast and no settings dialog.
            if (deniedPermissions.size() == 1
                    && "android.permission.ACCESS_MEDIA_LOCATION".equals(deniedPermissions.get(0))) {
                ToastUtils.show(R.string.commlib_permission_media_location_hint_fail);
                return;
            }

            // Every other permanent denial, including a mixed list, opens the settings dialog.
            showPermissionSettingDialog(activity, allPermissions, deniedPermissions, callback);
            return;
        }

        // A background-specific toast can replace the generic one only when exactly one permission
        // was denied.
        if (deniedPermissions.size() == 1) {
            String deniedPermission = deniedPermissions.get(0);
            String permissionOptionLabel = getBackgroundPermissionOptionLabel(activity);
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(deniedPermission)) {
                ToastUtils.show(activity.getString(R.string.commlib_permission_background_location_fail_hint, permissionOptionLabel));
                return;
            }

            if ("android.permission.BODY_SENSORS_BACKGROUND".equals(deniedPermission)) {
                ToastUtils.show(activity.getString(R.string.commlib_permission_background_sensors_fail_hint, permissionOptionLabel));
                return;
            }
        }

        // The generic toast lists the names of the denied permissions, or uses a plain failure
        // text when no names could be produced.
        List<String> permissionNames = PermissionNameConvert.permissionsToNames(activity, deniedPermissions);
        String message;
        if (!permissionNames.isEmpty()) {
            message = activity.getString(R.string.commlib_permission_fail_assign_hint, PermissionNameConvert.listToString(activity, permissionNames));
        } else {
            message = activity.getString(R.string.commlib_permission_fail_hint);
        }
        ToastUtils.show(message);
    }

    @Override
    public void finishPermissionRequest(@NonNull Activity activity,
                                        @NonNull List<String> allPermissions,
                                        boolean skipRequest,
                                        @Nullable OnPermissionCallback callback) {

    }

    /**
     * Shows an alert that explains which permissions must be granted by hand, with a button that
     * opens the system settings page for them; it returns early on a null, finishing or destroyed
     * activity, because a dialog needs a live window.
     */
    public final void showPermissionSettingDialog(Activity activity, List<String> allPermissions, List<String> deniedPermissions, OnPermissionCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        String message;
        List<String> permissionNames = PermissionNameConvert.permissionsToNames(activity, deniedPermissions);
        if (!permissionNames.isEmpty()) {
            // message starts as null, so when no background-specific text applies, the isEmpty
            // check below falls back to the text that names the permissions.
            message = null;
            if (deniedPermissions.size() == 1) {
                String deniedPermission = deniedPermissions.get(0);
                if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(deniedPermission)) {
                    message = activity.getString(R.string.commlib_permission_manual_assign_fail_background_location_hint, getBackgroundPermissionOptionLabel(activity));
                } else if ("android.permission.BODY_SENSORS_BACKGROUND".equals(deniedPermission)) {
                    message = activity.getString(R.string.commlib_permission_manual_assign_fail_background_sensors_hint, getBackgroundPermissionOptionLabel(activity));
                }
            }
            if (TextUtils.isEmpty(message)) {
                message = activity.getString(R.string.commlib_permission_manual_assign_fail_hint, PermissionNameConvert.listToString(activity, permissionNames));
            }
        } else {
            message = activity.getString(R.string.commlib_permission_manual_fail_hint);
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.commlib_permission_alert)
                .setMessage(message)
                .setPositiveButton(R.string.commlib_permission_goto_setting_page, (dialog, which) -> {
                    dialog.dismiss();
                    XXPermissions.startPermissionActivity(activity, deniedPermissions, new OnPermissionPageCallback() {
                        @Override
                        public void onGranted() {
                            if (callback == null) {
                                return;
                            }
                            // If everything is granted on return, the callback gets the full
                            // original list with allGranted true, not just the permissions that
                            // were denied before.
                            callback.onGranted(allPermissions, true);
                        }

                        @Override
                        public void onDenied() {
                            // If anything is still denied on return, the denied set is computed
                            // again against the full list and this dialog is shown again, so it
                            // repeats each time the user comes back from settings without
                            // granting.
                            showPermissionSettingDialog(activity, allPermissions, XXPermissions.getDenied(activity, allPermissions), callback);
                        }
                    });
                }).show();
    }

    /**
     * 获取系统中后台权限选项的文案
     */
    @NonNull
    public final String getBackgroundPermissionOptionLabel(Context context) {
        // On Android 11 (API 30) and later the label comes from the system's background permission
        // option; on older versions, or when that label is empty, the app's default label string
        // is used.
        String foregroundOption = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            foregroundOption = String.valueOf(context.getPackageManager().getBackgroundPermissionOptionLabel());
        }
        if (TextUtils.isEmpty(foregroundOption)) {
            foregroundOption = context.getString(R.string.commlib_permission_background_default_option_label);
        }
        return foregroundOption;
    }
}
