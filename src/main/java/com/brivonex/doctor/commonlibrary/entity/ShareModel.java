/*
 * Serializable holder of share content: title, text and image, one general link, a separate link
 * per channel and an int source type, all stored without checks.
 */
package com.brivonex.doctor.commonlibrary.entity;

import java.io.Serializable;

/** What a share shows and where each channel points. */
public class ShareModel implements Serializable {

    public String title;
    public String content;
    /**
     * img is kept as a string, so the form the image reference takes is left to the code that
     * reads it.
     */
    public String img;
    /**
     * This is the general link; the three fields after it each hold a separate link for one
     * channel, and each is null until set.
     */
    public String url;
    public String wechatUrl;
    public String friendUrl;
    public String copyUrl;
    /**
     * An int code whose values this class does not define; it is 0 when unset.
     */
    public int sourceType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWechatUrl() {
        return wechatUrl;
    }

    public void setWechatUrl(String wechatUrl) {
        this.wechatUrl = wechatUrl;
    }

    public String getFriendUrl() {
        return friendUrl;
    }

    public void setFriendUrl(String friendUrl) {
        this.friendUrl = friendUrl;
    }

    public String getCopyUrl() {
        return copyUrl;
    }

    public void setCopyUrl(String copyUrl) {
        this.copyUrl = copyUrl;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
