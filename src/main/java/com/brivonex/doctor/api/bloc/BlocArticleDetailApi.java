/*
 * Builds the request for one group-doctor article from articleId and articleType. It reads the
 * reply's data object into a single BlocArticleDetailsModel, which it stores in result.model. The
 * constructor points BASE_URL at the domain, getTypeURL names the detail path and getAid gives no
 * action code. Both public fields must be set before buildParams copies them into requestParam.
 */
package com.brivonex.doctor.api.bloc;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.commbean.QuestionModel;
import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.model.BlocArticleDetailsModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.doctor.model.bloc.entity.BlocArticleDetailResult;

/**
 * The content of one group-doctor article: the HTML body, the mood picture of a diary and, for a
 * case article, the patient's questions with the doctor's answers.
 */
public class BlocArticleDetailApi extends BaseRequest<BlocArticleDetailResult> {

    /**
     * Sent as blocArticleId and put into requestParam unchecked, so it must be set before the
     * request is built.
     */
    public String articleId;
    public int articleType;

    public BlocArticleDetailApi(Object requestContext, IReturnCallback<BlocArticleDetailResult> callback) {
        super(requestContext, callback);
        BASE_URL = BaseBuildConfig.INSTANCE.getDomain();
    }

    @Override
    public BlocArticleDetailResult getResultObj() {
        return new BlocArticleDetailResult();
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.BLOC_ARTICLE_DETAIL;
    }

    @Override
    public void buildParams() {
        requestParam.put("blocArticleId", articleId);
        // The int goes out as its decimal text; for example, 2 becomes "2".
        requestParam.put("articleType", String.valueOf(articleType));
    }

    @Override
    public void parseData(BlocArticleDetailResult result, ResultItem item) {
        ResultItem data = item.getItem("data");
        // A reply without data returns here and leaves result.model as getResultObj made it.
        if (data == null) {
            return;
        }
        BlocArticleDetailsModel model = new BlocArticleDetailsModel();
        model.blocArticleId = data.getString("blocArticleId");
        model.blocArticleTitle = data.getString("blocArticleTitle");
        model.blocArticleContent = data.getString("blocArticleContent");
        model.articleType = data.getIntValue("articleType");
        String mood = data.getString("moodImg");
        // Only a non-null, non-empty mood URL gets a PhotoModel, and that one string fills both
        // url and sd_path; otherwise moodImg stays unset.
        if (mood != null && !mood.isEmpty()) {
            PhotoModel photo = new PhotoModel();
            photo.setUrl(mood);
            photo.setSd_path(mood);
            model.moodImg = photo;
        }
        List<ResultItem> questions = data.getItems("questionList");
        // The question list is created only when questionList has rows, so an article without
        // questions keeps mQuestionModel at its default.
        if (BeanUtils.isNotEmpty(questions)) {
            model.mQuestionModel = new ArrayList<>();
            for (ResultItem q : questions) {
                QuestionModel question = new QuestionModel();
                // Each row keeps the plain and mosaic texts of title, content and answer side by
                // side, in the reply's order.
                question.setQuesionId(q.getString("questionId"));
                question.setQuestionTitle(q.getString("questionTitle"));
                question.setQuestionTitle_mosaic(q.getString("questionTitleMosaic"));
                question.setQuestionContent(q.getString("questionContent"));
                question.setQuestionContent_mosaic(q.getString("questionContentMosaic"));
                question.setQuestionTime(q.getString("questionTime"));
                question.setAnswer(q.getString("answer"));
                question.setAnswer_mosaic(q.getString("answerMosaic"));
                question.setAnswerTime(q.getString("answerTime"));
                model.mQuestionModel.add(question);
            }
        }
        // The model is attached only after every field is filled.
        result.model = model;
    }
}
