package com.brivonex.web_export.event

/**
 * 扫码返回类
 */
data class ScanSuccessEvent(var scanResult:String?="")
