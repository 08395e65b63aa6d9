/*
 * Public fields on top of CommonResult for activity settings: a numeric status, paired has/is
 * flags for the before, middle, after and night share cards, share texts, a card title and
 * picture, and a daily consult limit held as a string.
 */
package com.brivonex.doctor.api.consult.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

public class ActivitySettingDataResult extends CommonResult {

    public int activityStatus;// 活动状态
    public String endWeiboShareContent;
    public boolean hasBeforeShare;
    public boolean isBeforeShare;
    public boolean hasMiddleShare;
    public boolean isMiddleShare;//中班卡
    public boolean hasAfterShare;
    public boolean isAfterShare;//收班卡
    public boolean hasNightShare;
    public boolean isNightShare;//夜班卡
    public String joinWeiboShareContent;//微博分享内容
    public String nightWeiboShareContent;
    public String dayConsultLimt;//一天咨询量
    public String playingWeiboContent;
    public String cardPic;
    public String cardTitle;

}
