/*
 * A serializable bean for one list row: a grade, a loveNum count, a name, a picture URL and a
 * myself flag. Each is read and written unchanged through a getter and setter.
 */
package com.brivonex.doctor.api.model;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

public class PublicWelfareListModel implements Serializable {
    private String grade;
    /**
     * Held as text and not parsed.
     */
    private String loveNum;
    /**
     * A primitive flag, so it is false when the reply never sets it; it is read through isMyself.
     */
    private boolean myself;
    private String name;
    private String pic_url;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getLoveNum() {
        return loveNum;
    }

    public void setLoveNum(String loveNum) {
        this.loveNum = loveNum;
    }

    public boolean isMyself() {
        return myself;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
