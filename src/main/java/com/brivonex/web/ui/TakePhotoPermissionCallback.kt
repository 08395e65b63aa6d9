/*
 * Acts on a camera-related permission result for two request types. With every permission granted,
 * WEB_REQ_PERMISSION opens the camera through PicturePick. FACE_RECOGNITION_REQ_PERMISSION starts
 * the activity's face verification instead, and any other type does nothing. On a partial grant or
 * a denial, a pending mCallback gets null and is cleared.
 */
package com.brivonex.web.ui

import com.hjq.permissions.OnPermissionCallback
import com.brivonex.image.picture.PicturePick

internal class TakePhotoPermissionCallback(
    private val type: String?,
    private val activity: CommWebViewActivity
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) {//是否全部授权
            if (type == "WEB_REQ_PERMISSION")
                PicturePick.get().goCamera(activity, false)
            else if (type == "FACE_RECOGNITION_REQ_PERMISSION")
                activity.enterTrtcFaceVerify()//拍照权限
        } else {
            // Unlike the audio callback, nothing here touches mRequest; only mCallback is
            // answered.
            if (activity.mCallback != null) {
                activity.mCallback!!.onReceiveValue(null)
                activity.mCallback = null
            }
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // The cleanup runs for every type, whatever the type string is.
        super.onDenied(permissions, never)
        if (activity.mCallback != null) {
            activity.mCallback!!.onReceiveValue(null)
            activity.mCallback = null
        }
    }
}
