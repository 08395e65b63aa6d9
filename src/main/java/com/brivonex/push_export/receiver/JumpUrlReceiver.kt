/*
 * Handles the app's own jump-URL broadcast: it sets the launcher badge to the stored message count
 * minus one, then opens the URL carried in the intent.
 */
package com.brivonex.push_export.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.elvishew.xlog.XLog
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.jump.JumpUtil
import com.brivonex.push_export.utils.BadgeUtil
import com.brivonex.utils.os.AndroidUtil

class JumpUrlReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        XLog.v("JumpUrlReceiver: $intent")
        if (context != null && intent != null) {
            val action = intent.action
            // Only the action built from this package's name plus .action.JumpUrlReceiver is
            // handled; a null context, intent or action is ignored.
            if (action != null
                && action == AndroidUtil.get().getPackageName(context) + ".action.JumpUrlReceiver") {
                val count = DataUtil.getInt("message_count", 0) - 1
                BadgeUtil.instance.setNotificationBadge(count, context)
                val jumpUrl = intent.getStringExtra("jumpUrl")
                XLog.v("JumpUrlReceiver jumpUrl: $jumpUrl")
                JumpUtil.get().jumpTo(jumpUrl)
            }
        }
    }
}
