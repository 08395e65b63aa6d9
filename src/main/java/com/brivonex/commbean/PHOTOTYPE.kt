/*
 * Lists the image source kinds and maps each to a fixed integer code, 0 through 4 in declaration
 * order, and back.
 */
package com.brivonex.commbean

import java.io.Serializable

public enum class PHOTOTYPE : Serializable {
    //网络图片
    WEB_PHOTO,

    //本地sd卡
    SDCARD_PHOTO,

    //本地assets资源图片
    ASSETS_PHOTO,

    //本地res资源图片
    DRAWABLE_PHOTO,

    //本地content提供者类
    CONTENT;

    /**
     * WEB_PHOTO leaves status at its initial 0, and each other constant assigns its own code.
     */
    public fun toValue(): Int {
        var status = 0
        when (this) {
            PHOTOTYPE.WEB_PHOTO -> status
            PHOTOTYPE.SDCARD_PHOTO -> status = 1
            PHOTOTYPE.ASSETS_PHOTO -> status = 2
            PHOTOTYPE.DRAWABLE_PHOTO -> status = 3
            PHOTOTYPE.CONTENT -> status = 4
        }
        return status
    }

    companion object {
        /**
         * Any code outside 0..4 falls back to WEB_PHOTO, so convert(7) returns WEB_PHOTO.
         */
        fun convert(status: Int): PHOTOTYPE {
            when (status) {
                0 -> return WEB_PHOTO
                1 -> return SDCARD_PHOTO
                2 -> return ASSETS_PHOTO
                3 -> return DRAWABLE_PHOTO
                4 -> return CONTENT
                else -> return WEB_PHOTO
            }
        }
    }
}
