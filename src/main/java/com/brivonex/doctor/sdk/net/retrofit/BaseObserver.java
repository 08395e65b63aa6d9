/*
 * Turns each parsed server reply into one of two subclass callbacks: onSuccess with the payload,
 * or onFailure with an ErrorItem. onNext first checks the newer reply shape, which it recognises
 * by a non-empty ret, and uses the older status-code rules only when ret is empty. Most failure
 * paths also pass the ErrorItem to the listener from BrivoNexConfig before onFailure, so a shared
 * handler sees errors before the caller. The Disposable stored in onSubscribe is released after an
 * error or on completion.
 */
package com.brivonex.doctor.sdk.net.retrofit;

import com.elvishew.xlog.XLog;
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.NetworkUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 分离网络处理模型
 */

public abstract class BaseObserver<T> implements Observer<BaseResult<T>> {
    private final static String TAG = "BaseObserver";
    public static final int STATUS_OK = 200;
    public static final String RET_OK = "ok";
    /**
     * Set in onSubscribe. onError and onComplete dispose it only while it is still live, so it is
     * never disposed twice.
     */
    protected Disposable disposable;

    public abstract void onSuccess(T data);

    public abstract void onFailure(ErrorItem errorItem);

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(@NonNull BaseResult<T> result) {

       /*
        * 未登录时提示重新登录 */
        if (result.getStatus() == 401) {
            result.setMessage("请重新登录");
            result.setErrorMsg("请重新登录");
        }

       /*
        * 新接口返回格式 */
        if (StringUtils.isNotEmpty(result.getRet())) {
            if (RET_OK.equals(result.getRet())) {
                // Even when ret is "ok", a missing payload becomes failure code "404", with the
                // version check attached so the caller can still read it.
                if (result.getData() == null) {
                    ErrorItem errorItem = new ErrorItem(404 + "", "数据异常", "", false);
                    errorItem.setVersionResult(result.getCommonVersionCheck());
                    onFailure(errorItem);
                    return;
                }
                onSuccess(result.getData());
                return;

            } else {
                // errorKey is a String, so a missing key arrives as the text "null", and an unset
                // aid arrives as "0". The upgrade fields are copied so onFailure receives them.
                ErrorItem errorItem = new ErrorItem(String.valueOf(result.getErrorKey()), result.getErrorMsg(), String.valueOf(result.getAid()), result.isShowError());
                errorItem.setApiLevel(result.getApiLevel());
                errorItem.setApiVersionDesc(result.getApiVersionDesc());
                errorItem.setDownloadUrl(result.getDownloadUrl());
                errorItem.setMD5(result.getMD5());

                BrivoNexConfig.getHttpListener().onParseResponseEnd(errorItem);
                onFailure(errorItem);
                return;
            }
        }

       /*
        *老接口逻辑补充*/
        if (STATUS_OK == result.getStatus()) {
            if (result.getData() == null) {
                ErrorItem errorItem = new ErrorItem(404 + "", "数据异常", "", false);
                errorItem.setVersionResult(result.getCommonVersionCheck());
                BrivoNexConfig.getHttpListener().onParseResponseEnd(errorItem);
                onFailure(errorItem);
                return;
            }
            /*版本升级检查*/
            if ((result.getCommonVersionCheck() != null) && (result.getCommonVersionCheck().forceUpdate)) {
                ErrorItem errorItem = new ErrorItem("505", "需要强制升级?进一步对比版本号", "", false);
                errorItem.setVersionResult(result.getCommonVersionCheck());
                BrivoNexConfig.getHttpListener().onParseResponseEnd(errorItem);
                onFailure(errorItem);
            }

            onSuccess(result.getData());
        } else {
            // The text comes from message, not errorMsg. For a 401 it is the re-login text set
            // above.
            ErrorItem errorItem = new ErrorItem(String.valueOf(result.getStatus()), result.getMessage(), String.valueOf(result.getAid()), result.isShowError());
            errorItem.setApiLevel(result.getApiLevel());
            errorItem.setVersionResult(result.getCommonVersionCheck());

            BrivoNexConfig.getHttpListener().onParseResponseEnd(errorItem);
            onFailure(errorItem);
        }
    }


    @Override
    public void onError(@NonNull Throwable e) {
        XLog.tag(TAG).e("onError:" + e.getMessage());
        // With no connection the code is "4040", otherwise "404". In both cases the item carries
        // the exception message, reaches the listener and onFailure, and the subscription is then
        // disposed.
        if (!NetworkUtils.checkConnection(BrivoNexConfig.mContext)) {
            ErrorItem errorItem = new ErrorItem("4040", e.getMessage());
            BrivoNexConfig.getHttpListener().onParseResponseEnd(errorItem);
            onFailure(errorItem);
            if (disposable != null && !disposable.isDisposed())
                disposable.dispose();
        } else {
            ErrorItem errorItem = new ErrorItem(404 + "", e.getMessage());
            BrivoNexConfig.getHttpListener().onParseResponseEnd(errorItem);
            onFailure(errorItem);
            if (disposable != null && !disposable.isDisposed())
                disposable.dispose();
        }
    }


    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
