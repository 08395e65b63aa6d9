/*
 * Holds the full detail of one task: identity, title and end time, status strings, totals, sponsor
 * and article lists, a Weibo link, and two forms of reward list. Every field has a plain getter
 * and setter with no validation; lists are stored and returned as the same references. The nested
 * RewardListBean wraps a single reward string for the simplified reward list.
 */
package doctor.operations.scene.model;

import java.util.List;

public class SubjectTradeDatailsModel {

	private String taskId;

	private String taskTitle;

	private String taskEndTime;

	/*
	 * 详情页的参与情况
	 */
	private String closeReason;

	// 九宫格
	private List<ArticleTypeModel> articleType;

	/*活动名称*/
	private String taskDescription;

	/**
	 * 话题状态
	 */

	private String doctorStatus;

	/**
	 * 新参与情况状态
	 */
	private String docTaskStatus;

	/*
	 * 是否是发布话题
	 */
	private boolean isPublishSubject;

	/*
	 * 金币总值
	 */
	private String totalGold;

	/*
	 * 曝光量具体数值
	 */
	private String exposureData;

	/*
	 * 话题下所有的赞助列表
	 */
	private List<StarSponsorModel> sponsorModels;

	/*
	 * 微博转发话题地址
	 */
	private String weiboUrl;

	/*
	 * 话题介绍，注意金币说明
	 */
	private String rewardNote;

	/*
	 * 新的奖励列表
	 */
	private List<SubjectRewardModel> reward;

	/**
	 * 类型
	 */
	private int actType = 1;

	/**
	 * 未完成提示
	 */
	private String noCompleteReason;

	/**
	 * 简洁化新的奖励列表
	 */
	private List<RewardListBean> rewardList;

	//专栏
	private List<SubjectArticleModel> articleList;

	/**
	 * actType starts at 1 rather than 0, so a model that never receives a type reports 1.
	 */
	public int getActType() {
		return actType;
	}

	public List<SubjectArticleModel> getArticleList() {
		return articleList;
	}

	public List<ArticleTypeModel> getArticleType() {
		return articleType;
	}

	public String getCloseReason() {
		return closeReason;
	}

	public String getDocTaskStatus() {
		return docTaskStatus;
	}

	public String getDoctorStatus() {
		return doctorStatus;
	}

	public String getExposureData() {
		return exposureData;
	}

	public String getNoCompleteReason() {
		return noCompleteReason;
	}

	/**
	 * reward holds structured SubjectRewardModel entries while rewardList holds RewardListBean
	 * strings; the two are set independently and either may be null.
	 */
	public List<SubjectRewardModel> getReward() {
		return reward;
	}

	public List<RewardListBean> getRewardList() {
		return rewardList;
	}

	public String getRewardNote() {
		return rewardNote;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it are visible through this
	 * model.
	 */
	public List<StarSponsorModel> getSponsorModels() {
		return sponsorModels;
	}

	public String getTaskDescription() {
		return taskDescription;
	}

	public String getTaskEndTime() {
		return taskEndTime;
	}

	public String getTaskId() {
		return taskId;
	}

	public String getTaskTitle() {
		return taskTitle;
	}

	public String getTotalGold() {
		return totalGold;
	}

	public String getWeiboUrl() {
		return weiboUrl;
	}

	/**
	 * Paired with setPublishSubject, so the bean property is named publishSubject even though the
	 * field is isPublishSubject.
	 */
	public boolean isPublishSubject() {
		return isPublishSubject;
	}

	public void setActType(int actType) {
		this.actType = actType;
	}

	public void setArticleList(List<SubjectArticleModel> articleList) {
		this.articleList = articleList;
	}

	public void setArticleType(List<ArticleTypeModel> articleType) {
		this.articleType = articleType;
	}

	public void setCloseReason(String closeReason) {
		this.closeReason = closeReason;
	}

	public void setDocTaskStatus(String docTaskStatus) {
		this.docTaskStatus = docTaskStatus;
	}

	/**
	 * The parameter is named differently, but it writes doctorStatus, the same field
	 * getDoctorStatus reads.
	 */
	public void setDoctorStatus(String docStatus) {
		this.doctorStatus = docStatus;
	}

	public void setExposureData(String exposureData) {
		this.exposureData = exposureData;
	}

	public void setNoCompleteReason(String noCompleteReason) {
		this.noCompleteReason = noCompleteReason;
	}

	public void setPublishSubject(boolean publishSubject) {
		isPublishSubject = publishSubject;
	}

	public void setReward(List<SubjectRewardModel> reward) {
		this.reward = reward;
	}

	public void setRewardList(List<RewardListBean> rewardList) {
		this.rewardList = rewardList;
	}

	public void setRewardNote(String rewardNote) {
		this.rewardNote = rewardNote;
	}

	public void setSponsorModels(List<StarSponsorModel> sponsorModels) {
		this.sponsorModels = sponsorModels;
	}

	public void setTaskDescription(String taskDescription) {
		this.taskDescription = taskDescription;
	}

	public void setTaskEndTime(String taskEndTime) {
		this.taskEndTime = taskEndTime;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setTaskTitle(String taskTitle) {
		this.taskTitle = taskTitle;
	}

	public void setTotalGold(String totalGold) {
		this.totalGold = totalGold;
	}

	public void setWeiboUrl(String weiboUrl) {
		this.weiboUrl = weiboUrl;
	}

	/**
	 * Static, so instances need no enclosing model; it is a separate type from
	 * SubjectTradeSimpleModel.RewardListBean despite the identical shape.
	 */
	public static class RewardListBean {

		private String reward;

		public String getReward() {
			return reward;
		}

		public void setReward(String reward) {
			this.reward = reward;
		}
	}
}
