/*
 * A serializable bean carrying the four pieces a share uses: an image, a message, a link and a
 * title. All are Strings, stored and returned unchanged by plain getters and setters.
 */
package com.brivonex.doctor.api.model;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

public class LoveActivityShareModel implements Serializable {
    private String img;
    private String shareMessage;
    /**
     * Null when never set; nothing here checks that it holds a URL.
     */
    private String shareUrl;
    private String title;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
