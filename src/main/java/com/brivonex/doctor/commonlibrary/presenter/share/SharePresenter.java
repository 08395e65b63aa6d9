/*
 * Connects a share view to ShareWeiBoApi. The constructor registers this presenter with the view.
 * shareWeiBo fills and runs one request, and the callback reports success or the error back to the
 * same view.
 */
package com.brivonex.doctor.commonlibrary.presenter.share;

import com.brivonex.doctor.commonlibrary.api.share.ShareWeiBoApi;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 * 分享Presenter
 */

public class SharePresenter implements ShareContract.Presenter {

    public ShareContract.View mView;

    public SharePresenter(ShareContract.View view) {
        mView = view;
        // Done inside the constructor, so the view holds its presenter as soon as construction
        // returns; mView is already assigned at this point.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void shareWeiBo(String shareType, String shareText, String brandArticleId) {
        ShareWeiBoApi api = new ShareWeiBoApi(this, new IReturnCallback() {
            @Override
            public void onReturn(Object requester, IReturnCallback.ResponseEvent event, CommonResult commonResult) {
                // Events other than the finish event are ignored, so the view is notified once per
                // request, after it completes.
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (commonResult.isOkApi) {
                        mView.shareSucceed();
                    }else {
                        mView.getError(commonResult.errorItem);
                    }
                }
            }
        });
        api.shareType = shareType;
        api.shareText = shareText;
        // shareType must not be null, or equals throws here. For "5" the third argument goes into
        // brandArticleId; for any other type it goes into addUrlType. For example, ("5", t, "42")
        // sets brandArticleId "42", and ("2", t, "42") sets addUrlType "42".
        if (shareType.equals("5")) {
            //品牌文章
            api.brandArticleId = brandArticleId;
        } else {
            api.addUrlType = brandArticleId;
        }
        api.exec();
    }
}
