/*
 * Fetches a charity leaderboard. Callers set billboardType, activityId and month, and buildParams
 * sends them with aid "235" to /doCommonwealAction. parseData fills a PublicWelfareListResult: the
 * totals stay as strings, and each entry of "billBoardList" becomes a PublicWelfareListModel.
 */
package com.brivonex.doctor.api.love;

import com.brivonex.doctor.api.love.data.PublicWelfareListResult;
import com.brivonex.doctor.api.model.PublicWelfareListModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公益排行榜接口
 */
public class PublicWelfareListApi extends BaseRequest<PublicWelfareListResult> {

    /**
     * These filters are put into requestParam exactly as set, so any that are left unset go as
     * null.
     */
    public String billboardType;
    public String activityId;
    public String month;

    public PublicWelfareListApi(Object tag, IReturnCallback<PublicWelfareListResult> callback) {
        super(tag, callback);
    }

    @Override
    public PublicWelfareListResult getResultObj() {
        return new PublicWelfareListResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("billboardType", billboardType);
        requestParam.put("activityId", activityId);
        requestParam.put("month", month);
    }

    @Override
    public void parseData(PublicWelfareListResult dataObj, ResultItem resultItem) {

        ResultItem data = resultItem.getItem("data");
        dataObj.donateAmount = data.getString("donateAmount");
        dataObj.percentage = data.getString("percentage");
        dataObj.totalLovePoint = data.getString("totalLovePoint");
        // billBoardList may be missing or empty. BeanUtils.isNotEmpty guards the loop, so in that
        // case data ends up as an empty list rather than null.
        List<ResultItem> billBoardLists = data.getItems("billBoardList");
        List<PublicWelfareListModel> list = new ArrayList<>();
        if (BeanUtils.isNotEmpty(billBoardLists)) {
            for (ResultItem item : billBoardLists) {
                PublicWelfareListModel model = new PublicWelfareListModel();
                // Wire keys are renamed on the way in: headPhoto becomes pic_url, drName becomes
                // name, lovePoint becomes loveNum, medal becomes grade and isMyself becomes
                // myself.
                model.setPic_url(item.getString("headPhoto"));
                model.setName(item.getString("drName"));
                model.setLoveNum(item.getString("lovePoint"));
                model.setGrade(item.getString("medal"));
                model.setMyself(item.getBooleanValue("isMyself"));
                list.add(model);
            }
        }
        // projectName is fixed text rather than read from the reply, so every result carries the
        // same name whatever billboardType or activityId was asked for.
        dataObj.projectName = "贫困";
        dataObj.data = list;
    }

    @Override
    public String getAid() {
        return "235";
    }

    @Override
    public String getTypeURL() {
        return "/doCommonwealAction";
    }
}
