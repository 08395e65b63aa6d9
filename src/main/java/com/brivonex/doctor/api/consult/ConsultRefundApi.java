package com.brivonex.doctor.api.consult;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 * Refunds a consult and ends it (退款结束问题), with the reason the doctor picked: refundType is the
 * reason's place in the list (1-based; the last one is the doctor's own text), refundReason its
 * text. The old screen without reason types sends no refundType.
 */
public class ConsultRefundApi extends BaseRequest<CommonResult> {

    public String consultId;
    public String refundType;
    public String refundReason;

    public ConsultRefundApi(Object requestContext, IReturnCallback<CommonResult> callback) {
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
        return ApiProtocol.CONSULT_REFUND;
    }

    @Override
    public void buildParams() {
        requestParam.put("consultId", consultId);
        if (refundType != null) {
            requestParam.put("refundType", refundType);
        }
        requestParam.put("refundReason", refundReason);
    }

    @Override
    public void parseData(CommonResult result, ResultItem item) {
    }
}
