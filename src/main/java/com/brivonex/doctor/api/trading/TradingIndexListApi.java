/*
 * Loads one page of tasks through aid 271, sending actype and pageNumber, and turns each
 * commercialList item into a TradingModel. actype is "new" or "history", the TradingListType
 * values. The list is stored on TradingIndexListResult.tradingModelList, and the next-page flag
 * comes from ActivityUtils.pageableCount on the same data object.
 */
package com.brivonex.doctor.api.trading;

import com.brivonex.doctor.api.model.TradingModel;
import com.brivonex.doctor.api.trading.data.TradingIndexListResult;
import com.brivonex.doctor.commonlibrary.utils.ActivityUtils;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TradingIndexListApi extends BaseRequest<TradingIndexListResult> {
    @Override
    public String getAid() {
        return "271";
    }

    @Override
    public String getTypeURL() {
        return "/doCommercialActivityAction";
    }

    /**
     * 全部活动处用：填写new活动历史用：填写history
     */

    public String actype;

    /**
     * 需要添加数据的参数-页号
     */
    public String pageNumber;


    /**
     * 请求接口参数
     */
    @Override
    public void buildParams() {
        requestParam.put("actype", actype);
        requestParam.put("pageNumber", pageNumber);

    }

    /**
     * 解析数据
     */
    @Override
    public void parseData(TradingIndexListResult obj, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        List<ResultItem> tradingIndexListResult = data.getItems("commercialList");
        // The list is created before the emptiness check. When BeanUtils.isNotEmpty fails, the
        // result gets an empty list rather than null.
        List<TradingModel> tradingModelList = new ArrayList<TradingModel>();
        if (BeanUtils.isNotEmpty(tradingIndexListResult)) {
            for (ResultItem item : tradingIndexListResult) {
                TradingModel model = new TradingModel();
                model.setId(item.getString("taskId"));

                model.setTitle(item.getString("taskName"));
                model.setStatus(item.getString("doctorStatus"));
                model.setDocTaskStatus(item.getIntValue("docTaskStatus"));
                // time and endTime both take the endTime key here, unlike in the detail parser.
                model.setTime(item.getString("endTime"));
                model.setEndTime(item.getString("endTime"));
                model.setRewardType(item.getString("rewardType"));
                String rewardNum = item.getString("taskReward");
                // Gold rewards ("1") are cut at the first dot, so "8.5" becomes "8". Other reward
                // types keep the server text unchanged.
                if (StringUtils.isNotEmpty(rewardNum) && "1".equals(model.getRewardType())) {//如果是金币有抹零操作
                    rewardNum = org.apache.commons.lang3.StringUtils.substringBefore(rewardNum, ".");

                }
                model.setRewardNum(rewardNum);
                model.setThemePictureUrl(item.getString("appPicture"));
                // The red marker is on when redPoint is "0" or BeanUtils.isEmpty reports it empty.
                // Any other value, such as "1", turns it off.
                if ("0".equals(item.getString("redPoint")) || BeanUtils.isEmpty(item.getString("redPoint"))) {
                    model.setShowRed(true);
                } else {
                    model.setShowRed(false);
                }
                // Replaces the default tradeType of 7 with the item's taskType, read as an int.
                model.setTradeType(item.getIntValue("taskType"));
                tradingModelList.add(model);
            }
        }
        obj.tradingModelList = tradingModelList;
        // haveNext is computed from the data object, not from the size of the parsed list.
        obj.haveNext = ActivityUtils.pageableCount(data);
    }

    /**
     * 初始化接口相关数据
     */
    public TradingIndexListApi(Object content, IReturnCallback<TradingIndexListResult> callback) {
        super(content, callback);

    }

    /**
     * 创建返回数据Object
     */
    @Override
    public TradingIndexListResult getResultObj() {
        return new TradingIndexListResult();
    }
}
