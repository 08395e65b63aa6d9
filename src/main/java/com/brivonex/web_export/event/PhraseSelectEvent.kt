package com.brivonex.web_export.event

/**
 * 文档选择返回类
 */
data class PhraseSelectEvent(var content:String?)
