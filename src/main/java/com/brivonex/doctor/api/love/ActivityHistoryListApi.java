/*
 * Loads one page of past activities, maps each historyActivityList entry to a LoveActivityModel
 * with a project title, and works out whether another page exists. Only pageNumber is sent. For
 * paging, the page and size from data.pageable and the total from data are copied into a fresh
 * ResultItem laid out as pageable plus total. ActivityUtils.pageableCount then turns that item
 * into hasNext.
 */
package com.brivonex.doctor.api.love;

import com.brivonex.doctor.api.love.data.ActivityListResult;
import com.brivonex.doctor.api.model.LoveActivityModel;
import com.brivonex.doctor.api.model.PublicWelfareProjectsModel;
import com.brivonex.doctor.commonlibrary.utils.ActivityUtils;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityHistoryListApi extends BaseRequest<ActivityListResult> {

    public String pageNumber;//当前页数
    public String pageSize;//分页大小  暂时无用

    @Override
    public String getAid() {
        return "226";
    }

    @Override
    public String getTypeURL() {
        return "/doCommonwealAction";
    }

    public ActivityHistoryListApi(Object tag, IReturnCallback<ActivityListResult> callback) {
        super(tag, callback);
    }

    @Override
    public ActivityListResult getResultObj() {
        return new ActivityListResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("pageNumber", pageNumber);
    }

    @Override
    public void parseData(ActivityListResult result, ResultItem item) {
        ResultItem data = item.getItem("data");
        List<ResultItem> listItem = data.getItems("historyActivityList");
        List<LoveActivityModel> datas = new ArrayList<>();
        if (BeanUtils.isNotEmpty(listItem)) {
            for (ResultItem mItem : listItem) {
                LoveActivityModel model = new LoveActivityModel();
                model.setActivityId(mItem.getString("activityId"));
                model.setTitle(mItem.getString("activityTitle"));
                model.setType(mItem.getString("activityType"));
                model.setDesc(mItem.getString("activityIntroduce"));
                model.setImgUrl(mItem.getString("activityAppPic"));
                // Status is parsed for each item. One bad activityStatus throws
                // NumberFormatException and drops the whole page, since datas is assigned only at
                // the end.
                model.setStatus(Integer.parseInt(mItem.getString("activityStatus")));
                // The begin-to-end range goes into time here, while the details request stores it
                // under activityBeginToEndTime.
                model.setTime(mItem.getString("activityBeginToEndTime"));
                model.setDonateAmount(mItem.getString("donateAmount"));
                PublicWelfareProjectsModel projectsModel = new PublicWelfareProjectsModel();
                projectsModel.setTitle(mItem.getString("commonWealProjTitle"));
                model.setProjectsModel(projectsModel);
                datas.add(model);
            }
        }
        //是否有下一页
        ResultItem pageale = data.getItem("pageable");
        // This nested shape, pageable holding page and size with total beside it, is rebuilt so it
        // can be handed to pageableCount. The donation requests pass their data object to
        // pageableCount unchanged instead.
        ResultItem restutItem = new ResultItem();
        ResultItem restutItem2 = new ResultItem();
        restutItem2.addValue("page", pageale.getIntValue("page"));
        restutItem2.addValue("size", pageale.getIntValue("size"));
        restutItem.addValue("pageable", restutItem2);
        restutItem.addValue("total", data.getIntValue("total"));
        result.hasNext = ActivityUtils.pageableCount(restutItem);
        result.mActivityModels = datas;
    }
}
