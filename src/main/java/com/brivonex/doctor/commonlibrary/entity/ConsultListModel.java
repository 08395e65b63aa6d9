/*
 * Serializable holder of one consultation row whose public fields are also reached through getters
 * and setters; it only stores values and does no checking or conversion.
 */
package com.brivonex.doctor.commonlibrary.entity;

import java.io.Serializable;

/** One consultation of a public-welfare activity: patient (picture, name, age, sex), question text and time, reply state and love points. */
public class ConsultListModel implements Serializable {

    public String id;
    public String pic_url;
    public String name;
    /**
     * Age is held as text, so no number parsing or range check happens here.
     */
    public String age;
    public String sex;
    /**
     * time is plain text, and this class imposes no date format on it.
     */
    public String time;
    public String content;
    /**
     * Both flags default to false until set, so an unfilled object reads as unreplied and not out
     * of date.
     */
    public boolean hasReply;
    public boolean questionOutOfDate;
    /**
     * experienceNum is a string, so any arithmetic on it needs parsing by the caller.
     */
    public String experienceNum;
    /**
     * An int code whose values this class does not define; it is 0 when unset.
     */
    public int activityStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isHasReply() {
        return hasReply;
    }

    public void setHasReply(boolean hasReply) {
        this.hasReply = hasReply;
    }

    public boolean isQuestionOutOfDate() {
        return questionOutOfDate;
    }

    public void setQuestionOutOfDate(boolean questionOutOfDate) {
        this.questionOutOfDate = questionOutOfDate;
    }

    public String getExperienceNum() {
        return experienceNum;
    }

    public void setExperienceNum(String experienceNum) {
        this.experienceNum = experienceNum;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }
}
