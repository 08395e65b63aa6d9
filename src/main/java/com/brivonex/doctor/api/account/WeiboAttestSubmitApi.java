/*
 * Posts the attestation text, the Weibo name and a comma-joined list of picture ids to
 * WEIBO_ATTEST_SUBMIT. The response body is not parsed into the result. picIds is public and
 * static, so other code can build the same id string.
 */
package com.brivonex.doctor.api.account;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.util.List;

/**
 * Sends the Weibo attestation for review: the attestation text, the bound Weibo name and the ids
 * of the uploaded photos, comma separated.
 */
public class WeiboAttestSubmitApi extends BaseRequest<CommonResult> {

    public String content;
    public String weiboName;
    /**
     * Only photos that already carry a picture id contribute to the request.
     */
    public List<PhotoModel> photos;

    public WeiboAttestSubmitApi(Object invoker, IReturnCallback<CommonResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.WEIBO_ATTEST_SUBMIT;
    }

    @Override
    public void buildParams() {
        requestParam.put("content", content);
        requestParam.put("weiboName", weiboName);
        requestParam.put("picIds", picIds(photos));
    }

    /** The picture ids of the photos, joined with commas; "" for none. */
    public static String picIds(List<PhotoModel> photos) {
        StringBuilder ids = new StringBuilder();
        if (photos != null) {
            for (PhotoModel photo : photos) {
                // Null or empty ids are dropped, so ids "a", "" and "b" give "a,b" with no empty
                // slot.
                if (photo.getPic_Id() == null || photo.getPic_Id().isEmpty()) {
                    continue;
                }
                // A comma goes before every kept id except the first.
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(photo.getPic_Id());
            }
        }
        return ids.toString();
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
     * The response body is ignored.
     */
    @Override
    public void parseData(CommonResult result, ResultItem data) {
    }
}
