/*
 * Builds one page of the doctor's own articles of one contentType, paged by pageNumber and
 * pageSize, with 20 rows by default. parseData reads hasMore from the reply's data object. It then
 * maps each article row into an ArticleModel, appended to result.list in reply order. The caller
 * keeps paging while hasMore is true.
 */
package com.brivonex.doctor.api.consult;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.consult.data.DoctorArticleListResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import java.util.List;

/**
 * One page of the doctor's own published articles of one content type (ALL, DIARY,
 * HEALTH_SCIENCE, PATIENTS_README, CASE_ANALYSIS), newest first, for choosing articles to send.
 */
public class DoctorArticleListApi extends BaseRequest<DoctorArticleListResult> {

    /**
     * contentType is sent as given, with no check, and it must be set before the request is built.
     * Pages count from 1.
     */
    public String contentType;
    public int pageNumber = 1;
    public int pageSize = 20;

    public DoctorArticleListApi(Object requestContext, IReturnCallback<DoctorArticleListResult> callback) {
        super(requestContext, callback);
        BASE_URL = BaseBuildConfig.INSTANCE.getDomain();
    }

    @Override
    public DoctorArticleListResult getResultObj() {
        return new DoctorArticleListResult();
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.DOCTOR_ARTICLE_LIST;
    }

    @Override
    public void buildParams() {
        requestParam.put("contentType", contentType);
        requestParam.put("pageNumber", String.valueOf(pageNumber));
        requestParam.put("pageSize", String.valueOf(pageSize));
    }

    @Override
    public void parseData(DoctorArticleListResult result, ResultItem item) {
        ResultItem data = item.getItem("data");
        if (data == null) {
            // Without data, the result keeps hasMore false and an empty list, as
            // DoctorArticleListResult starts them.
            return;
        }
        // When true, the next call should use pageNumber + 1 with the same pageSize.
        result.hasMore = data.getBooleanValue("hasMore");
        List<ResultItem> articles = data.getItems("articleList");
        // A missing or empty articleList adds no rows.
        if (BeanUtils.isNotEmpty(articles)) {
            for (ResultItem a : articles) {
                ArticleModel model = new ArticleModel();
                // articleId becomes the model's id, and the reply's summary goes into the content
                // field, not the full text.
                model.setId(a.getString("articleId"));
                model.setTitle(a.getString("title"));
                model.setArticleType(a.getIntValue("articleType"));
                model.setPublishTime(a.getString("publishTime"));
                model.setContent(a.getString("summary"));
                result.list.add(model);
            }
        }
    }
}
