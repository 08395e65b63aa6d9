/*
 * Switches status bar icons between dark and light. Flyme is detected from the build display
 * string and MIUI from a system property. The Flyme setter flips a vendor bit in the window's
 * layout params by reflection. The MIUI setter calls the window's vendor setExtraFlags and also
 * sets or clears the standard light-status-bar flag. Reflection failures are swallowed, so on
 * other systems the vendor steps do nothing.
 */
package com.brivonex.doctor.commonlibrary.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Dark status bar icons on Flyme and MIUI, whose older versions have their own switches. */
public class StatusBarUtil {

    public static boolean isFlymeV4OrAbove() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY;
        if (!display.toLowerCase().contains("flyme")) {
            return false;
        }
        for (String part : display.split(" ")) {
            // For a display string such as "Flyme 6.7.0A", the part "6.7.0A" starts with a digit 4
            // to 9 followed by a dot, so it counts.
            if (part.matches("^[4-9]\\..*")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMiUIV6OrAbove() {
        String version = systemProperty("ro.miui.ui.version.code");
        try {
            // A missing property (null) or a non-numeric value gives false; a code of 4 or more
            // counts.
            return version != null && Integer.parseInt(version) >= 4;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Flyme: dark (true) or light status bar icons. False when the window has no Flyme flag. */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // The flag field is static, so it is read with a null receiver, while meizuFlags
            // belongs to lp. Dark ORs the bit in and light clears it, keeping the other bits.
            // setAttributes makes the change reach the window.
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** MIUI: dark (true) or light status bar icons; also sets the standard light-status-bar flag. */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int flag = field.getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask: dark sets the flag bit, and light passes 0 under
            // the same mask to clear it.
            setExtraFlags.invoke(window, dark ? flag : 0, flag);
        } catch (Exception ignored) {
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Runs even when the MIUI step failed; from Android 6.0 this standard flag gives dark
        // icons.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private static String systemProperty(String key) {
        try {
            // SystemProperties is a hidden class, so it is reached by reflection; any failure
            // gives null, which isMiUIV6OrAbove reads as not MIUI.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
