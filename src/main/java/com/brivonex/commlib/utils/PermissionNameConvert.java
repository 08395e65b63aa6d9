/*
 * Maps Android permission strings to the Chinese names shown in permission hints and joins names
 * into one line for a message. Both methods read the same fixed table built when the class loads.
 */
package com.brivonex.commlib.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns Android permission strings into the names the permission hints show ("相机权限"...),
 * one name per permission group, and joins names for a message.
 */
public final class PermissionNameConvert {

    /**
     * Filled once in the static block and only read afterwards; several permissions map to one
     * name, which is how a group collapses to a single entry.
     */
    private static final Map<String, String> NAMES = new LinkedHashMap<>();

    static {
        String storage = "存储权限";
        NAMES.put("android.permission.READ_EXTERNAL_STORAGE", storage);
        NAMES.put("android.permission.WRITE_EXTERNAL_STORAGE", storage);
        NAMES.put("android.permission.MANAGE_EXTERNAL_STORAGE", storage);
        NAMES.put("android.permission.READ_MEDIA_IMAGES", "照片和视频权限");
        NAMES.put("android.permission.READ_MEDIA_VIDEO", "照片和视频权限");
        NAMES.put("android.permission.READ_MEDIA_AUDIO", "音乐和音频权限");
        NAMES.put("android.permission.ACCESS_MEDIA_LOCATION", "媒体位置权限");
        NAMES.put("android.permission.CAMERA", "相机权限");
        NAMES.put("android.permission.RECORD_AUDIO", "麦克风权限");
        NAMES.put("android.permission.ACCESS_FINE_LOCATION", "定位权限");
        NAMES.put("android.permission.ACCESS_COARSE_LOCATION", "定位权限");
        NAMES.put("android.permission.ACCESS_BACKGROUND_LOCATION", "后台定位权限");
        NAMES.put("android.permission.BODY_SENSORS", "身体传感器权限");
        NAMES.put("android.permission.BODY_SENSORS_BACKGROUND", "后台身体传感器权限");
        NAMES.put("android.permission.READ_CONTACTS", "通讯录权限");
        NAMES.put("android.permission.WRITE_CONTACTS", "通讯录权限");
        NAMES.put("android.permission.READ_CALENDAR", "日历权限");
        NAMES.put("android.permission.WRITE_CALENDAR", "日历权限");
        NAMES.put("android.permission.READ_PHONE_STATE", "电话权限");
        NAMES.put("android.permission.CALL_PHONE", "电话权限");
        NAMES.put("android.permission.READ_PHONE_NUMBERS", "电话权限");
        NAMES.put("android.permission.POST_NOTIFICATIONS", "通知权限");
        NAMES.put("android.permission.SYSTEM_ALERT_WINDOW", "悬浮窗权限");
        NAMES.put("android.permission.REQUEST_INSTALL_PACKAGES", "安装应用权限");
        NAMES.put("android.permission.BLUETOOTH_SCAN", "附近设备权限");
        NAMES.put("android.permission.BLUETOOTH_CONNECT", "附近设备权限");
        NAMES.put("android.permission.BLUETOOTH_ADVERTISE", "附近设备权限");
    }

    private PermissionNameConvert() {
    }

    /** The names of the permissions, each group once, in the order first met. Unknown ones are left out. */
    public static List<String> permissionsToNames(Context context, List<String> permissions) {
        // Example: READ_EXTERNAL_STORAGE, CAMERA, WRITE_EXTERNAL_STORAGE give 存储权限 and 相机权限, as
        // the second storage name is already in the list.
        List<String> names = new ArrayList<>();
        // A null list gives an empty list, not null.
        if (permissions == null) {
            return names;
        }
        for (String permission : permissions) {
            String name = NAMES.get(permission);
            if (name != null && !names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /** Joins names with "、"; a permission string among them is shown by its name. */
    public static String listToString(Context context, List<String> names) {
        StringBuilder builder = new StringBuilder();
        // Null names give an empty string.
        if (names == null) {
            return "";
        }
        for (String item : names) {
            // Permission strings are translated and other text passes through, without removing
            // repeats: CAMERA and 相机权限 give 相机权限、相机权限.
            String name = NAMES.containsKey(item) ? NAMES.get(item) : item;
            // The separator goes before every item except the first.
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(name);
        }
        return builder.toString();
    }
}
