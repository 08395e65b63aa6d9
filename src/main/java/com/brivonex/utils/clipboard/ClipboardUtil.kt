/*
 * Wraps the system ClipboardManager, looked up from the passed context on each call, to copy plain
 * text, read the first clip item as text and clear the clip. The companion extends BaseSingleton
 * and supplies creator() to build the instance.
 */
package com.brivonex.utils.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.singleton.BaseSingleton

class ClipboardUtil {

    fun setClipContent(context: Context, content: String?) {
        // Null or empty content is ignored and shows no toast. Otherwise the text is stored as a
        // plain-text clip with no label, and a success toast follows.
        content?.let {
            if (!TextUtils.isEmpty(it)) {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData: ClipData = ClipData.newPlainText(null, it)
                clipboardManager.setPrimaryClip(clipData)
                if (clipboardManager.primaryClip != null) {
                    clipboardManager.primaryClip!!.getItemAt(0).text
                }
                ToastUtils.show("复制成功")
            }
        }
    }

    fun getClipContent(context: Context): String? {
        var clip = ""
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Returns the first item's text only when a clip exists and has at least one item. Every
        // other case yields an empty string, including a first item with no text, so the result is
        // never null despite the nullable type.
        if (manager.primaryClip != null && manager.hasPrimaryClip()) {
            if (manager.primaryClip!!.itemCount > 0) {
                // non-text clips (e.g. URIs) have no text
                clip = manager.primaryClip!!.getItemAt(0).text?.toString() ?: ""
                if (!TextUtils.isEmpty(clip)) {
                    return clip
                }
            }
        }
        return ""
    }

    fun clearClipboard(context: Context) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text is set to null only when a clip is present. Any exception is printed and
        // swallowed, so the caller never sees a failure.
        if (null != manager.primaryClip) {
            try {
                manager.text = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object : BaseSingleton<ClipboardUtil>() {
        override fun creator(): ClipboardUtil {
            return ClipboardUtil()
        }
    }

}
