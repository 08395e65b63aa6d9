/*
 * Stores one locally saved article: the row key, text, type and status values, and cover images
 * kept as URLs and local paths in normal, large and original sizes. It also links the article to a
 * question, subject, case and activity. ArticleFactory fills it from an ArticleModel in
 * saveArticle and reads it back in getArticleList and getArticleBySubjectId. The class holds no
 * logic beyond its constructors, getters and setters.
 */
package com.brivonex.doctor.commonlibrary.db.entity;

public class ArticleDB {
  
  /**
   * Boxed Long, so it can be null. saveArticle sets it only when the model has a SQL id, and
   * deleteArticle removes rows by this key.
   */
  private Long id;//SQL数据库的id
  private String article_id;//文章id
  private String title;
  private String time;
  private String content;
  /**
   * saveArticle compares the model's type with ArticleModel.TYPE_DIARY to decide whether to set a
   * default cover.
   */
  private int type;//类型
  private String source;
  /**
   * getArticleList lists only rows whose value here is 6.
   */
  private int articleStatus;
  private int status;//状态
  /**
   * Remote cover URL; for diaries, saveArticle may fill it with a default even when no cover was
   * picked.
   */
  private String themImgUrl;//封面图片url
  /**
   * Local cover path; the readers rebuild a PhotoModel from it only when it is non-empty.
   */
  private String themImgPath;//封面图片
  private String themeImgPrimeval;//封面原图的url
  private String themeImgPathPrimeval;//封面原图
  
  private String themImgUrlBig;//封面图片url
  private String themImgPathBig;//封面图片

  //问题id
  private String questionId;
  /**
   * A null or empty value puts the row in getArticleList, and a non-empty value makes it reachable
   * through getArticleBySubjectId.
   */
  private String subjectId;
  private int selectType;
  private String moodImgUrl; //心情图片

  /**
   * Boxed so it can be null; both readers skip copying it when it is null.
   */
  private Boolean isWriteCase;
  private String caseHistory;
  private String activityId;
  /**
   * Starts at 0 for rows built with the no-argument constructor, until a setter changes it.
   */
  private int activityType = 0;

  public ArticleDB() {
  }

  /**
   * Parameter order differs from field order: selectType and moodImgUrl come before questionId and
   * subjectId. Positional callers must follow this signature, not the field list.
   */
  public ArticleDB(Long id, String article_id, String title, String time, String content, int type, String source,
                   int articleStatus, int status, String themImgUrl, String themImgPath, String themeImgPrimeval,
                   String themeImgPathPrimeval, String themImgUrlBig, String themImgPathBig, int selectType, String moodImgUrl,
                   String questionId, String subjectId, Boolean isWriteCase, String caseHistory, String activityId, int activityType) {
    this.id = id;
    this.article_id = article_id;
    this.title = title;
    this.time = time;
    this.content = content;
    this.type = type;
    this.source = source;
    this.articleStatus = articleStatus;
    this.status = status;
    this.themImgUrl = themImgUrl;
    this.themImgPath = themImgPath;
    this.themeImgPrimeval = themeImgPrimeval;
    this.themeImgPathPrimeval = themeImgPathPrimeval;
    this.themImgUrlBig = themImgUrlBig;
    this.themImgPathBig = themImgPathBig;
    this.selectType = selectType;
    this.moodImgUrl = moodImgUrl;


    this.questionId = questionId;
    this.subjectId = subjectId;
    this.isWriteCase = isWriteCase;
    this.caseHistory = caseHistory;
    this.activityId = activityId;
    this.activityType = activityType;
  }

  public String getActivityId() {
    return activityId;
  }

  public int getActivityType() {
    return activityType;
  }

  public int getArticleStatus() {
    return articleStatus;
  }

  public String getArticle_id() {
    return article_id;
  }

  public String getCaseHistory() {
    return caseHistory;
  }

  public String getContent() {
    return content;
  }

  public Long getId() {
    return id;
  }

  /**
   * May return null, so a caller that unboxes it to boolean must check first.
   */
  public Boolean getIsWriteCase() {
    return isWriteCase;
  }

  public String getMoodImgUrl() {
    return moodImgUrl;
  }

  public String getQuestionId() {
    return questionId;
  }

  public int getSelectType() {
    return selectType;
  }

  public String getSource() {
    return source;
  }

  public int getStatus() {
    return status;
  }

  public String getSubjectId() {
    return subjectId;
  }

  public String getThemImgPath() {
    return themImgPath;
  }

  public String getThemImgPathBig() {
    return themImgPathBig;
  }

  public String getThemImgUrl() {
    return themImgUrl;
  }

  public String getThemImgUrlBig() {
    return themImgUrlBig;
  }

  public String getThemeImgPathPrimeval() {
    return themeImgPathPrimeval;
  }

  public String getThemeImgPrimeval() {
    return themeImgPrimeval;
  }

  public String getTime() {
    return time;
  }

  public String getTitle() {
    return title;
  }

  public int getType() {
    return type;
  }

  public void setActivityId(String activityId) {
    this.activityId = activityId;
  }

  public void setActivityType(int activityType) {
    this.activityType = activityType;
  }

  public void setArticleStatus(int articleStatus) {
    this.articleStatus = articleStatus;
  }

  public void setArticle_id(String article_id) {
    this.article_id = article_id;
  }

  public void setCaseHistory(String caseHistory) {
    this.caseHistory = caseHistory;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setIsWriteCase(Boolean isWriteCase) {
    this.isWriteCase = isWriteCase;
  }

  public void setMoodImgUrl(String moodImgUrl) {
    this.moodImgUrl = moodImgUrl;
  }

  public void setQuestionId(String questionId) {
    this.questionId = questionId;
  }

  public void setSelectType(int selectType) {
    this.selectType = selectType;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setSubjectId(String subjectId) {
    this.subjectId = subjectId;
  }

  public void setThemImgPath(String themImgPath) {
    this.themImgPath = themImgPath;
  }

  public void setThemImgPathBig(String themImgPathBig) {
    this.themImgPathBig = themImgPathBig;
  }

  public void setThemImgUrl(String themImgUrl) {
    this.themImgUrl = themImgUrl;
  }

  public void setThemImgUrlBig(String themImgUrlBig) {
    this.themImgUrlBig = themImgUrlBig;
  }

  public void setThemeImgPathPrimeval(String themeImgPathPrimeval) {
    this.themeImgPathPrimeval = themeImgPathPrimeval;
  }

  public void setThemeImgPrimeval(String themeImgPrimeval) {
    this.themeImgPrimeval = themeImgPrimeval;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(int type) {
    this.type = type;
  }
}
