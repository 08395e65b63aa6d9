package com.lib.module.core.photo.edit;

import com.brivonex.commbean.PhotoModel;

import java.util.List;

/**
 * The picture mosaic page (a fragment) and the screen that hosts it: the page marks photos as
 * mosaicked (PhotoModel.STATUS_MOSAIC), tells the host after each change (PhotoListView) and hands
 * the list back when the doctor is done (FriendListView).
 */
public interface MosaicContract {

    /** The photos as the page holds them, marks included. */
    List<PhotoModel> getPhotoList();

    interface PhotoListView {
        /** A photo's mark changed; listener is the page. */
        void onPhotoListChanged(MosaicContract listener);
    }

    interface FriendListView {
        /** The doctor is done: tag is the edited list, code 0. */
        void submitPhotoList(Object tag, int code);
    }
}
