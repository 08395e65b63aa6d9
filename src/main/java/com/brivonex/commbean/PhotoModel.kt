/*
 * Holds one photo's links in three sizes plus a plain url, a drawable id, a storage path and flags
 * for deletion, default, upload and tag; Serializable, so an instance can be written out whole.
 */
package com.brivonex.commbean

import java.io.Serializable

/**
 * 加载展示 大中小图
 */
data class PhotoModel(
        var url_small: String? = "",
        var url_medium: String? = "",
        var url_large: String? = "",
        var url: String? = "",
        var pic_Id: String? = "",
        var drawable_id: Int = 0,
        var sd_path: String? = "",
        var phototype: PHOTOTYPE = PHOTOTYPE.WEB_PHOTO,
        var del_flag: Boolean = false,
        var del_show: Boolean = false,
        var isdefault: Boolean = false,
        var URLTYPE: Int = TYPE_URL_LARGE,
        var upload_flag: Int = -1,
        var photo_tag: String? = "",
        var MODE_Layout: Int = MODE_ONE,
        var status: Int = STATUS_NORMAL,
        var isConsult: String = ""
) : Serializable {
    companion object {
        /**
         * Codes for URLTYPE, which the constructor defaults to TYPE_URL_LARGE (3).
         */
        const val TYPE_URL = 0
        const val TYPE_URL_SMALL = 1
        const val TYPE_URL_MEDIUM = 2
        const val TYPE_URL_LARGE = 3
        /**
         * Codes for MODE_Layout, which defaults to MODE_ONE (0).
         */
        const val MODE_ONE = 0
        const val MODE_TWO = 1
        const val MODE_THREE = 2
        /**
         * Codes for status, which defaults to STATUS_NORMAL (0); the field is a plain Int, so any
         * other value is also accepted.
         */
        const val STATUS_NORMAL = 0
        const val STATUS_RESERT = 1
        const val STATUS_MOSAIC = 2
        const val STATUS_DEL = 3
    }
}
