/*
 * Records one video upload's state: row key, video id, local path, total and current upload
 * amounts, and last operation time. It implements Serializable so an instance can be passed or
 * stored as a whole.
 */
package com.brivonex.doctor.commonlibrary.db.entity;

import java.io.Serializable;

public class VideoDB implements Serializable {

  /**
   * A fixed serialVersionUID keeps serialized instances readable after compatible class changes.
   */
  private static final long serialVersionUID = 72477146660878L;

  private Long     id;//SQL数据库的id
  private String videoId;//视频id
  private String videoPath;//视频path
  private int allUploadNum;//总共上传量
  private int nowUploadNum;//当前上传量
  private long lastTime;//最后一次操作的时间
  public VideoDB() {
  }
  /**
   * Takes the arguments in field order; allUploadNum comes before nowUploadNum, and both are ints,
   * so swapping them compiles silently.
   */
  public VideoDB(Long id,String videoId,String videoPath,int allUploadNum,int nowUploadNum,long lastTime){
    this.id=id;
    this.videoId=videoId;
    this.videoPath=videoPath;
    this.allUploadNum=allUploadNum;
    this.nowUploadNum=nowUploadNum;
    this.lastTime=lastTime;
  }



  public int getAllUploadNum() {
    return allUploadNum;
  }

  public Long getId() {
    return id;
  }

  public long getLastTime() {
    return lastTime;
  }

  public int getNowUploadNum() {
    return nowUploadNum;
  }

  public String getVideoId() {
    return videoId;
  }

  public String getVideoPath() {
    return videoPath;
  }

  public void setAllUploadNum(int allUploadNum) {
    this.allUploadNum = allUploadNum;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setLastTime(long lastTime) {
    this.lastTime = lastTime;
  }

  public void setNowUploadNum(int nowUploadNum) {
    this.nowUploadNum = nowUploadNum;
  }

  public void setVideoId(String videoId) {
    this.videoId = videoId;
  }

  public void setVideoPath(String videoPath) {
    this.videoPath = videoPath;
  }
}
