package com.brivonex.doctor.api.trading.data;

import com.brivonex.doctor.api.model.TradingModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/**
 * 类描述：当前交易获取详情接口
 */
public class TradingDetailsResult extends CommonResult {

    /**
     * 当前交易实体
     */
    public TradingModel tradingModel;

}
