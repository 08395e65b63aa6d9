/*
 * Holds the string keys used elsewhere to store and read upgrade state; each constant equals its
 * own name in lower case, and the class has no logic.
 */
package com.brivonex.upgrade.constant;

import org.jetbrains.annotations.NotNull;

public final class UpgradeConst {
    @NotNull
    public static final String SILENT_UPDATE_INSTALL_PATH = "silent_update_install_path";
    @NotNull
    public static final String SILENT_IGNORE_UPDATE_INSTALL_PATH = "silent_ignore_update_install_path";
    @NotNull
    public static final String UPGRADE_VERSION_NAME = "upgrade_version_name";
    @NotNull
    public static final String UPGRADE_IGNORE_UPDATE = "upgrade_ignore_update";
    @NotNull
    public static final String SILENT_IGNORE_UPDATE = "silent_ignore_update";
    @NotNull
    public static final String COMMON_UPGRADE_CANCEL_KEY = "common_upgrade_cancel_key";
    /**
     * A single shared instance with no state of its own, giving an object handle to the same
     * constants.
     */
    @NotNull
    public static final UpgradeConst INSTANCE = new UpgradeConst();
}
