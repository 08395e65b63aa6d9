/*
 * Uploads one file as an UPLOAD-type request with isAsyRequest cleared, under aid UPLOAD_IMAGE,
 * and reads back the picture id the server assigns. The caller assigns mFile, and isConsult when
 * needed, before buildParams runs. After the response arrives, parseData copies data.picId into
 * the UploadFileResult created by getResultObj.
 */
package com.brivonex.doctor.api.upload;

import com.brivonex.doctor.api.upload.data.UploadFileResult;
import com.brivonex.doctor.commonlibrary.api.ApiProtocol;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.net.okhttp.ResponseDataType;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;

import java.io.File;

public class UploadApi extends BaseRequest<UploadFileResult> {

    public File mFile;
    public String isConsult; //是否是上传坐诊直播间

    public UploadApi(Object tag, IReturnCallback<UploadFileResult> iResult) {
        super(tag, iResult);
    }

    @Override
    public UploadFileResult getResultObj() {
        return new UploadFileResult();
    }

    @Override
    public String getTypeURL() {
        // Returns null, so the aid is the only address this class supplies.
        return null;
    }

    @Override
    public void buildParams() {
        requestType = ResponseDataType.RequestType.UPLOAD;
        isAsyRequest = false;
        // mFile is read here, so it must be assigned before buildParams runs; it is stored under
        // an empty key.
        requestFile.put("", mFile);
        // isConsult is sent only when StringUtils.isNotEmpty accepts it, so an unset flag adds no
        // parameter.
        if (StringUtils.isNotEmpty(isConsult)) {
            requestParam.put("isConsult", isConsult);
        }
    }

    @Override
    public String getAid() {
        return ApiProtocol.UPLOAD_IMAGE;
    }

    public void parseData(UploadFileResult result, ResultItem data) {
        ResultItem rItem = data.getItem("data");
        // When the response has no usable data item, picId stays null.
        if (!BeanUtils.isEmpty(rItem)) {
            result.picId = rItem.getString("picId");
        }
    }
}
