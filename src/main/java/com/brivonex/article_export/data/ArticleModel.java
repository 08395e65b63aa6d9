/*
 * Serializable holder for one article: status, type and publish-mode codes, image objects with URL
 * strings alongside them, counters, tags, channels, questions and a template draft. Every accessor
 * reads or writes a single field directly, with no validation, conversion or copying. Callers
 * therefore keep related fields consistent themselves. The two constructors differ only in whether
 * the article type is set; otherwise it stays at its initializer value 2. Reference-typed fields
 * stay null until a setter is called.
 */
package com.brivonex.article_export.data;

import com.brivonex.commbean.DepartmentsModel;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.commbean.QuestionModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleModel implements Serializable {

	/**
	 * Fixed stream version for serialization. Changing it makes instances serialized earlier fail
	 * to deserialize with InvalidClassException. Writing an instance also writes the referenced
	 * ChannelModel list and OralTemplateDraftModel, and every other referenced type must also be
	 * Serializable or writeObject throws NotSerializableException.
	 */
	private static final long serialVersionUID = 8048327544272702643L;
	/**
	 * This code is a String, unlike the int codes below, so compare it with equals rather than ==.
	 */
	public static final String APP_EDIT = "5";

	/**
	 * STATUS_ codes are stored in ArticlStatus. The values skip 3 and 5, so test against the named
	 * constants instead of numeric ranges.
	 */
	public static final int STATUS_ALL = 7;
	public static final int STATUS_INIT = 0;
	public static final int STATUS_PUBLISHED = 1;
	public static final int STATUS_DEL = 2;
	public static final int STATUS_TIMING = 4;
	public static final int STATUS_DRAFT = 6;

	/**
	 * TYPE_ codes are stored in ArticleType. They are not contiguous and are not declared in
	 * numeric order: 19 is declared before 10.
	 */
	public static final int TYPE_ALL = 0;
	public static final int TYPE_SCIENCE = 1;
	public static final int TYPE_DIARY = 2;																/*症愈*/
	public static final int TYPE_PATIENT = 3;															/*患者日记*/
	public static final int TYPE_HOT = 4;
	public static final int TYPE_CASE = 5;																/*病例*/
	public static final int TYPE_BLOC = 7;																/*合作*/
	public static final int TYPE_LEARNING = 19;
	public static final int TYPE_VIDEO = 10;

	/**
	 * Each PUBLISH_ value equals a STATUS_ value: NOW 1 = PUBLISHED 1, TIMING 4 = TIMING 4, DRAFT
	 * 6 = DRAFT 6.
	 */
	public static final int PUBLISH_NOW = 1;
	public static final int PUBLISH_TIMING = 4;
	public static final int PUBLISH_DRAFT = 6;

	/**
	 * Placeholder title kept as a constant. setTitle and getTitle never substitute it, so a null
	 * or empty title stays exactly as set.
	 */
	public static final String DEFAULT_EMPTY_TITLE = "未命名文章标题";
	/**
	 * Values for selectType and subjectTaskType, both of which default to TYPE_ARTICLE_WEIBO.
	 */
	public static final int TYPE_ARTICLE_WEIBO = 1;
	public static final int TYPE_ARTICLE_JIU = 2;


	/**
	 * canSelect and select are independent flags; setSelect does not consult canSelect.
	 */
	private boolean canSelect;
	private boolean select;
	/**
	 * Boxed Long, so it is null until set, and unboxing a null getSQLId() into a long throws
	 * NullPointerException. SQLIdOld is held separately, and nothing here copies one into the
	 * other.
	 */
	private Long SQLId;
	private Long SQLIdOld;
	/**
	 * Each PhotoModel has a matching URL string below, for example themeImg and themImgUrl. The
	 * two are set independently, so updating one leaves the other unchanged.
	 */
	private com.brivonex.commbean.PhotoModel themeImg;
	private com.brivonex.commbean.PhotoModel themeImgPrimeval;
	private com.brivonex.commbean.PhotoModel themeImgBig;
	private com.brivonex.commbean.PhotoModel moodImg;
	private String themImgUrl;
	private String themImgPrimevalUrl;
	private String themImgBigUrl;
	private String moodImgUrl;
	private String content;
	private String questionId;
	private String comtyId;
	/**
	 * tagIds, label_post and tagIdList hold tags in three separate shapes, and none of them is
	 * derived from another.
	 */
	private String tagIds;
	/**更新单个标签时使用*/
	private String label_post;
	/**创建时带上所有标签id*/
	private ArrayList<String> tagIdList;
	private String time;
	/**
	 * Defaults to 2, which equals TYPE_DIARY; the int constructor overwrites it.
	 */
	private int ArticleType = 2;
	/**
	 * setArticlStatus stores any int without checking it against the STATUS_ constants.
	 */
	private int ArticlStatus = 0; // 0:init 1:published 2:deleted
	@Deprecated
	private String drPopId; //企业用户的所属医生的drPopId,已经废弃
	private String id;
	private String[] label;//医生个人标签
	/**
	 * The counts are kept as strings and may be null, so parse them before doing arithmetic.
	 * deliveryNum, by contrast, is an int that defaults to 0.
	 */
	private String praiseNum;
	private String readNum;
	private String commentNum;
	private String url;
	private int publishModel = PUBLISH_NOW;  //默认是立即发布
	private int deliveryNum;
	private String shareContent;
	private String title;
	private String publishTime;
	private boolean hasShareWeiboTT;
	private int activityType;
	private String activityId;
	private boolean hasLike;
	private String source;
	/**
	 * Kept apart from ArticlStatus: setting STATUS_DEL does not set this flag, and setting this
	 * flag does not change the status.
	 */
	private boolean del_flag;
	private String articleWebUrl;
	private boolean isWriteCase;
	private String caseHistory;
	private String subDiseaseType; // 疾病的二级标签，外诊布点使用
	private OralTemplateDraftModel templateData; // 外诊单模板
	private String json;
	/**
	 * Lists and arrays are held by reference. Setters keep the caller's object and getters return
	 * that same object, so changes made through either side show up in this model.
	 */
	private List<ChannelModel> mChannelModels;
	private List<QuestionModel> mQuestionModel;
	private DepartmentsModel mDepartmentsModel;
	private int gradeId;
	private boolean isEditorModel;
	private String firstPublishCommunityId;
	private boolean isExpand;//是否处于展开状态
	private boolean isUpdateByPC;
	/**
	 * selectType and subjectTaskType share a default but are read and written separately.
	 */
	private int selectType = TYPE_ARTICLE_WEIBO;
	private int subjectTaskType = TYPE_ARTICLE_WEIBO;//subjectTask任务类型
	private int resourceTypeNum;
	private String resourceName;

	/**
	 * Sets only the article type. All other fields keep their initializers, e.g. publishModel
	 * stays PUBLISH_NOW (1) and ArticlStatus stays STATUS_INIT (0).
	 */
	public ArticleModel(int articleType) {
		this.ArticleType = articleType;
	}

	/**
	 * Leaves ArticleType at 2 and every other field at its initializer.
	 */
	public ArticleModel() {

	}

	public String getActivityId() {
		return activityId;
	}

	public int getActivityType() {
		return activityType;
	}

	public int getArticlStatus() {
		return ArticlStatus;
	}

	public int getArticleType() {
		return ArticleType;
	}

	public String getArticleWebUrl() {
		return articleWebUrl;
	}

	public String getCaseHistory() {
		return caseHistory;
	}

	public List<ChannelModel> getChannelModels() {
		return mChannelModels;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public String getComtyId() {
		return comtyId;
	}

	public String getContent() {
		return content;
	}

	public int getDeliveryNum() {
		return deliveryNum;
	}

	public DepartmentsModel getDepartmentsModel() {
		return mDepartmentsModel;
	}

	public String getDrPopId() {
		return drPopId;
	}

	public String getFirstPublishCommunityId() {
		return firstPublishCommunityId;
	}

	public int getGradeId() {
		return gradeId;
	}

	public String getId() {
		return id;
	}

	public String getJson() {
		return json;
	}

	public String[] getLabel() {
		return label;
	}

	public String getLabel_post() {
		return label_post;
	}

	public PhotoModel getMoodImg() {
		return moodImg;
	}

	public String getMoodImgUrl() {
		return moodImgUrl;
	}

	public String getPraiseNum() {
		return praiseNum;
	}

	public int getPublishModel() {
		return publishModel;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public String getQuestionId() {
		return questionId;
	}

	public List<QuestionModel> getQuestionModel() {
		return mQuestionModel;
	}

	public String getReadNum() {
		return readNum;
	}

	public String getResourceName() {
		return resourceName;
	}

	public int getResourceTypeNum() {
		return resourceTypeNum;
	}

	public Long getSQLId() {
		return SQLId;
	}

	public Long getSQLIdOld() {
		return SQLIdOld;
	}

	public int getSelectType() {
		return selectType;
	}

	public String getShareContent() {
		return shareContent;
	}

	public String getSource() {
		return source;
	}

	public String getSubDiseaseType() {
		return subDiseaseType;
	}

	/**
	 * subjectId is declared after the methods at the end of the class, which Java allows for
	 * fields used in method bodies.
	 */
	public String getSubjectId() {
		return subjectId;
	}

	public int getSubjectTaskType() {
		return subjectTaskType;
	}

	public ArrayList<String> getTagIdList() {
		return tagIdList;
	}

	public String getTagIds() {
		return tagIds;
	}

	public OralTemplateDraftModel getTemplateData() {
		return templateData;
	}

	public String getThemImgBigUrl() {
		return themImgBigUrl;
	}

	public String getThemImgPrimevalUrl() {
		return themImgPrimevalUrl;
	}

	public String getThemImgUrl() {
		return themImgUrl;
	}

	public PhotoModel getThemeImg() {
		return themeImg;
	}

	public PhotoModel getThemeImgBig() {
		return themeImgBig;
	}

	public PhotoModel getThemeImgPrimeval() {
		return themeImgPrimeval;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public boolean isCanSelect() {
		return canSelect;
	}

	public boolean isDel_flag() {
		return del_flag;
	}

	public boolean isEditorModel() {
		return isEditorModel;
	}

	public boolean isExpand() {
		return isExpand;
	}

	public boolean isHasLike() {
		return hasLike;
	}

	public boolean isHasShareWeiboTT() {
		return hasShareWeiboTT;
	}

	public boolean isSelect() {
		return select;
	}

	public boolean isUpdateByPC() {
		return isUpdateByPC;
	}

	/**
	 * Reads a flag declared at the bottom of the class; it is false until setUserBrandDelivery is
	 * called.
	 */
	public boolean isUserBrandDelivery() {
		return isUserBrandDelivery;
	}

	public boolean isWriteCase() {
		return isWriteCase;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so this
	 * assignment targets the field without needing this.
	 */
	public void setArticlStatus(int articlStatus) {
		ArticlStatus = articlStatus;
	}

	public void setArticleType(int articleType) {
		ArticleType = articleType;
	}

	public void setArticleWebUrl(String articleWebUrl) {
		this.articleWebUrl = articleWebUrl;
	}

	public void setCanSelect(boolean canSelect) {
		this.canSelect = canSelect;
	}

	public void setCaseHistory(String caseHistory) {
		this.caseHistory = caseHistory;
	}

	public void setChannelModels(List<ChannelModel> channelModels) {
		mChannelModels = channelModels;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public void setComtyId(String comtyId) {
		this.comtyId = comtyId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDel_flag(boolean del_flag) {
		this.del_flag = del_flag;
	}

	public void setDeliveryNum(int deliveryNum) {
		this.deliveryNum = deliveryNum;
	}

	public void setDepartmentsModel(DepartmentsModel departmentsModel) {
		mDepartmentsModel = departmentsModel;
	}

	public void setDrPopId(String drPopId) {
		this.drPopId = drPopId;
	}

	public void setEditorModel(boolean editorModel) {
		isEditorModel = editorModel;
	}

	public void setExpand(boolean expand) {
		isExpand = expand;
	}

	public void setFirstPublishCommunityId(String firstPublishCommunityId) {
		this.firstPublishCommunityId = firstPublishCommunityId;
	}

	public void setGradeId(int gradeId) {
		this.gradeId = gradeId;
	}

	public void setHasLike(boolean hasLike) {
		this.hasLike = hasLike;
	}

	public void setHasShareWeiboTT(boolean hasShareWeiboTT) {
		this.hasShareWeiboTT = hasShareWeiboTT;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public void setLabel(String[] label) {
		this.label = label;
	}

	public void setLabel_post(String label_post) {
		this.label_post = label_post;
	}

	public void setMoodImg(PhotoModel moodImg) {
		this.moodImg = moodImg;
	}

	public void setMoodImgUrl(String moodImgUrl) {
		this.moodImgUrl = moodImgUrl;
	}

	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}

	/**
	 * The value is not checked against the PUBLISH_ constants, so any int is kept.
	 */
	public void setPublishModel(int publishModel) {
		this.publishModel = publishModel;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public void setQuestionModel(List<QuestionModel> questionModel) {
		mQuestionModel = questionModel;
	}

	public void setReadNum(String readNum) {
		this.readNum = readNum;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public void setResourceTypeNum(int resourceTypeNum) {
		this.resourceTypeNum = resourceTypeNum;
	}

	/**
	 * Accepts null, and getSQLId then returns null.
	 */
	public void setSQLId(Long SQLId) {
		this.SQLId = SQLId;
	}

	public void setSQLIdOld(Long SQLIdOld) {
		this.SQLIdOld = SQLIdOld;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public void setSelectType(int selectType) {
		this.selectType = selectType;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSubDiseaseType(String subDiseaseType) {
		this.subDiseaseType = subDiseaseType;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public void setSubjectTaskType(int subjectTaskType) {
		this.subjectTaskType = subjectTaskType;
	}

	/**
	 * Keeps the given list itself, so later changes by the caller show through getTagIdList.
	 */
	public void setTagIdList(ArrayList<String> tagIdList) {
		this.tagIdList = tagIdList;
	}

	public void setTagIds(String tagIds) {
		this.tagIds = tagIds;
	}

	public void setTemplateData(OralTemplateDraftModel templateData) {
		this.templateData = templateData;
	}

	public void setThemImgBigUrl(String themImgBigUrl) {
		this.themImgBigUrl = themImgBigUrl;
	}

	public void setThemImgPrimevalUrl(String themImgPrimevalUrl) {
		this.themImgPrimevalUrl = themImgPrimevalUrl;
	}

	public void setThemImgUrl(String themImgUrl) {
		this.themImgUrl = themImgUrl;
	}

	public void setThemeImg(PhotoModel themeImg) {
		this.themeImg = themeImg;
	}

	public void setThemeImgBig(PhotoModel themeImgBig) {
		this.themeImgBig = themeImgBig;
	}

	public void setThemeImgPrimeval(PhotoModel themeImgPrimeval) {
		this.themeImgPrimeval = themeImgPrimeval;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdateByPC(boolean updateByPC) {
		isUpdateByPC = updateByPC;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Writes only this flag; deliveryNum and the other fields are left unchanged.
	 */
	public void setUserBrandDelivery(boolean userBrandDelivery) {
		isUserBrandDelivery = userBrandDelivery;
	}

	public void setWriteCase(boolean writeCase) {
		isWriteCase = writeCase;
	}

	/**是否已被投放（对产品隐藏）*/
	private boolean isUserBrandDelivery;
	/**订阅的ID*/
	private String subjectId;
}
