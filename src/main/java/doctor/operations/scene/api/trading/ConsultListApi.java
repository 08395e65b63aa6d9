/*
 * Fetches the consultation questions of an activity from "/doCommonwealAction". activityId and
 * demandType are sent, and parseData turns each item of the reply's "commonWealDetailQuslist" into
 * a ConsultListModel, stamping each with the activity's status. Unlike the other trading requests,
 * it extends BaseRequest directly and overrides parseData.
 */
package doctor.operations.scene.api.trading;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import doctor.operations.scene.api.trading.data.ActiveDetailsResult;
import com.brivonex.doctor.commonlibrary.entity.ConsultListModel;

import java.util.ArrayList;
import java.util.List;

public class ConsultListApi extends BaseRequest<ActiveDetailsResult> {
    public static final String TYPE_COMMONWEAL = "COMMONWEAL";
    public static final String TYPE_BUSINESS = "BUSINESS";
    public String activityId;
    /**
     * Defaults to TYPE_BUSINESS; set TYPE_COMMONWEAL before the request is built to send that
     * value instead.
     */
    public String demandType = TYPE_BUSINESS;

    public ConsultListApi(Object tag, IReturnCallback<ActiveDetailsResult> callback) {
        super(tag, callback);
    }

    @Override
    public ActiveDetailsResult getResultObj() {
        return new ActiveDetailsResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("activityId", activityId);
        requestParam.put("demandType", demandType);
    }

    @Override
    public void parseData(ActiveDetailsResult serviceData, ResultItem responseItem) {
        ResultItem jsonObject = responseItem.getItem("data");
        List<ResultItem> questionArray = jsonObject.getItems("commonWealDetailQuslist");
        // activityStatus is read once but parsed inside the loop. A non-numeric status therefore
        // throws NumberFormatException only when there is at least one question.
        String activityStatus = jsonObject.getString("activityStatus");
        List<ConsultListModel> list = new ArrayList<>();
        if (BeanUtils.isNotEmpty(questionArray)) {
            for (ResultItem obj : questionArray) {
                ConsultListModel model = new ConsultListModel();
                model.setId(obj.getString("questionId"));
                model.setPic_url(obj.getString("headPic"));
                model.setName(obj.getString("name"));
                model.setAge(obj.getString("age"));
                model.setSex(obj.getString("gender"));
                // experienceNum is filled from "lovePoint".
                model.setExperienceNum(obj.getString("lovePoint"));
                model.setQuestionOutOfDate(obj.getBooleanValue("questionOutOfDate"));
                model.setHasReply(obj.getBooleanValue("hasReply"));
                // Content depends on hasReply: true takes "drReplyContent", and false takes
                // "title".
                if (model.isHasReply()) {
                    model.setContent(obj.getString("drReplyContent"));
                } else {
                    model.setContent(obj.getString("title"));
                }
                model.setActivityStatus(Integer.parseInt(activityStatus));
                model.setTime(obj.getString("time"));
                list.add(model);
            }
        }
        // Always assigned, and empty when BeanUtils.isNotEmpty rejects the question items.
        serviceData.consultListModels = list;
    }

    @Override
    public String getAid() {
        // Returns a fixed aid string for this request.
        return "228";
    }

    @Override
    public String getTypeURL() {
        return "/doCommonwealAction";
    }
}
