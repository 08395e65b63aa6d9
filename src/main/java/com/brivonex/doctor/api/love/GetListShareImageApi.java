/*
 * Asks for a ranking-board share image by board type, activity and month, and returns it as one
 * PhotoModel plus a default share text. parseData expects data.shareBillboardPicId to be a single
 * object rather than a list, and copies its id and four size urls.
 */
package com.brivonex.doctor.api.love;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.love.data.ListSharePhotoResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 * 获取排行榜分享图片
 */
public class GetListShareImageApi extends BaseRequest<ListSharePhotoResult> {
    /**
     * All three strings go out unchanged in buildParams, so their format is whatever the caller
     * sets.
     */
    public String billboardType;//排行类型
    public String activityId;//活动id
    public String month; //月份

    @Override
    public String getAid() {
        return "238";
    }

    @Override
    public String getTypeURL() {
        return "/doCommonwealAction";
    }

    public GetListShareImageApi(Object tag, IReturnCallback<ListSharePhotoResult> callback) {
        super(tag, callback);
    }

    @Override
    public ListSharePhotoResult getResultObj() {
        return new ListSharePhotoResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("billboardType", billboardType);
        requestParam.put("activityId", activityId);
        requestParam.put("month", month);
    }

    @Override
    public void parseData(ListSharePhotoResult result, ResultItem item) {
        // The model is set on result only after every url has been copied into it.
        PhotoModel photoModels = new PhotoModel();
        ResultItem data = item.getItem("data");
        ResultItem photoItem = data.getItem("shareBillboardPicId");
        photoModels.setPic_Id(photoItem.getString("picId"));
        photoModels.setUrl(photoItem.getString("oPicId"));
        photoModels.setUrl_small(photoItem.getString("sPicId"));
        photoModels.setUrl_medium(photoItem.getString("mPicId"));
        photoModels.setUrl_large(photoItem.getString("bPicId"));
        result.photoModel = photoModels;
        //默认的分享语
        result.shareWord = data.getString("defaultShareContent");
    }

}
