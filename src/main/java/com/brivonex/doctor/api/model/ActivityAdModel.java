/*
 * Pairs an ad photo with a link target and a link type, all set and read through plain accessors.
 */
package com.brivonex.doctor.api.model;

import com.brivonex.commbean.PhotoModel;

public class ActivityAdModel {
    private String linkTo;
    private String linkType;
    /**
     * The photo field keeps an m prefix, while its accessors drop it: getPhotoModel and
     * setPhotoModel.
     */
    private PhotoModel mPhotoModel;

    public String getLinkTo() {
        return linkTo;
    }

    public String getLinkType() {
        return linkType;
    }

    public PhotoModel getPhotoModel() {
        return mPhotoModel;
    }

    public void setLinkTo(String linkTo) {
        this.linkTo = linkTo;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setPhotoModel(PhotoModel photoModel) {
        mPhotoModel = photoModel;
    }
}
