/*
 * Holds one patient row: a nullable Long key plus string fields for the user's id, real name, head
 * image, label, note and where the patient came from. It has a no-argument constructor, a full
 * constructor and one getter and setter per field, and no logic of its own.
 */
package com.brivonex.doctor.commonlibrary.db.entity;

public class PatientDB {
  /**
   * Boxed Long, so unlike a primitive it can hold null.
   */
  private Long id;// SQL数据库的id
  private String objID;
  private String userId;
  private String userRealName;
  private String userHeadImg;
  private String userLabel;
  private String userNote;
  private String fromTypes;
  private String from_first;

  public PatientDB() {
  }

  /**
   * Takes the fields positionally in declaration order. Adjacent string parameters such as
   * fromTypes and from_first can be swapped without any compiler error, so callers must keep the
   * order.
   */
  public PatientDB(Long id, String objID, String userId, String userRealName, String userHeadImg, String userLabel,
                   String userNote, String fromTypes, String from_first) {
    this.id = id;
    this.objID = objID;
    this.userId = userId;
    this.userRealName = userRealName;
    this.userHeadImg = userHeadImg;
    this.userLabel = userLabel;
    this.userNote = userNote;
    this.fromTypes = fromTypes;
    this.from_first = from_first;
  }

  public String getFromTypes() {
    return fromTypes;
  }

  public String getFrom_first() {
    return from_first;
  }

  public Long getId() {
    return id;
  }

  public String getObjID() {
    return objID;
  }

  public String getUserHeadImg() {
    return userHeadImg;
  }

  public String getUserId() {
    return userId;
  }

  public String getUserLabel() {
    return userLabel;
  }

  public String getUserNote() {
    return userNote;
  }

  public String getUserRealName() {
    return userRealName;
  }

  public void setFromTypes(String fromTypes) {
    this.fromTypes = fromTypes;
  }

  public void setFrom_first(String from_first) {
    this.from_first = from_first;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setObjID(String objID) {
    this.objID = objID;
  }

  public void setUserHeadImg(String userHeadImg) {
    this.userHeadImg = userHeadImg;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setUserLabel(String userLabel) {
    this.userLabel = userLabel;
  }

  public void setUserNote(String userNote) {
    this.userNote = userNote;
  }

  public void setUserRealName(String userRealName) {
    this.userRealName = userRealName;
  }
}
