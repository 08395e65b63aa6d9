/*
 * Fetches the question list for one activity and maps each entry to a ConsultListModel stored in
 * result.dataList. buildParams sends activityId and demandType, and demandType defaults to the
 * commonweal type. Each model's content is the doctor's reply when hasReply is true and the
 * question title otherwise. Every model gets the same activity status, read once from the data
 * object.
 */
package com.brivonex.doctor.api.love;

import com.brivonex.doctor.api.love.data.ActivityDetailsListResult;
import com.brivonex.doctor.commonlibrary.entity.ConsultListModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailsListApi extends BaseRequest<ActivityDetailsListResult> {

    /**
     * These are the values the class offers for demandType. TYPE_BUSINESS must be set explicitly,
     * because the field starts as TYPE_COMMONWEAL.
     */
    public static final String TYPE_COMMONWEAL = "COMMONWEAL";
    public static final String TYPE_BUSINESS = "BUSINESS";

    public String activityId;
    public String demandType = TYPE_COMMONWEAL;

    @Override
    public String getAid() {
        return "228";
    }

    @Override
    public String getTypeURL() {
        return "/doCommonwealAction";
    }

    public ActivityDetailsListApi(Object tag, IReturnCallback<ActivityDetailsListResult> callback) {
        super(tag, callback);
    }

    @Override
    public ActivityDetailsListResult getResultObj() {
        return new ActivityDetailsListResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("activityId", activityId);
        requestParam.put("demandType", demandType);
    }

    @Override
    public void parseData(ActivityDetailsListResult result, ResultItem item) {
        ResultItem data = item.getItem("data");
        List<ResultItem> listItem = data.getItems("commonWealDetailQuslist");
        // Read once outside the loop and parsed for each item. With an empty list it is never
        // parsed, but when entries exist a missing or non-numeric value throws
        // NumberFormatException.
        String activityStatus = data.getString("activityStatus");
        List<ConsultListModel> datas = new ArrayList<>();
        if (BeanUtils.isNotEmpty(listItem)) {
            for (ResultItem mItem : listItem) {
                ConsultListModel model = new ConsultListModel();
                model.setId(mItem.getString("questionId"));
                model.setPic_url(mItem.getString("headPic"));
                model.setName(mItem.getString("name"));
                model.setAge(mItem.getString("age"));
                model.setSex(mItem.getString("gender"));
                // lovePoint is stored in the experience number slot.
                model.setExperienceNum(mItem.getString("lovePoint"));
                model.setQuestionOutOfDate(mItem.getBooleanValue("questionOutOfDate"));
                model.setHasReply(mItem.getBooleanValue("hasReply"));
                // setHasReply must run first because this branch reads the value back. For
                // example, hasReply true shows drReplyContent, while false shows title.
                if (model.isHasReply()) {
                    model.setContent(mItem.getString("drReplyContent"));
                } else {
                    model.setContent(mItem.getString("title"));
                }
                model.setActivityStatus(Integer.parseInt(activityStatus));
                model.setTime(mItem.getString("time"));
                datas.add(model);
            }
        }
        result.dataList = datas;
    }
}
