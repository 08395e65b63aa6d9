package com.brivonex.doctor.commonlibrary.entity;

import java.io.Serializable;

/** An article the doctor can pick for a community activity: id, title, theme image, type (1 health science, 2 diary, 5 case) and whether it is ticked. */
public class SearchArticleModel implements Serializable {

    private String articleId;
    private String articleTitle;
    private String articleThemeImg;
    private int articleType;
    private boolean isCheck;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleThemeImg() {
        return articleThemeImg;
    }

    public void setArticleThemeImg(String articleThemeImg) {
        this.articleThemeImg = articleThemeImg;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
