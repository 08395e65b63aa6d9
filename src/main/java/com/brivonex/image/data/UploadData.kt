package com.brivonex.image.data

/**
 * 上传占位图item bean
 */
data class UploadData(
    var url: String? = null, //编辑图片path
    var id: String? = null,//和删除图片一一对应
    var imgResId: Int? = null,//本地资源图
    var showDelete: Boolean = false,// 是否显示删除按钮
    var imgCorner: Int? = null,//圆角角度
    var imgWith: Int? = null,//自定义大小
    var imgHeight: Int? = null,//自定义大小
)
