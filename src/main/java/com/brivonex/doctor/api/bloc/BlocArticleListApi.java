/*
 * Builds one page of a group-doctor article list, choosing the list with listType and the page
 * with pageNumber and pageSize. parseData copies the doctor's forward counts from the reply's data
 * object onto the BlocData result. It then appends one BlocArticleDetailsModel per article row to
 * result.list. The caller asks for the next page while result.hasMore is true.
 */
package com.brivonex.doctor.api.bloc;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.model.BlocArticleDetailsModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.basenet.BaseBuildConfig;

import java.util.List;

import app.core.doctor.model.bloc.entity.BlocData;

/**
 * One page of a group-doctor mutual promotion (团医互推) article list with the doctor's forward
 * counts. listType picks the list: the latest articles, the doctor's articles others forwarded,
 * or the articles the doctor forwarded.
 */
public class BlocArticleListApi extends BaseRequest<BlocData> {

    /**
     * The three listType values, sent as "1", "2" or "3"; listType defaults to TYPE_LATEST.
     */
    public static final int TYPE_LATEST = 1;
    public static final int TYPE_BEEN_FORWARDED = 2;
    public static final int TYPE_FORWARDED = 3;

    public int listType = TYPE_LATEST;
    /**
     * Pages count from 1. To load more, the caller sends pageNumber + 1 with the same pageSize, so
     * that rows do not overlap.
     */
    public int pageNumber = 1;
    public int pageSize = 10;

    public BlocArticleListApi(Object requestContext, IReturnCallback<BlocData> callback) {
        super(requestContext, callback);
        // A named path on the domain, as the brand-school requests, with no action code.
        BASE_URL = BaseBuildConfig.INSTANCE.getDomain();
    }

    @Override
    public BlocData getResultObj() {
        return new BlocData();
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.BLOC_ARTICLE_LIST;
    }

    @Override
    public void buildParams() {
        requestParam.put("listType", String.valueOf(listType));
        requestParam.put("pageNumber", String.valueOf(pageNumber));
        requestParam.put("pageSize", String.valueOf(pageSize));
    }

    @Override
    public void parseData(BlocData result, ResultItem item) {
        ResultItem data = item.getItem("data");
        // The four forward counts are copied as strings, untouched: the dated and overall count of
        // the doctor's articles being forwarded, and of the doctor's own forwards.
        result.hasMore = data.getBooleanValue("hasMore");
        result.dateBeenForward = data.getString("dateBeenForward");
        result.allBeenForward = data.getString("allBeenForward");
        result.dateForward = data.getString("dateForward");
        result.allForward = data.getString("allForward");
        List<ResultItem> articles = data.getItems("articleList");
        // A missing or empty articleList adds nothing. Otherwise the rows are appended to
        // result.list in reply order, after anything already there.
        if (BeanUtils.isNotEmpty(articles)) {
            for (ResultItem a : articles) {
                BlocArticleDetailsModel model = new BlocArticleDetailsModel();
                model.blocArticleId = a.getString("blocArticleId");
                model.blocArticleTitle = a.getString("blocArticleTitle");
                model.blocArticleContent = a.getString("blocArticleContent");
                model.blocArticleTime = a.getString("blocArticleTime");
                model.forwardNumber = a.getString("forwardNumber");
                model.personImage = a.getString("personImage");
                model.personName = a.getString("personName");
                model.personHospital = a.getString("personHospital");
                model.department = a.getString("department");
                model.positions = a.getString("positions");
                model.skill = a.getString("skill");
                model.recommendTime = a.getString("recommendTime");
                model.articleType = a.getIntValue("articleType");
                // isForward tells, per row, whether this article is already forwarded, next to
                // forwardNumber as a string count.
                model.isForward = a.getBooleanValue("isForward");
                String cover = a.getString("articleImage");
                // A cover picture is set only for a non-empty URL, and only its url is filled. A
                // row without one keeps articleImage unset.
                if (cover != null && !cover.isEmpty()) {
                    PhotoModel photo = new PhotoModel();
                    photo.setUrl(cover);
                    model.articleImage = photo;
                }
                result.list.add(model);
            }
        }
    }
}
