/*
 * Turns the result of a runtime permission request into a reply to the page requests stored on the
 * activity. When the type is RECORD_AUDIO_REQ_PERMISSION and every permission is granted, the
 * stored mRequest is granted. When some permissions are missing, or the request is denied,
 * mRequest is denied for that type, and any pending mCallback gets null and is cleared.
 */
package com.brivonex.web.ui

import com.hjq.permissions.OnPermissionCallback

internal class AudioPermissionCallback(
    private val type: String?,
    private val activity: CommWebViewActivity
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) {
            if (type == "RECORD_AUDIO_REQ_PERMISSION") {//录音权限
                if (activity.mRequest != null) {
                    // Grants exactly the resources the request itself asked for, read back from
                    // the same object.
                    activity.mRequest!!.grant(activity.mRequest!!.resources)
                    activity.mRequest!!.origin
                }
            }
        } else {
            if (type == "RECORD_AUDIO_REQ_PERMISSION") {
                activity.mRequest?.deny()
            }
            // This runs for every type, not only audio, so a waiting callback always gets a null
            // answer instead of hanging.
            if (activity.mCallback != null) {
                activity.mCallback!!.onReceiveValue(null)
                activity.mCallback = null
            }
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // The library default runs first, then the same cleanup as a partial grant.
        super.onDenied(permissions, never)
        if (type == "RECORD_AUDIO_REQ_PERMISSION") {
            activity.mRequest?.deny()
        }
        if (activity.mCallback != null) {
            activity.mCallback!!.onReceiveValue(null)
            activity.mCallback = null
        }
    }

}
