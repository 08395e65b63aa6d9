/*
 * Builds a feedback submission from the public fields when the request is prepared. The text is
 * always sent, and the function, photo ids and mailbox are added only when non-empty. The photo
 * list is turned into one picIds string by WeiboAttestSubmitApi.picIds. The reply is not read
 * beyond what CommonResult carries.
 */
package com.brivonex.doctor.api.feedback;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.account.WeiboAttestSubmitApi;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.StringUtils;

import java.util.List;

/**
 * Sends a feedback: the function it is about, the text, the ids of the uploaded photos (comma
 * separated) and the mailbox to answer to. Empty function, photos and mailbox are left out.
 */
public class FeedbackApi extends BaseRequest<CommonResult> {

    public String function;
    public String content;
    /**
     * Only the ids produced from these photos are sent, not the images.
     */
    public List<PhotoModel> photos;
    public String mailbox;

    public FeedbackApi(Object invoker, IReturnCallback<CommonResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.FEEDBACK_SAVE;
    }

    @Override
    public void buildParams() {
        // The text is put even when it is null or empty; only the optional fields are filtered.
        requestParam.put("feedbackContent", content);
        if (StringUtils.isNotEmpty(function)) {
            requestParam.put("feedbackModule", function);
        }
        // An empty picIds string, such as one from no photos, keeps the key out of the request.
        String picIds = WeiboAttestSubmitApi.picIds(photos);
        if (StringUtils.isNotEmpty(picIds)) {
            requestParam.put("picIds", picIds);
        }
        if (StringUtils.isNotEmpty(mailbox)) {
            requestParam.put("email", mailbox);
        }
        // The platform value is fixed for every feedback this class sends.
        requestParam.put("platform", "Android");
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    /**
     * Nothing is read from the reply, so success or failure shows only through CommonResult.
     */
    @Override
    public void parseData(CommonResult result, ResultItem data) {
    }
}
