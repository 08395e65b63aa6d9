/*
 * Reads or saves the doctor's setting for one consulting type, and the setting field picks the
 * mode. With setting null, the read path is used and only consultingType is sent. parseData then
 * builds a ConsultSettingModel into result.object. With setting given, the save path is used, the
 * values come from setting, and parseData reads nothing. setting must stay the same from building
 * to parsing, or the path and the parsing disagree.
 */
package com.brivonex.doctor.api.consult;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.model.ConsultSettingModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 * The doctor's consult setting of one consulting type (公益咨询设置): reads it (setting null) or saves
 * the one given (join state and, when joined, the daily consult limit).
 */
public class ConsultSettingApi extends BaseRequest<CommonResult> {

    /**
     * Used only when reading; a save takes the type from setting instead.
     */
    public int consultingType;
    public ConsultSettingModel setting;

    public ConsultSettingApi(Object requestContext, IReturnCallback<CommonResult> callback) {
        super(requestContext, callback);
        // A named path on the domain, as the brand-school requests, with no action code.
        BASE_URL = BaseBuildConfig.INSTANCE.getDomain();
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        // For example, setting null reads CONSULT_SETTING_GET, and any setting saves to
        // CONSULT_SETTING_SAVE.
        return setting == null ? ApiProtocol.CONSULT_SETTING_GET : ApiProtocol.CONSULT_SETTING_SAVE;
    }

    @Override
    public void buildParams() {
        if (setting == null) {
            requestParam.put("consultingType", String.valueOf(consultingType));
            return;
        }
        requestParam.put("consultingType", String.valueOf(setting.getConsultingType()));
        requestParam.put("joinState", String.valueOf(setting.getJoinState()));
        // joinState is always sent on save, while a null limit is left out of the parameters.
        if (setting.getConsultLimt() != null) {
            requestParam.put("consultLimt", setting.getConsultLimt());
        }
    }

    @Override
    public void parseData(CommonResult result, ResultItem item) {
        // A save answers nothing to read back, so result.object stays unset.
        if (setting != null) {
            return;
        }
        ResultItem data = item.getItem("data");
        ConsultSettingModel model = new ConsultSettingModel();
        // The type comes from the request field, not from the reply; joinState and the limit come
        // from data.
        model.setConsultingType(consultingType);
        model.setJoinState(data.getIntValue("joinState"));
        model.setConsultLimt(data.getString("consultLimt"));
        result.object = model;
    }
}
