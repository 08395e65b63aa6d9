/*
 * Acts on the permission result before an image is saved. With every permission granted, a bitmap
 * already in hand is written as offline.jpg; otherwise the activity downloads url using the
 * needResetWH choice. A partial grant shows the permission toast, and onDenied only runs the
 * library default.
 */
package com.brivonex.web.ui

import android.graphics.Bitmap
import com.hjq.permissions.OnPermissionCallback
import com.brivonex.doctor.sdk.image.IAskImageLoader
import com.brivonex.web.R

internal class SaveImagePermissionCallback(
    private val bitmap: Bitmap?,
    private val activity: CommWebViewActivity,
    private val url: String?,
    private val needResetWH: Boolean?
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) {
            // A non-null bitmap takes priority, and url and needResetWH are then ignored.
            if (bitmap != null) {
                IAskImageLoader.saveBitmap(bitmap, "offline.jpg", activity)

            } else
                activity.downloadImg(url, needResetWH)
        } else {
            activity.showToast(activity.getStrings(R.string.comm_permission_request))
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        super.onDenied(permissions, never)
    }
}
