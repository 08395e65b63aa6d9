/*
 * Fetches the article draft for a task: buildParams sends taskId, and parseJsonData turns the
 * response's data object into an ArticleModel stored on the SubjectResult.
 */
package doctor.operations.scene.api.subject;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.scene.api.ApiProtocol;
import doctor.operations.scene.api.BaseGsonRequestApi;
import doctor.operations.scene.api.subject.data.SubjectResult;

import org.json.JSONException;
import org.json.JSONObject;

//获取文章草稿
public class SubjectDraftApi extends BaseGsonRequestApi<SubjectResult> {

    /**
     * Must be assigned before the request builds its parameters.
     */
    public String taskId;

    public SubjectDraftApi(Object aTag, IReturnCallback<SubjectResult> callback) {
        super(aTag, callback);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.SUBJECT_DRAFTDATA;
    }

    @Override
    public void parseJsonData(Object result, String jsondata) {
        SubjectResult model = (SubjectResult)result;
        ArticleModel article = new ArticleModel();
        try {
            JSONObject object = new JSONObject(jsondata);
            article.setId(object.getString("businessId"));
            article.setTitle(object.getString("title"));
            // businessType and status arrive as strings; a non-numeric value throws
            // NumberFormatException, which the JSONException catch below does not handle.
            article.setArticleType(Integer.parseInt(object.getString("businessType")));
            article.setArticlStatus(Integer.parseInt(object.getString("status")));
            // Assigned only after all four fields parse, so a missing key leaves articleModel
            // untouched rather than half-filled.
            model.articleModel = article;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public CommonResult getResultObj() {
        return new SubjectResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("taskId", taskId);
    }

}
