/*
 * Requests one activity's details by activityId and turns the data object of the response into a
 * single LoveActivityModel stored on result.model. buildParams sends only activityId, so that
 * field must be set before the parameters are built. parseData fills the scalar fields first. It
 * then builds a nested project model from flat commonWealProj keys, and finally two lists,
 * sponsors and star ambassadors, which reuse PublicWelfareProjectsModel for picture, title and
 * content.
 */
package com.brivonex.doctor.api.love;

import com.brivonex.doctor.api.love.data.ActivityDetailsResult;
import com.brivonex.doctor.api.model.LoveActivityModel;
import com.brivonex.doctor.api.model.PublicWelfareProjectsModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailsApi extends BaseRequest<ActivityDetailsResult> {

    /**
     * The only request parameter. It is read when buildParams runs, so a value set after that is
     * not sent.
     */
    public String activityId;

    @Override
    public String getAid() {
        return "227";
    }

    @Override
    public String getTypeURL() {
        return "/doCommonwealAction";
    }

    public ActivityDetailsApi(Object tag, IReturnCallback<ActivityDetailsResult> callback) {
        super(tag, callback);
    }

    @Override
    public ActivityDetailsResult getResultObj() {
        return new ActivityDetailsResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("activityId", activityId);
    }

    @Override
    public void parseData(ActivityDetailsResult result, ResultItem item) {
        ResultItem data = item.getItem("data");
        LoveActivityModel model = new LoveActivityModel();
        model.setTitle(data.getString("activityTitle"));
        model.setDesc(data.getString("activityIntroduce"));
        model.setLovePoint(data.getString("lovePoint"));
        model.setDonateSingle(data.getString("donateSingle"));
        model.setDrAnswerBeginToEndTime(data.getString("drAnswerBeginToEndTime"));
        model.setGetPatientCount(data.getString("getPatientCount"));
        model.setImgUrl(data.getString("activityAppPic"));
        model.setDonateAmount(data.getString("donateAmount"));
        // activityStatus arrives as a string and is parsed to int. A missing or non-numeric value
        // makes Integer.parseInt throw NumberFormatException, and parsing stops before
        // result.model is set.
        model.setStatus(Integer.parseInt(data.getString("activityStatus")));
        model.setActivityBeginToEndTime(data.getString("activityBeginToEndTime"));
        model.setType(data.getString("activityType"));
        model.setExposureCount(data.getString("exposureCount"));
        // The join state comes from drJoinActivityStatus, read as a boolean rather than as a
        // status string.
        model.setHasJoin(data.getBooleanValue("drJoinActivityStatus"));
        model.setActivityStopReason(data.getString("activityStopReason"));
        model.setHasDonation(data.getBooleanValue("hasDonation"));
        model.setShareUrl(data.getString("shareUrl"));
        model.setShareMessage(data.getString("shareMessage"));
        //活动公益项目
        PublicWelfareProjectsModel projectsModel = new PublicWelfareProjectsModel();
        projectsModel.setPic_url(data.getString("commonWealProjPic"));
        projectsModel.setTitle(data.getString("commonWealProjTitle"));
        projectsModel.setContent(data.getString("commonWealProjIntroduce"));
        projectsModel.setPlatform_pic_url(data.getString("commonWealPlatformLogoPic"));
        projectsModel.setSponsorship_pic_url(data.getString("sponsorLogoPic"));
        model.setProjectsModel(projectsModel);
        //项目赞助机构
        List<ResultItem> spList = data.getItems("sponsorList");
        // The list is created before the emptiness check, so the model always gets a list object,
        // which is empty when sponsorList has no entries.
        List<PublicWelfareProjectsModel> projectsModels = new ArrayList<>();
        if (BeanUtils.isNotEmpty(spList)) {
            for (ResultItem spItem : spList) {
                // Each sponsor maps its logo, name and introduction onto the picture, title and
                // content slots of the shared model type.
                PublicWelfareProjectsModel projectsModel1 = new PublicWelfareProjectsModel();
                projectsModel1.setPic_url(spItem.getString("sponsorLogoPic"));
                projectsModel1.setTitle(spItem.getString("sponsorName"));
                projectsModel1.setContent(spItem.getString("sponsorIntroduce"));
                projectsModels.add(projectsModel1);
            }
        }
        model.setSponsorModels(projectsModels);
        //明星大使
        List<ResultItem> starList = data.getItems("starList");
        List<PublicWelfareProjectsModel> starModels = new ArrayList<>();
        if (BeanUtils.isNotEmpty(starList)) {
            for (ResultItem starItem : starList) {
                PublicWelfareProjectsModel starModel = new PublicWelfareProjectsModel();
                // Stars put starPic, starName and introduce into the same three slots that
                // sponsors use.
                starModel.setPic_url(starItem.getString("starPic"));
                starModel.setTitle(starItem.getString("starName"));
                starModel.setContent(starItem.getString("introduce"));
                starModels.add(starModel);
            }
        }
        model.setStarModels(starModels);
        // result.model is assigned only after every field and list is filled, so a throw earlier
        // in parsing leaves it untouched.
        result.model = model;
    }
}
