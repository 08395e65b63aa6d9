/*
 * Requests a page of previously submitted content for one activity and turns the reply into a
 * SubmitResult. Callers fill activityId, listType, pageNumber and keyWord on the instance.
 * buildParams copies them into requestParam under the same keys. parseData then reads the data
 * object, maps each articleList entry to a SubmitContentModel with a task type chosen from
 * listType, and records whether another page exists.
 */
package doctor.operations.promote.api.submit;

import com.brivonex.doctor.commonlibrary.utils.ActivityUtils;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import doctor.operations.promote.api.ApiProtocol;
import doctor.operations.promote.api.submit.data.SubmitResult;
import doctor.operations.promote.model.SubmitContentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史投稿列表
 */

public class HistoryContentListApi extends BaseRequest<SubmitResult> {

    /** 文章/视频api指定key */
    public static final String ARTICLE_API_KEY = "1";
    public static final String VIDEO_API_KEY = "2";

    /** 活动id */
    public String activityId;

    /** 列表类型：1--文章列表，2--视频列表 */
    public String listType;

    /** 分页页号 */
    public String pageNumber;

    /** 关键字 */
    public String keyWord;


    /**
     * Replaces the BASE_URL inherited from BaseRequest with ApiProtocol.BASE_URL, so this list is
     * fetched from the promote module's own host setting.
     */
    public HistoryContentListApi(Object param, IReturnCallback callback) {
        super(param, callback);
        BASE_URL = ApiProtocol.BASE_URL;
    }

    @Override
    public SubmitResult getResultObj() {
        return new SubmitResult();
    }

    @Override
    public String getTypeURL() {
        return "brandMutiArticleSearchList";
    }

    @Override
    public String getAid() {
        return "";
    }

    @Override
    public void buildParams() {
        // The public fields are read only when this runs, so they must be set on the instance
        // before the parameters are built.
        requestParam.put("activityId",activityId);
        requestParam.put("listType",listType);
        requestParam.put("pageNumber",pageNumber);
        requestParam.put("keyWord",keyWord);
    }

    @Override
    public void parseData(SubmitResult result, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        List<ResultItem> articleList = data.getItems("articleList");

        List<SubmitContentModel> resultList = new ArrayList<>();
        // When articleList is missing or empty the loop is skipped, and the result still receives
        // an empty, non-null list.
        if (BeanUtils.isNotEmpty(articleList)){
            for (ResultItem item : articleList) {
                SubmitContentModel model = new SubmitContentModel();
                model.setArticleId(item.getString("paperId"));
                model.setArticleTitle(item.getString("paperTitle"));
                model.setContentType(item.getString("contentType"));
                model.setPaperCover(item.getString("paperCover"));
                model.setPaperCover2(item.getString("paperCover2"));
                model.setPaperContent(item.getString("paperContent"));
                model.setShareCardType(item.getIntValue("shareCardType"));
                model.setPaperCover2Id(item.getString("paperCover2Id"));
                // The task type comes from the request's listType, not from the entry itself. "1"
                // gives "2", and any other value, including "2" or null, gives "4".
                if ("1".equals(listType)){ // 文章
                    model.setTaskType("2");
                }else { // 视频
                    model.setTaskType("4");
                }
                resultList.add(model);
            }
        }
        result.articleList = resultList;
        // hasNext is computed from the same data object, not from how many entries articleList
        // held.
        result.hasNext = ActivityUtils.pageableCount(data);
    }
}
