/*
 * Holds one commercial task as parsed from the server, along with nested interfaces of status,
 * type and reward codes. TradingIndexListApi fills one model per list item. TradingDetailsApi
 * fills a single model with extra fields such as the detailed description, close reason and
 * authorization text. Each parser leaves the fields it does not read at their defaults. Codes come
 * in both int and String forms, so check a field's type before comparing it with a constant.
 */
package com.brivonex.doctor.api.model;

public class TradingModel {
    /**
     * These are int codes 1 to 4. TRADING_START has the same value, 2, as the docTaskStatus
     * default.
     */
    public interface  TradingStatus {
        /*未开始*/
        int TRADING_SIGU = 1;
        /*正在进行*/
        int TRADING_START = 2;

        /*活动结束，待结算*/
        int TRADING_END = 3;

        /*活动下线*/
        int TRADING_OFF = 4;
    }

    /**
     * These are String codes, so compare them with equals rather than ==.
     */
    public interface TradingType {
        /*微博活动*/
        String WEIBO_TRADING = "1";
        /*其他活动*/
        String OTHER_TRADING = "2";
    }

    /**
     * These are the two actype values that TradingIndexListApi sends.
     */
    public interface TradingListType {
        /*进行中的活动*/
        String NEW_ACTIVITY = "new";
        /*历史活动*/
        String HISTORY_ACTIVITY = "history";
    }

    /**
     * These are String codes "1" to "9". The status field defaults to "1", the same value as
     * CAN_SIGN_UP.
     */
    public interface ActivityStatus {
        // 1：可报名2：待完成3：待确认4：未达成5：待结算6：已结算7已过期8已关闭9活动名额已满
        /*状态 1可报名*/
        String CAN_SIGN_UP = "1";
        /*状态 2待完成*/
        String TO_BE_COMPLETED = "2";
        /*状态3：待确认*/
        String TO_BE_CONFIRM = "3";
        /*状态4已结束（未达成）*/
        String UNDONE = "4";
        /*状态5待结算*/
        String TO_BE_SETTLED ="5";
        /*状态6已结算*/
        String HAS_BEEN_SETTLED = "6";
        /*状态7已过期*/
        String HAS_BEEN_EXPIRED ="7";
        /*状态8已关闭*/
        String HAS_BEEN_CLOSE = "8";
        /*状态9活动名额已满*/
        String QUOTA_IS_FULL = "9";

    }

    public interface WeiBoTradingType{
        /*可转让转发*/
        int FORWARDING_CAN = 1;
        /*不可转让转发*/
        int FORWARDING_CANNT =2;

        /*可转让原创*/
        int PRIMARY_CAN = 3;

        /*不可转让原创*/
        int PRIMARY_CANNT = 4;
    }

    /**
     * These are int codes 1 to 8. The tradeType default of 7 equals TRADE_OTHER.
     */
    public interface TradeType {
        /*微博转发*/
        int TRADE_WEIBO_FORWARD = 1;

        /*微博原创*/
        int TRADE_WEIBO_PRIMARY = 2;

        /*修改文章*/
        int TRADE_EDIT_ARTICLE = 3;

        /*临床采访*/
        int TRADE_INTERVIEW = 4;

        /*图文咨询*/
        int TRADE_CONSULT = 5;

        /*视频*/
        int TRADE_VIDEO = 6;

        /*其他活动*/
        int TRADE_OTHER = 7;

        int TRADE_SUBJECT = 8;
    }

    /**
     * GOLD is "1", the value both parsers test before cutting the reward amount at the first dot.
     * OTHER is "2", the same as the rewardType default.
     */
    public interface rewardTypes {
        /*金币*/
        String GOLD = "1";
        /*现金*/
        String MONEY = "money";
        /*其他*/
        String OTHER = "2";
    }

    public static final String TOP_CLICK = "top";

    public static final String BOTTOM_CLICK = "bottom";

    /*活动标题*/
    private String title;
    /*活动状态*/
    private String status = "1";
    /*点击位置*/
    private String clickType;
    /*活动截止时间*/
    private String time;
    /*活动结束时间*/
    private String endTime;
    /*奖励类型 1是金币*/
    private String rewardType = "2";
    /*奖励数量*/
    private String rewardNum;
    /*活动id*/
    private String id;
    /*活动说明*/
    private String description;
    /*活动主题图*/
    private String themePictureUrl;
    /*未完成原因*/
    private String noCompletedReason;
    /*任务类型*/
    private String type;
    /*活动详细说明*/
    private String taskDescribeDetailed;
    /*是否待确认*/
    private boolean isConfirmationCompleted;
    /*是否显示红点*/
    private boolean isShowRed;
    /*新版任务状态*/
    private int docTaskStatus = 2;
    /*微博任务子类型*/
    private String weiboTaskChildType;
    /*是否授权*/
    private boolean authorization;
    /*授权需要的内容*/
    private String authorizationDescribe;


    /**
     * Only TradingIndexListApi sets tradeType. A model built by TradingDetailsApi keeps 7 here and
     * carries the task type in the String field type instead.
     */
    private int tradeType = 7;

    /**
     * TradingIndexListApi sets this from docTaskStatus as an int. TradingDetailsApi puts
     * docTaskStatus into status as a String, so a detail model returns the default 2 here.
     */
    public int getDocTaskStatus() {
        return docTaskStatus;
    }

    public void setDocTaskStatus(int docTaskStatus) {
        this.docTaskStatus = docTaskStatus;
    }

    public String getWeiboTaskChildType() {
        return weiboTaskChildType;
    }

    public void setWeiboTaskChildType(String weiboTaskChildType) {
        this.weiboTaskChildType = weiboTaskChildType;
    }

    public boolean isConfirmationCompleted() {
        return isConfirmationCompleted;
    }

    public void setConfirmationCompleted(boolean confirmationCompleted) {
        isConfirmationCompleted = confirmationCompleted;
    }

    public String getTaskDescribeDetailed() {
        return taskDescribeDetailed;
    }

    public void setTaskDescribeDetailed(String taskDescribeDetailed) {
        this.taskDescribeDetailed = taskDescribeDetailed;
    }

    public boolean isShowRed() {
        return isShowRed;
    }

    public void setShowRed(boolean showRed) {
        isShowRed = showRed;
    }

    public String getNoCompletedReason() {
        return noCompletedReason;
    }

    public void setNoCompletedReason(String noCompletedReason) {
        this.noCompletedReason = noCompletedReason;
    }

    public String getThemePictureUrl() {
        return themePictureUrl;
    }

    public void setThemePictureUrl(String themePictureUrl) {
        this.themePictureUrl = themePictureUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Defaults to "1". The list parser fills status from doctorStatus and the detail parser from
     * docTaskStatus, so its meaning depends on which API built the model.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * TradingIndexListApi sets time and endTime from the same endTime key. TradingDetailsApi reads
     * time from actEndTime and endTime from endTime.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Defaults to "2". When it is "1", both parsers drop the decimal part of rewardNum, so "15.00"
     * becomes "15".
     */
    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(String rewardNum) {
        this.rewardNum = rewardNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClickType() {
        return clickType;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public boolean isAuthorization() {
        return authorization;
    }

    public void setAuthorization(boolean authorization) {
        this.authorization = authorization;
    }

    public String getAuthorizationDescribe() {
        return authorizationDescribe;
    }

    public void setAuthorizationDescribe(String authorizationDescribe) {
        this.authorizationDescribe = authorizationDescribe;
    }
}
