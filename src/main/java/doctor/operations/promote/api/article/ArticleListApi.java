/*
 * Fetches the submission article list for a task and resource. buildParams copies four public
 * fields into requestParam, the request goes to PUT_ARTICLE_LIST_API, and the data object is
 * parsed into ArticleListData on PromoteResult.mArticleListData.
 */
package doctor.operations.promote.api.article;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.ApiProtocol;
import doctor.operations.promote.api.BaseRequestApi;
import doctor.operations.promote.api.PromoteResult;
import doctor.operations.promote.api.article.data.ArticleListData;

public class ArticleListApi extends BaseRequestApi<PromoteResult> {
    /**
     * 活动ID
     */
    public String taskId;
    /**
     * 资源ID
     */
    public String resourceId;
    /**
     * 表格类型  H资源 M素材
     */
    public String tableType;
    /**
     * 来源类型 index,task会是模板中心
     */
    public String sourceType;

    public ArticleListApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    /**
     * The cast requires resultObj to be the PromoteResult built by getResultObj; any other result
     * type throws ClassCastException.
     */
    @Override
    public void parseJsonData(Object resultObj, String jsonStr) {
        ((PromoteResult) resultObj).mArticleListData = JsonUtil.parseJsonToObj(jsonStr, ArticleListData.class);
    }

    @Override
    public CommonResult getResultObj() {
        return new PromoteResult();
    }

    /**
     * Fields are put in as they stand, so any left unset are added as null.
     */
    @Override
    public void buildParams() {
        requestParam.put("resourceId", resourceId);
        requestParam.put("tableType", tableType);
        requestParam.put("sourceType", sourceType);
        requestParam.put("taskId", taskId);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.PUT_ARTICLE_LIST_API;
    }
}
