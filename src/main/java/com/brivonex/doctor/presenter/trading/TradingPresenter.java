/*
 * Runs the network requests behind the trading screens and routes each response to the view that
 * asked for it. Each constructor stores one view and registers the presenter with it, leaving the
 * other five view fields null. A caller must therefore use the constructor that matches the view
 * whose callbacks a method uses. Every request follows one pattern: build an Api with an
 * IReturnCallback, fill its fields, call exec, and on a finished response pass either the result
 * or its errorItem to the view. submitPhotographs chains an image upload into
 * completeConfirmation, and displayBlogStyle works locally with no request.
 */
package com.brivonex.doctor.presenter.trading;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.elvishew.xlog.XLog;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.model.SuccessResult;
import com.brivonex.doctor.api.trading.TradingAuthorizationApi;
import com.brivonex.doctor.api.trading.TradingCompleteApi;
import com.brivonex.doctor.api.trading.TradingDetailsApi;
import com.brivonex.doctor.api.trading.TradingIndexDataApi;
import com.brivonex.doctor.api.trading.TradingIndexListApi;
import com.brivonex.doctor.api.trading.TradingMicroblogApi;
import com.brivonex.doctor.api.trading.TradingReleaseApi;
import com.brivonex.doctor.api.trading.TradingSettingApi;
import com.brivonex.doctor.api.trading.TradingSignApi;
import com.brivonex.doctor.api.trading.data.TradingBlogResult;
import com.brivonex.doctor.api.trading.data.TradingDetailsResult;
import com.brivonex.doctor.api.trading.data.TradingIndexListResult;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.utils.helper.ImageUploadHelper;

import java.util.List;

public class TradingPresenter implements TradingContract.Presenter {
    /**
     * Log tag used by the upload summary in submitPhotographs.
     */
    public String TAG = TradingPresenter.class.getSimpleName();
    /**
     * Set only by the TradingContract.View constructor and used only by getIndexListData.
     */
    public TradingContract.View tradingIndexView;
    public TradingContract.IndexDataView indexDataView;
    public TradingContract.DetailsView detailsView;
    public TradingContract.ConfirmationView confirmationView;
    public TradingContract.SettingView settingView;
    public TradingContract.MicroblogView microblogView;

    /**
     * Registering through setPresenter gives the view this instance for its later requests; the
     * other view fields stay null.
     */
    public TradingPresenter(TradingContract.View tradingView) {
        tradingIndexView = tradingView;
        tradingIndexView.setPresenter(this);
    }

    public TradingPresenter(TradingContract.IndexDataView indexDataView) {
        this.indexDataView = indexDataView;
        this.indexDataView.setPresenter(this);
    }

    public TradingPresenter(TradingContract.DetailsView detailsView) {
        this.detailsView = detailsView;
        this.detailsView.setPresenter(this);
    }

    public TradingPresenter(TradingContract.ConfirmationView confirmationView) {
        this.confirmationView = confirmationView;
        confirmationView.setPresenter(this);
    }

    public TradingPresenter(TradingContract.SettingView settingView) {
        this.settingView = settingView;
        settingView.setPresenter(this);
    }

