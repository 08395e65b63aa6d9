/*
 * Turns certificate activation results into JSON for the YWXListener. On success it first stores
 * the returned identifiers in PrefsStore and then reports status "0" with a success message. On
 * failure it maps the bean's own status through ErrorCode and forwards the bean's message.
 */
package cn.org.bjca.sdk.core.inner.cert;

import android.content.Context;

import cn.org.bjca.sdk.core.bean.CertResultBean;
import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.bean.CertActiveBean;
import cn.org.bjca.sdk.core.inner.listener.ICertActive;
import cn.org.bjca.sdk.core.inner.values.ErrorCode;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.v3.prefs.PrefsStore;

public class CertActiveCallback implements ICertActive {

    private YWXListener callback;
    private Context context;

    //内部回调
    public CertActiveCallback(Context context, YWXListener callback) {
        this.callback = callback;
        // Keeps the application context, so this callback does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }


    //实现可回调的接口
    @Override
    public void success(CertActiveBean certActiveBean) {

        ResultBean resultBean = new ResultBean();

        //存储激活成功返回数据的信息
        saveCertInfo(certActiveBean);

        resultBean.setStatus("0");
        resultBean.setMessage("操作成功");

        // The status "0" is translated through ErrorCode, so it follows the same code mapping as
        // failures.
        CertResultBean certResultBean = new CertResultBean(ErrorCode.getErrorCode(resultBean.getStatus()), resultBean.getMessage());

        callback.callback(certResultBean.toJson());

    }

    @Override
    public void failure(CertActiveBean certActiveBean) {

        CertResultBean certResultBean = new CertResultBean(ErrorCode.getErrorCode(certActiveBean.getStatus()), certActiveBean.getMessage());

        callback.callback(certResultBean.toJson());
    }

    private void saveCertInfo(CertActiveBean bean) {
        PrefsStore.put("msspId", (Object) bean.getMsspId());
        PrefsStore.put("appId", (Object) bean.getAppId());
        PrefsStore.put("userId", (Object) bean.getUserId());
        PrefsStore.put("phoneNum", (Object) bean.getPhone());
        PrefsStore.put("stampPic", (Object) bean.getStampPic());
    }

}
