/*
 * Describes one share-target entry, such as a row in a share sheet. Every field is public and
 * plain, and getters/setters exist for most of them.
 */
package com.brivonex.doctor.commonlibrary.entity;

public class LinkShareModel {
    /**
     * Default value for link_type. In the code list beside that field, 3 is the copy-link entry,
     * so a new model starts as a copy-link target.
     */
    public static final int TYPE_LINK_HOME = 3;

    public int link_show;
    public String link_name;
    public String link_url;
    //1：微信好友，2：微信朋友圈，3：点击复制链接， 4：新浪微博
    public int link_type = TYPE_LINK_HOME;
    /**
     * Stored as int rather than boolean; this class checks no range.
     */
    public int link_canSelect;
    public int link_selected;
    public String link_describe;
    /**
     * Public with no getter or setter, unlike the other fields.
     */
    public String linkTAG;

    public int getLink_show() {
        return link_show;
    }

    public void setLink_show(int link_show) {
        this.link_show = link_show;
    }

    public String getLink_name() {
        return link_name;
    }

    public void setLink_name(String link_name) {
        this.link_name = link_name;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public int getLink_canSelect() {
        return link_canSelect;
    }

    public void setLink_canSelect(int link_canSelect) {
        this.link_canSelect = link_canSelect;
    }

    public int getLink_selected() {
        return link_selected;
    }

    public void setLink_selected(int link_selected) {
        this.link_selected = link_selected;
    }

    public String getLink_describe() {
        return link_describe;
    }

    public void setLink_describe(String link_describe) {
        this.link_describe = link_describe;
    }
}
