package com.brivonex.doctor.sdk.base.ui.mvp;

/**
 * A screen whose photo fragments report taps back to it: models is the tapped photo slot and
 * mode 1 asks for a new photo, any other mode previews the slot's photo.
 */
public interface BaseView {

    void onPhotoClick(Object models, int mode);
}
