/*
 * Loads summary figures through aid 270 with no request parameters. It copies the figures as
 * Strings onto TradingIndexListResult.
 */
package com.brivonex.doctor.api.trading;

import com.brivonex.doctor.api.trading.data.TradingIndexListResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import org.apache.commons.lang3.StringUtils;

public class TradingIndexDataApi extends BaseRequest<TradingIndexListResult> {
    @Override
    public String getAid() {
        return "270";
    }

    @Override
    public String getTypeURL() {
        return "/doCommercialActivityAction";
    }

    /**
     * 请求接口参数
     */
    @Override
    public void buildParams() {
    }

    /**
     * 解析数据
     */
    @Override
    public void parseData(TradingIndexListResult obj, ResultItem resultItem) {

        ResultItem item = resultItem.getItem("data");

        // The settled amount always loses its decimal part, with no reward-type check, so "128.50"
        // becomes "128". Null stays null.
        obj.getGoldCoinsNum = StringUtils.substringBefore(item.getString("settlementedMoney"), ".");
        // The counts stay Strings, so parsing them is left to whoever reads the result.
        obj.hasBeenSettledNum = item.getString("settlementedNum");
        obj.waitSettledNum = item.getString("waitSettlementeNum");
        obj.toBeCompletedNum = item.getString("waitCompleteNum");
        // status is the same key name that TradingSettingApi sends.
        obj.settingStatus = item.getString("status");
    }

    /**
     * 初始化接口相关数据
     */
    public TradingIndexDataApi(Object content, IReturnCallback<TradingIndexListResult> callback) {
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
