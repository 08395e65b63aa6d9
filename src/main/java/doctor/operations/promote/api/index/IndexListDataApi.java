/*
 * Fetches a page of promote activities from INDEX_LIST_DATA_API. buildParams sends the four public
 * string fields, and the data object becomes IndexListData on PromoteResult.mListData.
 */
package doctor.operations.promote.api.index;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.ApiProtocol;
import doctor.operations.promote.api.BaseRequestApi;
import doctor.operations.promote.api.PromoteResult;
import doctor.operations.promote.api.index.data.IndexListData;

/**
 * 获取列表数据
 */
public class IndexListDataApi extends BaseRequestApi<PromoteResult> {

    /**
     * Paging values are strings and are sent as set; a field left unset is put into requestParam
     * as null.
     */
    public String pageNumber;
    public String pageSize;
    public String actType;
    public String isHistoryAct;
    /**
     * String values, matching the string type of every request parameter here.
     */
    public static final String ACTIVITY_INDEX = "0";//等于0时代表在活动中
    public static final String ACTIVITY_HISTORY = "1";//大于0时代表活动已经结束

    public IndexListDataApi(Object tag, IReturnCallback<PromoteResult> callback) {
        super(tag, callback);
    }

    /**
     * Casts resultObj to PromoteResult, the type getResultObj creates.
     */
    @Override
    public void parseJsonData(Object resultObj, String jsonStr) {
        ((PromoteResult) resultObj).mListData = JsonUtil.parseJsonToObj(jsonStr, IndexListData.class);
    }

    @Override
    public CommonResult getResultObj() {
        return new PromoteResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("pageNumber", pageNumber);
        requestParam.put("pageSize", pageSize);
        requestParam.put("actType", actType);
        requestParam.put("isHistoryAct", isHistoryAct);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.INDEX_LIST_DATA_API;
    }
}
