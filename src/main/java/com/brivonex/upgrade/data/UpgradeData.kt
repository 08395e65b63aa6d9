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
