package com.brivonex

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/**
 * Shows the WeChat account handed over by WeChatService.getUserInfoFromWeChat (openId and the
 * granted scope). The tokens stay in the intent and are not shown.
 */
class UserInfoActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val textView = TextView(this)
        val padding = (16 * resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        textView.text = "openId: ${intent.getStringExtra("openId") ?: ""}\nscope: ${intent.getStringExtra("scope") ?: ""}"
        setContentView(textView)
    }
}
