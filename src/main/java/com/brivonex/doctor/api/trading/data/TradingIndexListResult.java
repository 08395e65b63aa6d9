package com.brivonex.doctor.api.trading.data;

import com.brivonex.doctor.api.model.TradingModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.List;

/**
 * 类描述：文我交易首页实体
 */
public class TradingIndexListResult extends CommonResult {

    /**
     * 待完成任务数
     */
    public String toBeCompletedNum;

    /**
     * 待结算任务数
     */
    public String waitSettledNum;

    /**
     * 已结算任务数
     */
    public String hasBeenSettledNum;

    /**
     * 是否有下一页
     */
    public boolean haveNext;

    /**
     * 任务列表数组
     */
    public List<TradingModel> tradingModelList;

    /**
     * 已获得文币数
     */
    public String getGoldCoinsNum;

    /**
     * 结算状态:True：正在结算；False：未开始结算
     */
    public String settingStatus;
}
