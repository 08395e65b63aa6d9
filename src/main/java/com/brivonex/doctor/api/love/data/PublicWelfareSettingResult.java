/*
 * Holds settings parsed by PublicWelfareGetSettingApi. That parse does not set activityState, so
 * it stays 0.
 */
package com.brivonex.doctor.api.love.data;

import com.brivonex.doctor.api.model.PublicWelfareSettingModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/**
 * 公益行动数据获取
 */
public class PublicWelfareSettingResult extends CommonResult {
    public PublicWelfareSettingModel settingModel;
    public int activityState;
}
