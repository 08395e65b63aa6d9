/*
 * Fetches the assistant conversation from ASSISTANT_LIST and turns each row into a QuestionModel
 * for the assistant chat adapter. parseData accepts two response shapes: a list under data.rows,
 * or a list directly under data. Rows are appended in order to result.questions. A row's
 * isAssistant flag picks the adapter item type and whether its content and avatar go to the
 * question or the answer fields.
 */
package com.brivonex.doctor.api.assistant;

import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.commbean.QuestionModel;
import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.assistant.data.AssistantListResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.ui.adapter.DoctorAssistantAdapter;

import java.util.List;

/**
 * The doctor's messages with the assistant ("rows": content, pictureUrls, headImgUrl, createTime,
 * isAssistant). A message of the assistant is shown as the assistant's row, a message of the
 * doctor as the doctor's row.
 */
public class AssistantListApi extends BaseRequest<AssistantListResult> {

    public AssistantListApi(Object invoker, IReturnCallback<AssistantListResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.ASSISTANT_LIST;
    }

    @Override
    public void buildParams() {
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public AssistantListResult getResultObj() {
        return new AssistantListResult();
    }

    @Override
    public void parseData(AssistantListResult result, ResultItem data) {
        ResultItem item = data.getItem("data");
        // If "data" is an object, its "rows" list is used; otherwise "data" is read as a list
        // itself. When neither is present, the method returns with questions unchanged.
        List<ResultItem> rows = item != null ? item.getItems("rows") : data.getItems("data");
        if (rows == null) {
            return;
        }
        for (ResultItem row : rows) {
            QuestionModel question = new QuestionModel();
            question.setTimes(row.getString("createTime"));
            // Assistant text is stored as the question with the user head image, and doctor text
            // as the answer with the doctor head image. The adapter item type decides which side
            // each is drawn on.
            if (row.getBooleanValue("isAssistant")) {
                question.setAdapterModel(DoctorAssistantAdapter.ItemType.Companion.getCHAT_ASSISTANT());
                question.setQuestionContent(row.getString("content"));
                question.setUserHeadImg(row.getString("headImgUrl"));
            } else {
                question.setAdapterModel(DoctorAssistantAdapter.ItemType.Companion.getCHAT_DOCTOR());
                question.setAnswer(row.getString("content"));
                question.setDoctorHeadImg(row.getString("headImgUrl"));
            }
            // Each picture url becomes a web photo using the same url for normal, large and small.
            // A row without pictureUrls adds no photos.
            List<String> urls = row.getStrings("pictureUrls");
            if (urls != null) {
                for (String url : urls) {
                    PhotoModel photo = new PhotoModel();
                    photo.setPhototype(PHOTOTYPE.WEB_PHOTO);
                    photo.setUrl(url);
                    photo.setUrl_large(url);
                    photo.setUrl_small(url);
                    // Appends to the model's own list, so getPhotoModels must return a non-null
                    // list.
                    question.getPhotoModels().add(photo);
                }
            }
            result.questions.add(question);
        }
    }
}
