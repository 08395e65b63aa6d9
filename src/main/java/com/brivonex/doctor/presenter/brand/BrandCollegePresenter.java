/*
 * Runs the two brand-college requests for a view and hands their results back to it. The
 * constructor stores the view and registers itself as the view's presenter through setPresenter.
 * Each method builds an API object with a callback, fills its request fields, then calls exec().
 * The callback acts only on events that ResponseEvent.isFinish accepts, and isOkApi then picks
 * between the success callback and getError.
 */
package com.brivonex.doctor.presenter.brand;

import com.brivonex.doctor.api.brand.BrandArticleShareDataApi;
import com.brivonex.doctor.api.brand.TopicWordsApi;
import com.brivonex.doctor.api.brand.data.BrandArticleShareDataResult;
import com.brivonex.doctor.api.brand.data.TopicWordsResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

public class BrandCollegePresenter implements BrandCollegeContract.Presenter {

    public BrandCollegeContract.View mView;

    public BrandCollegePresenter(BrandCollegeContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getShareTopicText() {
        TopicWordsApi api = new TopicWordsApi(this, new IReturnCallback<TopicWordsResult>() {
            @Override
            public void onReturn(Object who, ResponseEvent event, TopicWordsResult result) {
                if (ResponseEvent.isFinish(event)) {
                    if (result.isOkApi) {
                        mView.getTopicSucceed(result.topicName);
                    } else {
                        mView.getError(result.errorItem);
                    }
                }
            }
        });
        // The method takes no arguments, so every topic request goes out with these fixed values,
        // contentType "12" and topicType "2".
        api.contentType = "12";
        api.topicType = "2";
        api.exec();
    }

    @Override
    public void getShareData(String articleId) {
        BrandArticleShareDataApi api = new BrandArticleShareDataApi(this, new IReturnCallback<BrandArticleShareDataResult>() {
            @Override
            public void onReturn(Object who, ResponseEvent event, BrandArticleShareDataResult result) {
                if (ResponseEvent.isFinish(event)) {
                    if (result.isOkApi) {
                        mView.getShareDataSucceed(result);
                    } else {
                        mView.getError(result.errorItem);
                    }
                }
            }
        });
        api.articleId = articleId;
        api.exec();
    }
}
