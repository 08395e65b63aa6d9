package com.brivonex.app_export.event

/**
 * @des 主页  Tab 切换 事件
 */
data class CheckMainTabEvent(var checkTab: String = "MAIN_TAB_STUDY")
