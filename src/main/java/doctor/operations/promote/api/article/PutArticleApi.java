/*
 * Submits a contribution to PUT_ARTICLE_API by posting three public fields. It uses a plain
 * CommonResult and leaves parseJsonData empty, so nothing from the data object is kept. The base
 * parseData still needs that object to be present.
 */
package doctor.operations.promote.api.article;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.promote.api.ApiProtocol;
import doctor.operations.promote.api.BaseRequestApi;

public class PutArticleApi extends BaseRequestApi<CommonResult> {
    /**
     * 活动资源Id resourceId
     */
    public String resourceId;

    /**
     * 投稿详情ID  pspId
     */
    public String pspId;

    /**
     * 投稿  tableType  H ,M
     */
    public String type;

    public PutArticleApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("resourceId", resourceId);
        requestParam.put("pspId", pspId);
        // The field type goes out under the key tableType.
        requestParam.put("tableType", type);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.PUT_ARTICLE_API;
    }

    @Override
    public void parseJsonData(Object resultObj, String jsonStr) {

    }
}
