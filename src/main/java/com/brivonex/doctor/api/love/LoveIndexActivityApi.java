/*
 * Loads an activity list with no request parameters and maps each newActivityList entry to a
 * LoveActivityModel. Besides the fields it shares with the history list, each model gets a join
 * flag. When noAnswerCount is present, it also gets an unread count and a new-message flag.
 */
package com.brivonex.doctor.api.love;

import com.brivonex.doctor.api.love.data.LoveIndexResult;
import com.brivonex.doctor.api.model.LoveActivityModel;
import com.brivonex.doctor.api.model.PublicWelfareProjectsModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LoveIndexActivityApi extends BaseRequest<LoveIndexResult> {

    @Override
    public String getAid() {
        return "225";
    }

    @Override
    public String getTypeURL() {
        return "/doCommonwealAction";
    }

    public LoveIndexActivityApi(Object tag, IReturnCallback<LoveIndexResult> callback) {
        super(tag, callback);
    }

    @Override
    public LoveIndexResult getResultObj() {
        return new LoveIndexResult();
    }

    /**
     * Left empty because the request carries no parameters of its own.
     */
    @Override
    public void buildParams() {

    }

    @Override
    public void parseData(LoveIndexResult result, ResultItem item) {
        ResultItem data = item.getItem("data");
        List<ResultItem> listItem = data.getItems("newActivityList");
        List<LoveActivityModel> datas = new ArrayList<>();
        if (BeanUtils.isNotEmpty(listItem)) {
            for (ResultItem mItem : listItem) {
                LoveActivityModel model = new LoveActivityModel();
                model.setActivityId(mItem.getString("activityId"));
                model.setTitle(mItem.getString("activityTitle"));
                model.setType(mItem.getString("activityType"));
                model.setDesc(mItem.getString("activityIntroduce"));
                model.setImgUrl(mItem.getString("activityAppPic"));
                // A bad activityStatus throws NumberFormatException and loses the whole list,
                // since datas is set on result only at the end.
                model.setStatus(Integer.parseInt(mItem.getString("activityStatus")));
                model.setTime(mItem.getString("activityBeginToEndTime"));
                model.setDonateAmount(mItem.getString("donateAmount"));
                PublicWelfareProjectsModel projectsModel = new PublicWelfareProjectsModel();
                projectsModel.setTitle(mItem.getString("commonWealProjTitle"));
                model.setProjectsModel(projectsModel);
                model.setHasJoin(mItem.getBooleanValue("drJoinActivityStatus"));
                // noAnswerCount is optional. When it is empty, neither messageNew nor unRead is
                // set, so both keep the model's defaults.
                String unread = mItem.getString("noAnswerCount");
                if (StringUtils.isNotEmpty(unread)) {
                    // For example, 3 gives messageNew true and unRead 3, and 0 gives false and 0.
                    // A negative count also gives false but is stored as it is.
                    if (Integer.parseInt(unread) > 0) {
                        model.setMessageNew(true);
                    } else {
                        model.setMessageNew(false);
                    }
                    model.setUnRead(Integer.parseInt(unread));
                }
                datas.add(model);
            }
        }
        result.mActivityModels = datas;
    }
}
