/*
 * Holds leaderboard data parsed by PublicWelfareListApi. That parse sets projectName to fixed text
 * and always leaves data as a list, which may be empty.
 */
package com.brivonex.doctor.api.love.data;

import com.brivonex.doctor.api.model.PublicWelfareListModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.List;

/**
 * 公益排行榜接口返回实体
 */
public class PublicWelfareListResult extends CommonResult {
    public String projectName;
    public String donateAmount;
    public String totalLovePoint;
    public String percentage;
    public List<PublicWelfareListModel> data;
}
