/*
 * Shows a centred custom toast with a message and a status image, and drops quick repeats of the
 * same message. showSuccess and showFailed pass through showDelay, which checks the hash, text and
 * time stored in SameToastDelay before calling show.
 */
package com.brivonex.utils.toast

import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.brivonex.utils.R

object BigToast {
    @JvmField
    var mContext: Application? = null

    fun showSuccess(msg:String?){
        // Does nothing until initContext stores the Application.
        mContext?.let { showDelay(it,msg,R.mipmap.commlib_toast_success,1000)  }
    }

    fun showFailed(msg:String?){
        mContext?.let { showDelay(it,msg,R.mipmap.commlib_toast_failed,1000)  }
    }

    fun showDelay(context: Context, content: String?, resId:Int?, length: Int?){
        // hashCode() is this object's own. The toast shows when the stored hash differs, when the
        // text differs, or when the same text comes more than SPACE_TIME milliseconds later; each
        // of these branches records the time and text.
        if(SameToastDelay.hash != hashCode()){
            SameToastDelay.hash = hashCode()
            SameToastDelay.lastClickTime = System.currentTimeMillis()
            SameToastDelay.toastContent = content
            show(context, content, resId, length)
        }else if(content!= SameToastDelay.toastContent){
            SameToastDelay.lastClickTime = System.currentTimeMillis()
            SameToastDelay.toastContent = content
            show(context, content, resId, length)
        }else if(System.currentTimeMillis() - SameToastDelay.lastClickTime > SameToastDelay.SPACE_TIME){
            SameToastDelay.lastClickTime = System.currentTimeMillis()
            SameToastDelay.toastContent = content
            show(context, content, resId, length)
        }
    }

    fun show(context: Context, content: String?, resId:Int?, length: Int?){
        val toast= Toast(context)
        val view = View.inflate(context, R.layout.commlib_toast_layout, null)
        val msgTv: TextView = view.findViewById(R.id.tv_msg)
        val stateIv: ImageView = view.findViewById(R.id.iv_state)
        // A null length becomes 0 and null content becomes "", while a null or non-positive resId
        // keeps the layout's own image.
        toast.duration = length ?:0
        msgTv.text = content ?:""
        if(resId!=null && resId >0){
            stateIv.setImageResource(resId)
        }
        toast.view=view
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
    fun initContext(context: Application){
        mContext = context
    }

}
