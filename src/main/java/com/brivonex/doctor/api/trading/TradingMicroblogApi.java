/*
 * Fetches the Weibo content for one task through aid 274 and copies its fields onto
 * TradingBlogResult. These are the send type and time, the task type, the forward content, and the
 * prefix, suffix and body text, each in a plain and an App variant. Each image item becomes a
 * PhotoModel with four size URLs and layout MODE_TWO.
 */
package com.brivonex.doctor.api.trading;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.trading.data.TradingBlogResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;

public class TradingMicroblogApi extends BaseRequest<TradingBlogResult> {
    @Override
    public String getAid() {
        return "274";
    }

    @Override
    public String getTypeURL() {
        return "/doCommercialActivityAction";
    }
    /**
     * 需要添加数据的参数-任务id
     */

    public String taskId;


    /**
     * 请求接口参数
     */
    @Override
    public void buildParams() {
        requestParam.put("taskId", taskId);
    }

    /**
     * 解析数据
     */
    @Override
    public void parseData(TradingBlogResult obj, ResultItem resultItem) {
        ResultItem item = resultItem.getItem("data");

        obj.sendType = item.getString("sendType");

        obj.sendTime = item.getString("sendTime");
        obj.taskType = item.getIntValue("taskType");
        obj.prefixContent = item.getString("prefixContent");
        obj.suffixContent = item.getString("suffixContent");
        obj.prefixContentApp = item.getString("prefixContentApp");
        obj.suffixContentApp = item.getString("suffixContentApp");
        // The plain and App variants come from separate keys and are kept side by side. Choosing
        // which one to show is left to the reader of the result.
        obj.sendContent = item.getString("sendContent");
        obj.sendContentApp = item.getString("sendContentApp");
        // The key forwardConetntsendContent is read exactly as spelled. Correcting the spelling
        // here alone would stop the field from being filled.
        obj.forwardConetntsendContent = item.getString("forwardConetntsendContent");

        List<ResultItem> tempList = item.getItems("imgs");
        // The list is created before the check, so imgs is an empty list, not null, when no images
        // come back.
        List<PhotoModel> photoList = new ArrayList<PhotoModel>();
        if (BeanUtils.isNotEmpty(tempList)) {
            for (int i = 0; i < tempList.size(); i++) {
                PhotoModel photo = new PhotoModel();
                // oPicId fills url, sPicId fills url_small, mPicId fills url_medium and bPicId
                // fills url_large, all read from the same image item.
                photo.setUrl(tempList.get(i).getString("oPicId"));
                photo.setUrl_small(tempList.get(i).getString("sPicId"));
                photo.setUrl_medium(tempList.get(i).getString("mPicId"));
                photo.setUrl_large(tempList.get(i).getString("bPicId"));
                photo.setMODE_Layout(PhotoModel.MODE_TWO);
                photoList.add(photo);
            }
        }
        obj.imgs = photoList;
    }

    /**
     * 初始化接口相关数据
     */
    public TradingMicroblogApi(Object content, IReturnCallback<TradingBlogResult> callback) {
        super(content, callback);

    }

    /**
     * 创建返回数据Object
     */
    @Override
    public TradingBlogResult getResultObj() {
        return new TradingBlogResult();
    }
}
