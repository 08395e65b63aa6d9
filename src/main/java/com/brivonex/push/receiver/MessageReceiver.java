/*
 * Handles callbacks from the Tencent push SDK. onTextMessage takes a pass-through message: the
 * title falls back to the app name, content that looks like JSON yields a rejection reason written
 * into the stored login data, the alert text under "aps" and a jumpUrl, and for plain text the
 * jumpUrl is read from the custom content. showNotification then updates the stored unread count
 * and hands the title, body and jumpUrl to BadgeUtil. A click re-parses the message in
 * openNotification and broadcasts the jumpUrl to JumpUrlReceiver, and tag and account results send
 * TEST_ACTION broadcasts carrying a PushConst step code.
 */
package com.brivonex.push.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.push.constant.PushConst;
import com.brivonex.push_export.receiver.JumpUrlReceiver;
import com.brivonex.push_export.utils.BadgeUtil;
import com.brivonex.service.app.AppConfig;
import com.brivonex.service.app.AppManager;
import com.brivonex.utils.os.AndroidUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
    public static final String UPDATE_LISTVIEW_ACTION = "com.qq.xgdemo.activity.UPDATE_LISTVIEW";
    /**
     * Action of the broadcasts sent from the tag and account callbacks, each carrying a "step"
     * extra.
     */
    public static final String TEST_ACTION = "com.qq.xgdemo.activity.TEST_ACTION";

    // 透传消息
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        XLog.d("收到消息 " + "透传消息:"+message.toString());
        String title=message.getTitle();
        // Stays empty when no jumpUrl is found, so the notification is still posted with an empty
        // link.
        String jumpUrl="";
        String content=message.getContent();
        String customContent=message.getCustomContent();

        // A message with a null or empty body is dropped before any parsing, and no notification
        // is posted.
        if (content==null||content.isEmpty()){
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the app name.
        if (TextUtils.isEmpty(title)){
            title= AndroidUtil.Companion.get().getAppName(context);
        }
        if(contentIsJson(content)){
            // Set only after the JSONObject constructor succeeds, so the catch can tell a body
            // that is not JSON from a failure while reading fields.
            boolean parsed = false;
            try {
                JSONObject jsonObj = new JSONObject(content);
                parsed = true;
                if (jsonObj.has("messageType")){
                    // getInt throws if the value is not numeric, and that jumps to the catch with
                    // parsed set, so the later fields, including jumpUrl, are not read.
                    int messageType=jsonObj.getInt("messageType");
                }
                if (jsonObj.has("businessId")){
                    String businessId=jsonObj.getString("businessId");
                }
                if (jsonObj.has("notPassReason")){
                    String notPassReason=jsonObj.getString("notPassReason");
                    // The reason is written back into the login data through the service that
                    // ARouter looks up: the data is read, changed and then saved again.
                    LoginService service = ARouter.getInstance().navigation(LoginService.class);
                    LoginData data= service.getLoginData();
                    data.setReason(notPassReason);
                    service.updateLoginData(data);
                }
                // 只展示 aps.alert 中的文字，没有时内容置空
                if (jsonObj.has("aps")){
                    JSONObject obj = jsonObj.getJSONObject("aps");
                    // Example: {"aps":{"alert":"Hi"},"jumpUrl":"x"} gives the body "Hi" and the
                    // jumpUrl "x"; an "aps" without "alert" gives an empty body.
                    if(null != obj && obj.has("alert")) {
                        content = obj.getString("alert");
                    } else {
                        content = "";
                    }
                } else {
                    content = "";
                }
                if (jsonObj.has("jumpUrl")){
                    jumpUrl=jsonObj.getString("jumpUrl");
                }
            } catch (JSONException e) {
                // Text that does not parse as JSON is shown as is. A failure while reading fields
                // blanks the body, but the notification is still posted with the title.
                if (parsed) {
                    content = "";
                }
                e.printStackTrace();
            }
        }else {
            // A plain-text body is shown unchanged, and only the custom content is searched for a
            // jumpUrl; an error parsing it keeps the jumpUrl empty.
            if (customContent!=null&&customContent.length()!=0){
                try {
                    JSONObject jsonObj = new JSONObject(customContent);
                    if (jsonObj.has("jumpUrl")){
                        jumpUrl=jsonObj.getString("jumpUrl");
                        XLog.d("消息推送jumpUrl============="+jumpUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        showNotification(context, title, content, jumpUrl);
    }

    /**
     * Only a substring check: any text that contains {" or {' anywhere counts as JSON, while
     * "hello" does not.
     */
    public final boolean contentIsJson(String content){
        if (content.contains("{\"")){
            return true;
        }else if (content.contains("{'")){
            return true;
        }
        return false;
    }

    // 展示消息

    public final void showNotification(Context context, String title, String content, String jumpUrl) {
        // An empty body passes this check; only a null context, title or body stops the
        // notification.
        if (context == null || title == null || content == null){
            XLog.d("消息推送========"+context+"=="+title+"=="+content);
            return;
        }

        // The stored count plus one, computed before the branch. Example: a stored 2 gives 3.
        int pu = DataUtil.INSTANCE.getInt("message_count", Integer.valueOf(0)) + 1;

        // 应用在前台时清零角标计数
        if (AppManager.Companion.getInstance().sizeOfStack() > 0) {
            DataUtil.INSTANCE.setValue("message_count", 0);
            BadgeUtil.Companion.getInstance().setNotificationBadge(0, context,title,content,jumpUrl);
        } else {
            DataUtil.INSTANCE.setValue("message_count", pu);
            BadgeUtil.Companion.getInstance().setNotificationBadge(pu, context,title,content,jumpUrl);
        }



    }

    // 通知展示
    @SuppressLint("SimpleDateFormat")
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        // Null input is ignored; otherwise the result is only logged.
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        XLog.d("收到消息 "+ "通知栏消息:"+notifiShowedRlt);
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text;
        // An errorCode of 0 means success and logs the token; any other code logs the result with
        // that code.
        if (errorCode == 0) {
            text = "注册成功1. token：" + message.getToken();
            XLog.d(text);
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        XLog.d(text);
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        // The + binds inside the false branch, so only a failure message carries the error code.
        XLog.d( errorCode == 0 ? "反注册成功" : "反注册失败" + errorCode);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        // The tag result is logged, and then step 3 is broadcast whatever the errorCode.
        String ttl=errorCode == 0  ?
                ("\"" + tagName + "\"设置成功"):("\"" + tagName+ "\"设置失败,错误码："+errorCode);
        XLog.d(ttl);
        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", PushConst.TEST_SET_TAG);
        context.sendBroadcast(intent);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String ttl=errorCode == 0  ?
                ("\"" + tagName + "\"删除成功"):("\"" + tagName+ "\"删除失败,错误码："+errorCode);
        XLog.d(ttl);

        // Step 4 is broadcast whether the delete succeeded or failed.
        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", PushConst.TEST_DEL_TAG);
        context.sendBroadcast(intent);
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String account) {
        // The account callbacks only broadcast their step code (5 or 6) and ignore errorCode and
        // account.
        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", PushConst.TEST_SET_ACCOUNT);
        context.sendBroadcast(intent);
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String account) {
        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", PushConst.TEST_DEL_ACCOUNT);
        context.sendBroadcast(intent);
    }

    // 通知点击回调
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String stringToast="";
        // Only a click opens the target; a deletion is only logged, and any other action type logs
        // an empty string.
        if (message.getActionType() == NotificationAction.clicked.getType()) {
            stringToast = "通知被打开 :" + message;
            openNotification(context, message);
        } else if (message.getActionType() == NotificationAction.delete.getType()) {
            stringToast = "通知被清除 :" + message;
        }
        XLog.d(stringToast);
    }

    /**
     * These results are ignored.
     */
    @Override
    public void onSetAttributeResult(Context context, int errorCode, String attributeName) {
    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String attributeName) {
    }

    @Override
    public void onQueryTagsResult(Context context, int errorCode, String data, String operateName) {
    }

    /**
     * Parses the clicked message the same way as onTextMessage and broadcasts the jumpUrl it
     * finds. It differs in two ways: an "aps" without "alert" keeps the raw body, and a parse
     * failure leaves the jumpUrl as it was when the failure occurred.
     */
    public final void openNotification(Context context,XGPushClickedResult message) {
        String title=message.getTitle();
        String jumpUrl="";
        String content=message.getContent();
        String customContent=message.getCustomContent();

        // An empty body returns before the broadcast, so the click opens nothing.
        if (content==null||content.isEmpty()){
            return;
        }
        if (TextUtils.isEmpty(title)){
            title= AndroidUtil.Companion.get().getAppName(context);
        }
        if(contentIsJson(content)){
            try {
                JSONObject jsonObj = new JSONObject(content);
                if (jsonObj.has("messageType")){
                    int messageType=jsonObj.getInt("messageType");
                }
                if (jsonObj.has("businessId")){
                    String businessId=jsonObj.getString("businessId");
                }if (jsonObj.has("notPassReason")){
                    String notPassReason=jsonObj.getString("notPassReason");
                    LoginService service = ARouter.getInstance().navigation(LoginService.class);
                    LoginData data= service.getLoginData();
                    data.setReason(notPassReason);
                    service.updateLoginData(data);
                }
                if (jsonObj.has("aps")){
                    JSONObject obj = jsonObj.getJSONObject("aps");
                    if(null != obj) {
                        if(obj.has("alert")) {
                            content = obj.getString("alert");
                        }
                    }
                }
                if (jsonObj.has("jumpUrl")){
                    jumpUrl=jsonObj.getString("jumpUrl");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            if (customContent!=null&&customContent.length()!=0){
                try {
                    JSONObject jsonObj = new JSONObject(customContent);
                    if (jsonObj.has("jumpUrl")){
                        jumpUrl=jsonObj.getString("jumpUrl");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The action is built from the package name, and the class is set explicitly so that only
        // JumpUrlReceiver gets the intent; the jumpUrl is "" when none was found.
        Intent intent = new Intent();
        intent.setAction(AndroidUtil.Companion.get().getPackageName(context) +".action.JumpUrlReceiver");
        intent.setClass(context, JumpUrlReceiver.class);
        intent.putExtra("jumpUrl",jumpUrl);
        // Sent through the application object from AppConfig rather than the callback's context.
        AppConfig.application.sendBroadcast(intent);
    }

}
