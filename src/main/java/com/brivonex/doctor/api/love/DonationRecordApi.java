/*
 * Pages through the donation records of an activity. It sends activityId and pageNumber through
 * the doCommonwealAction path, then fills DonationRecordResult with the total amount, one project
 * model, the exposure photos, one DonationRecordModel per donor and a hasNext flag.
 * BusinessDonationApi parses the same keys in the same way, but posts to the record path on its
 * own base URL.
 */
package com.brivonex.doctor.api.love;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.love.data.DonationRecordResult;
import com.brivonex.doctor.api.model.DonationRecordModel;
import com.brivonex.doctor.api.model.PublicWelfareProjectsModel;
import com.brivonex.doctor.commonlibrary.utils.ActivityUtils;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;

public class DonationRecordApi extends BaseRequest<DonationRecordResult> {

    public String activityId;
    public String pageNumber;

    @Override
    public String getAid() {
        return "237";
    }

    @Override
    public String getTypeURL() {
        return "/doCommonwealAction";
    }

    public DonationRecordApi(Object tag, IReturnCallback<DonationRecordResult> callback) {
        super(tag, callback);
    }

    @Override
    public DonationRecordResult getResultObj() {
        return new DonationRecordResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("activityId", activityId);
        requestParam.put("pageNumber", pageNumber);
    }

    @Override
    public void parseData(DonationRecordResult result, ResultItem item) {
        ResultItem data = item.getItem("data");
        result.donateAmount = data.getString("donateAmount");
        // Project title, introduction and picture, plus the sponsor and platform logos, are flat
        // keys on data and are bundled into one model here.
        PublicWelfareProjectsModel projectsModel = new PublicWelfareProjectsModel();
        projectsModel.setTitle(data.getString("commonWealProjTitle"));
        projectsModel.setContent(data.getString("commonWealProjIntroduce"));
        projectsModel.setPic_url(data.getString("commonWealProjPic"));
        projectsModel.setSponsorship_pic_url(data.getString("sponsorLogoPic"));
        projectsModel.setPlatform_pic_url(data.getString("commonWealPlatformLogoPic"));
        result.projectsModel = projectsModel;
        List<ResultItem> photoList = data.getItems("commonWealExposurePics");
        // The list is always created, so exposurePicsDatas is empty rather than null when there
        // are no photos.
        List<PhotoModel> photoModels = new ArrayList<>();
        if (BeanUtils.isNotEmpty(photoList)) {
            for (ResultItem photoItem : photoList) {
                PhotoModel photoModel = new PhotoModel();
                // picId is the id. oPicId, sPicId, mPicId and bPicId fill the main, small, medium
                // and large urls, in that order.
                photoModel.setPic_Id(photoItem.getString("picId"));
                photoModel.setUrl(photoItem.getString("oPicId"));
                photoModel.setUrl_small(photoItem.getString("sPicId"));
                photoModel.setUrl_medium(photoItem.getString("mPicId"));
                photoModel.setUrl_large(photoItem.getString("bPicId"));
                photoModels.add(photoModel);
            }
        }
        result.exposurePicsDatas = photoModels;

        List<ResultItem> listItem = data.getItems("donateRecords");
        List<DonationRecordModel> datas = new ArrayList<>();
        if (BeanUtils.isNotEmpty(listItem)) {
            for (ResultItem mItem : listItem) {
                DonationRecordModel model = new DonationRecordModel();
                model.setPic_url(mItem.getString("headPhoto"));
                // recordId goes into the doctor id slot, so code that reads getDoctorId here gets
                // the record id.
                model.setDoctorId(mItem.getString("recordId"));
                model.setName(mItem.getString("name"));
                // donateAmount is read separately and is not summed from these amounts.
                model.setMoney(mItem.getString("amount"));
                datas.add(model);
            }
        }
        result.mDatas = datas;

        // hasNext depends on pageableCount reading the whole data object. Nothing here inspects
        // pageNumber.
        result.hasNext = ActivityUtils.pageableCount(data);
    }
}