    public TradingPresenter(TradingContract.MicroblogView microblogView) {
        this.microblogView = microblogView;
        microblogView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getIndexData() {
        // The callback dispatches to indexDataView, so this presenter must have been built with
        // the IndexDataView constructor.
        TradingIndexDataApi api = new TradingIndexDataApi(this, new IReturnCallback<TradingIndexListResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, TradingIndexListResult result) {
                // Events other than finish are ignored, so the view hears nothing until the
                // request ends.
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (result.isOkApi) {
                        indexDataView.getIndexDataSuccess(result);
                    } else {
                        indexDataView.getError(result.errorItem);
                    }
                }
            }
        });
        api.exec();
    }

    @Override
    public void getIndexListData(String actype, int page, LoadStatus.DataReqType dataReqType) {
        TradingIndexListApi api = new TradingIndexListApi(this, new IReturnCallback<TradingIndexListResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, TradingIndexListResult result) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (result.isOkApi) {
                        // dataReqType is carried into the callback unchanged, so the view can tell
                        // which kind of load this result answers.
                        tradingIndexView.getIndexListDataSuccess(result, dataReqType);
                    } else {
                        tradingIndexView.getError(result.errorItem);
                    }
                }
            }
        });

        api.actype = actype;
        // The page is sent as text, so page 2 goes out as "2".
        api.pageNumber = page + "";
        api.exec();
    }

    @Override
    public void getDetailsData(String taskId) {
        TradingDetailsApi api = new TradingDetailsApi(this, new IReturnCallback<TradingDetailsResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, TradingDetailsResult result) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (result.isOkApi) {
                        // Only the tradingModel inside the details result reaches the view.
                        detailsView.getDataSuccess(result.tradingModel);
                    } else {
                        detailsView.getError(result.errorItem);
                    }
                }
            }
        });
        api.taskId = taskId;
        // Logs the task id under the Trading tag before the request is sent.
        XLog.tag("Trading").d(taskId);
        api.exec();
    }

    @Override
    public void signUpTrading(String taskId) {
        TradingSignApi api = new TradingSignApi(this, new IReturnCallback<SuccessResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, SuccessResult result) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (result.isOkApi) {
                        // Sign-up success carries no data; the view only gets the notification.
                        detailsView.signUpSuccess();
                    } else {
                        detailsView.getError(result.errorItem);
                    }
                }
            }
        });
        api.taskId = taskId;
        api.exec();
    }

    @Override
    public void completeConfirmation(String token, String feedBackContent, String taskType, List<PhotoModel> photoModels) {
        TradingCompleteApi api = new TradingCompleteApi(this, new IReturnCallback<CommonResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, CommonResult model) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (model.isOkApi) {
                        // Confirmation success carries no data; the view only gets the
                        // notification.
                        confirmationView.completeConfirmationSuccess();
                    } else {
                        confirmationView.getError(model.errorItem);
                    }
                }
            }
        });
        api.feedBackContent = feedBackContent;
        // The token argument is sent as the task id.
        api.taskId = token;
        api.taskType = taskType;
        // Joins the picture ids with commas and no trailing separator. Ids 11, 12 and 13 give
        // "11,12,13", a single id gives just that id, and a null or empty list leaves picIds as an
        // empty string.
        StringBuffer buffer = new StringBuffer();
        if (BeanUtils.isNotEmpty(photoModels)) {
            for (int i = 0; i < photoModels.size(); i++) {
                buffer.append(photoModels.get(i).getPic_Id());
                if (i < photoModels.size() - 1) {
                    buffer.append(",");
                }
            }
        }
        api.picIds = buffer.toString();
        api.exec();
    }

    @Override
    public void tradingSetting(boolean status) {
        TradingSettingApi api = new TradingSettingApi(this, new IReturnCallback<CommonResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, CommonResult model) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (model.isOkApi) {
                        // The view gets the boolean it asked for, not a value from the response.
                        settingView.settingSuccess(status);
                    } else {
                        settingView.getError(model.errorItem);
                    }
                }
            }
        });
        // Maps true to "0" and false to "1" before sending.
        if (status) {
            api.status = "0";
        } else {
            api.status = "1";
        }

        api.exec();
    }

    @Override
    public void requestType(String taskId) {
        // Serves both the microblog and details screens: whichever of the two view fields this
        // presenter holds is notified, and a null one is skipped by the isNotEmpty checks.
        TradingMicroblogApi api = new TradingMicroblogApi(this, new IReturnCallback<TradingBlogResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, TradingBlogResult tradingBlogResult) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (tradingBlogResult.isOkApi) {
                        if (BeanUtils.isNotEmpty(microblogView))
                            microblogView.onInitSuccess(tradingBlogResult);
                        if (BeanUtils.isNotEmpty(detailsView))
                            detailsView.onInitSuccess(tradingBlogResult);
                    } else {
                        if (BeanUtils.isNotEmpty(microblogView))
                            microblogView.getError(tradingBlogResult.errorItem);
                        if (BeanUtils.isNotEmpty(detailsView))
                            detailsView.getError(tradingBlogResult.errorItem);
                    }
                }
            }
        });

        api.taskId = taskId;
        api.exec();
    }

    @Override
    public void MicroBlog(String taskId, String blogContent) {
        TradingReleaseApi api = new TradingReleaseApi(this, new IReturnCallback<CommonResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, CommonResult commonResult) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (commonResult.isOkApi) {
                        // Passes the arg1 field of the release response to the view as an index.
                        microblogView.onMicroBlogSuccess(commonResult.arg1);
                    } else {
                        microblogView.getError(commonResult.errorItem);
                    }
                }
            }
        });
        api.taskId = taskId;
        api.sendContent = blogContent;
        api.exec();
    }

    @Override
    public void displayBlogStyle(final String str) {
        // Each "[weblinks]" marker (10 characters) becomes the 4-character label, so the displayed
        // text is 6 characters shorter for each earlier marker.
        String s = str.replace("[weblinks]", "网页链接");
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        // Offsets come from the original text; each earlier replacement shortens it by 6 characters
        int index = str.indexOf("[weblinks]");
        if (index != -1) {
            ForegroundColorSpan pan = new ForegroundColorSpan(Color.parseColor("#0099FF"));
            // For the first marker, its offset in str is also its offset in the builder, so the
            // label spans index to index + 4.
            builder.setSpan(pan, index, index + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Skips past the whole marker so the next search cannot find the same one.
            index = index + 10;
            index = str.indexOf("[weblinks]", index);
            if (index != -1) {
                pan = new ForegroundColorSpan(Color.parseColor("#0099FF"));
                // The second marker sits after one replacement, so 6 is subtracted. In
                // "a[weblinks]b[weblinks]" the second marker is at 12 in str, and its label spans
                // 6 to 10 in the builder.
                builder.setSpan(pan, index - 6, index - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = index + 10;
                index = str.indexOf("[weblinks]", index);
                if (index != -1) {
                    pan = new ForegroundColorSpan(Color.parseColor("#0099FF"));
                    // The third marker sits after two replacements, so 12 is subtracted. Markers
                    // after the third are replaced in the text but get no color.
                    builder.setSpan(pan, index - 12, index - 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // The styled text goes to microblogView, which must be set for this call.
        microblogView.setDisplayBlog(builder);
    }

    @Override
    public void submitPhotographs(final String id, final String feedBackContent, final String taskType, List<PhotoModel> photoModels) {
        // Uploads go through the shared ImageUploadHelper. Only the all-finished callback acts;
        // the per-image callbacks have empty bodies.
        ImageUploadHelper.getInstance().uploadImage(photoModels, new ImageUploadHelper.ImageUploadingListener() {
            @Override
            public void onUploadingStarted(int i, PhotoModel photoModel) {

            }

            @Override
            public void onUploadingCancelled(int i, PhotoModel photoModel) {

            }

            @Override
            public void onUploadingFailed(int i, PhotoModel photoModel) {

            }

            @Override
            public void onUploadingComplete(int i, PhotoModel photoModel) {

            }

            @Override
            public void onAsyncImageAllStarted(List<PhotoModel> list) {

            }

            @Override
            public void onAsyncImageAllFinish(List<PhotoModel> allImage, List<PhotoModel> successImage, List<PhotoModel> failedImage) {
                // Logs the total, succeeded and failed counts of this upload batch under TAG.
                XLog.tag(TAG).d("onAsyncImageAllFinish  总共准备上传图片" + allImage.size()
                        + "  实际上传成功" + successImage.size()
                        + " 实际上传失败" + failedImage.size()

                );
                // Confirmation is sent only when every image uploaded. If any image failed, no
                // request is made and the view gets the error instead.
                if (allImage.size() == successImage.size()) {
                    // The uploaded models are passed on so that their picture ids can be joined
                    // into the confirmation request.
                    completeConfirmation(id, feedBackContent, taskType, successImage);
                } else {
                    confirmationView.getError(new ErrorItem("", "图片上传失败，请重试"));
                }

            }
        });
    }

    @Override
    public void authorization(final boolean authorization, String taskId) {
        TradingAuthorizationApi api = new TradingAuthorizationApi(this, new IReturnCallback() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, CommonResult commonResult) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (commonResult.isOkApi) {
                        detailsView.authorizationOnSuccess(authorization);
                    } else {
                        detailsView.getError(commonResult.errorItem);
                    }
                }
            }
        });
        api.taskId = taskId;
        // The flag is sent as "true" or "false", and the same flag is handed back to
        // authorizationOnSuccess.
        api.authorization = String.valueOf(authorization);
        api.exec();
    }

}
