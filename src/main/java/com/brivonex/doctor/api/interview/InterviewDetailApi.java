/*
 * Builds one page of a past interview's answered questions, chosen by interviewId and paged by
 * pageNumber and pageSize. parseData builds one InterviewModel from the reply's data object. The
 * question rows are mapped into InterviewsQuestionModel entries, and the photo helper turns image
 * URLs into PhotoModel objects. The model goes into result.data, and result.hasMore tells whether
 * more pages of answers exist.
 */
package com.brivonex.doctor.api.interview;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.model.InterviewModel;
import com.brivonex.doctor.api.model.InterviewsQuestionModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;


/**
 * One page of a past interview (访谈): title, time, answered count, new followers and the
 * expert's introduction, with the page's questions and their answers.
 */
public class InterviewDetailApi extends BaseRequest<InterviewResult> {

    /**
     * interviewId must be set before sending. Pages count from 1 with 10 questions each by
     * default.
     */
    public String interviewId;
    public int pageNumber = 1;
    public int pageSize = 10;

    public InterviewDetailApi(Object requestContext, IReturnCallback<InterviewResult> callback) {
        super(requestContext, callback);
        BASE_URL = BaseBuildConfig.INSTANCE.getDomain();
    }

    @Override
    public InterviewResult getResultObj() {
        return new InterviewResult();
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.INTERVIEW_DETAIL;
    }

    @Override
    public void buildParams() {
        requestParam.put("interviewId", interviewId);
        requestParam.put("pageNumber", String.valueOf(pageNumber));
        requestParam.put("pageSize", String.valueOf(pageSize));
    }

    /**
     * A null or empty URL gives null, not an empty photo, so missing head images stay null in the
     * model.
     */
    private static PhotoModel photo(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        PhotoModel photo = new PhotoModel();
        photo.setUrl(url);
        return photo;
    }

    @Override
    public void parseData(InterviewResult result, ResultItem item) {
        ResultItem data = item.getItem("data");
        // Without data, result.data and hasMore stay as getResultObj made them.
        if (data == null) {
            return;
        }
        // When true, the caller asks again with pageNumber + 1 for further questions of the same
        // interview.
        result.hasMore = data.getBooleanValue("hasMore");
        InterviewModel model = new InterviewModel();
        model.setId(data.getString("interviewId"));
        model.setTitle(data.getString("title"));
        model.setTime(data.getString("time"));
        // answerNum stays text while followFans is read as an int, as the model's setters expect.
        model.setAnswerNum(data.getString("answerNum"));
        model.setFollowFans(data.getIntValue("followFans"));
        model.setContent(data.getString("content"));
        // The answer list is always created, so setAnswerModels gets an empty list, never null,
        // when answerList is missing or empty.
        List<InterviewsQuestionModel> answers = new ArrayList<>();
        List<ResultItem> items = data.getItems("answerList");
        if (BeanUtils.isNotEmpty(items)) {
            for (ResultItem q : items) {
                InterviewsQuestionModel question = new InterviewsQuestionModel();
                question.setQuestionId(q.getString("questionId"));
                question.setQuestionInfo(q.getString("questionInfo"));
                question.setQuestionTime(q.getString("questionTime"));
                question.setAskUserNickName(q.getString("askUserNickName"));
                question.setAskUserHeadImg(photo(q.getString("askUserHeadImg")));
                question.setAnswerInfo(q.getString("answerInfo"));
                // The reply's answerTime key goes into setAnswerTimer.
                question.setAnswerTimer(q.getString("answerTime"));
                question.setAnswerNickName(q.getString("answerNickName"));
                question.setAnswerHeadImg(photo(q.getString("answerHeadImg")));
                question.setPraiseNum(q.getString("praiseNum"));
                List<String> images = q.getStrings("questionImgs");
                // Without images, questionImgs is not set. With images, each URL is wrapped by
                // photo in order, so an empty URL adds a null entry.
                if (BeanUtils.isNotEmpty(images)) {
                    List<PhotoModel> photos = new ArrayList<>();
                    for (String url : images) {
                        photos.add(photo(url));
                    }
                    question.setQuestionImgs(photos);
                }
                answers.add(question);
            }
        }
        model.setAnswerModels(answers);
        // The model is attached only after all questions have been added.
        result.data = model;
    }
}
