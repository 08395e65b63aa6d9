/*
 * A serializable bean for one project entry: a title, content text and three picture URLs
 * (pic_url, platform_pic_url, sponsorship_pic_url). All are Strings with getters and setters that
 * pass them through unchanged. LoveActivityModel holds one of these as projectsModel and lists of
 * them as sponsorModels and starModels.
 */
package com.brivonex.doctor.api.model;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

public class PublicWelfareProjectsModel implements Serializable {
    private String content;
    private String pic_url;
    /**
     * Separate from pic_url; each of the three picture fields is set on its own.
     */
    private String platform_pic_url;
    private String sponsorship_pic_url;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPlatform_pic_url() {
        return platform_pic_url;
    }

    public void setPlatform_pic_url(String platform_pic_url) {
        this.platform_pic_url = platform_pic_url;
    }

    public String getSponsorship_pic_url() {
        return sponsorship_pic_url;
    }

    public void setSponsorship_pic_url(String sponsorship_pic_url) {
        this.sponsorship_pic_url = sponsorship_pic_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
