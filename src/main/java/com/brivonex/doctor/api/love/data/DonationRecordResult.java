/*
 * Holds donation records for a charity project: a page of DonationRecordModel entries with hasNext
 * for paging, the total donateAmount as text, the project model and the exposure photos.
 */
package com.brivonex.doctor.api.love.data;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.model.DonationRecordModel;
import com.brivonex.doctor.api.model.PublicWelfareProjectsModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.List;

/**
 * 公益活动捐赠记录
 */
public class DonationRecordResult extends CommonResult {
    public boolean hasNext;
    public String donateAmount;
    public PublicWelfareProjectsModel projectsModel;
    public List<DonationRecordModel> mDatas;
    public List<PhotoModel> exposurePicsDatas;

}
