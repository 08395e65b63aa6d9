/*
 * Pages through donation records on a separate base URL, with the path record. It sends activityId
 * and pageNumber and reads back the total donated amount, the project details, exposure photos,
 * the donor list and whether more pages follow. Parsing matches DonationRecordApi key for key.
 * Only the endpoint differs, and getAid returns null instead of a fixed id.
 */
package com.brivonex.doctor.api.love;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.love.data.DonationRecordResult;
import com.brivonex.doctor.api.model.DonationRecordModel;
import com.brivonex.doctor.api.model.PublicWelfareProjectsModel;
import com.brivonex.doctor.commonlibrary.api.ApiProtocol;
import com.brivonex.doctor.commonlibrary.utils.ActivityUtils;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessDonationApi extends BaseRequest<DonationRecordResult> {

    public String activityId;//活动ID
    public String pageNumber;//页码

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return "record";
    }

    public BusinessDonationApi(Object tag, IReturnCallback<DonationRecordResult> callback) {
        super(tag, callback);
        // BASE_URL is replaced in the constructor after super runs, so it holds the business
        // address for anything this instance reads afterwards.
        BASE_URL = ApiProtocol.BASE_URL_BUSINNESS;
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
        // donateAmount stays a string and is not parsed, so unusual values pass through unchanged.
        result.donateAmount = data.getString("donateAmount");
        PublicWelfareProjectsModel projectsModel = new PublicWelfareProjectsModel();
        projectsModel.setTitle(data.getString("commonWealProjTitle"));
        projectsModel.setContent(data.getString("commonWealProjIntroduce"));
        projectsModel.setPic_url(data.getString("commonWealProjPic"));
        projectsModel.setSponsorship_pic_url(data.getString("sponsorLogoPic"));
        projectsModel.setPlatform_pic_url(data.getString("commonWealPlatformLogoPic"));
        result.projectsModel = projectsModel;
        // Each photo entry carries one id and four size variants: o fills the main url, s the
        // small one, m the medium one and b the large one.
        List<ResultItem> photoList = data.getItems("commonWealExposurePics");
        List<PhotoModel> photoModels = new ArrayList<>();
        if (BeanUtils.isNotEmpty(photoList)) {
            for (ResultItem photoItem : photoList) {
                PhotoModel photoModel = new PhotoModel();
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
                // recordId is stored through setDoctorId, so the model's doctor id holds the
                // record id here.
                model.setDoctorId(mItem.getString("recordId"));
                model.setName(mItem.getString("name"));
                model.setMoney(mItem.getString("amount"));
                datas.add(model);
            }
        }
        result.mDatas = datas;

        // hasNext is worked out by passing the whole data object straight to pageableCount.
        result.hasNext = ActivityUtils.pageableCount(data);
    }
}
