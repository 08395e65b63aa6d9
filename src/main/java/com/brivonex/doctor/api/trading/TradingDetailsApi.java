/*
 * Fetches one task by taskId through aid 272 and maps the data object into a TradingModel stored
 * on TradingDetailsResult.tradingModel. The mapping differs from the list parser: status comes
 * from docTaskStatus, time from actEndTime, and the task type goes into the String field type.
 * That leaves docTaskStatus and tradeType at their defaults.
 */
package com.brivonex.doctor.api.trading;

import com.brivonex.doctor.api.model.TradingModel;
import com.brivonex.doctor.api.trading.data.TradingDetailsResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import org.apache.commons.lang3.StringUtils;

public class TradingDetailsApi extends BaseRequest<TradingDetailsResult> {
    @Override
    public String getAid() {
        return "272";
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
    public void parseData(TradingDetailsResult obj, ResultItem resultItem) {
        ResultItem item = resultItem.getItem("data");
        TradingModel model = new TradingModel();
        model.setId(item.getString("taskId"));
        model.setTitle(item.getString("taskName"));
        model.setDescription(item.getString("taskDescribe"));
        model.setStatus(item.getString("docTaskStatus"));
        model.setTime(item.getString("actEndTime"));
        model.setEndTime(item.getString("endTime"));
        model.setRewardType(item.getString("rewardType"));
        // For gold rewards ("1"), substringBefore keeps the text before the first dot, so "20.00"
        // becomes "20". A value with no dot stays unchanged and null stays null, so no empty check
        // is needed here.
        String rewardNum = item.getString("taskReward");
        if ("1".equals(model.getRewardType())) {
            rewardNum = StringUtils.substringBefore(rewardNum, ".");
        }
        model.setRewardNum(rewardNum);
        model.setThemePictureUrl(item.getString("appPicture"));
        model.setNoCompletedReason(item.getString("closeReason"));
        model.setType(item.getString("taskType"));
        model.setTaskDescribeDetailed(item.getString("taskDescribeDetailed"));
        // confirm, weiboTaskChildType and the two authorization fields are read only in this
        // parser. A model built by the list parser leaves them at false or null.
        model.setConfirmationCompleted(item.getBooleanValue("confirm"));//是否待确认

        model.setWeiboTaskChildType(item.getString("weiboTaskChildType"));
        model.setAuthorization(item.getBooleanValue("authorization"));
        model.setAuthorizationDescribe(item.getString("authorizationDescribe"));

        // The model is attached only after every field is set. If any read above throws,
        // tradingModel is never assigned rather than left half-filled.
        obj.tradingModel = model;
    }

    /**
     * 初始化接口相关数据
     */
    public TradingDetailsApi(Object content, IReturnCallback<TradingDetailsResult> callback) {
        super(content, callback);

    }

    /**
     * 创建返回数据Object
     */
    @Override
    public TradingDetailsResult getResultObj() {
        return new TradingDetailsResult();
    }
}
