/*
 * Holds the charity home summary filled by LoveIndexDataApi. The two point values are ints, while
 * counts, amounts and states stay strings.
 */
package com.brivonex.doctor.api.love.data;

import com.brivonex.doctor.api.model.LoveActivityModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.List;

public class LoveIndexResult extends CommonResult {
    public String medalLevel;
    public int lovePoint;
    public String donateAmount;
    public int nextLevellovePoint;
    public String joinDateCount;
    public String commonWealActivityBannerPic;
    public String getPatientCount;
    public String exposureCount;
    public String joinHealthDayState;
    public String joinDoctorDayState;
    public String nextProgress;
    public boolean hasHistoryActivityRecord;
    /**
     * LoveIndexDataApi.parseData never sets this list, so it stays null unless some other step
     * fills it.
     */
    public List<LoveActivityModel> mActivityModels;

}
