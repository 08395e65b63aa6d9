package com.brivonex.upgrade.data

/**
 * 各种样式的更新使用的标识
 */


/** 强制更新，不允许取消  */
const val FORCE_UPDATE = 0
/** 普通更新，可取消  */
const val COMMON_UPDATE = 1
/**
 * Update styles run 0 to 4, and each value must stay unique.
 */
const val SILENT_UPDATE = 2
const val IGNORE_UPDATE = 3
const val SILENT_IGNORE_UPDATE = 4

/**
 * The upgrade server's answer for this app, version and channel: the newest version, its notes and
 * download link, how to offer it (forceUpdate, FORCE_UPDATE..SILENT_IGNORE_UPDATE above) and the
 * lowest version still allowed (older installs are forced to upgrade).
 */
data class UpgradeData(
    var version: String = "",
    var description: String? = null,
    var downloadUrl: String? = null,
    var forceUpdate: Int = COMMON_UPDATE,
    var allowLowestVersion: String? = null
)
