/*
 * Pairs the share view and presenter interfaces. The presenter sends a share request, and the view
 * learns of success or error.
 */
package com.brivonex.doctor.commonlibrary.presenter.share;

import com.brivonex.doctor.commonlibrary.presenter.BasePresenter;
import com.brivonex.doctor.commonlibrary.presenter.BaseView;

/**
 * 分享Contract
 **/

public class ShareContract {

    /**
     * Typed on BasePresenter, not on Presenter, so setPresenter hands the view a BasePresenter.
     * The view must cast it before it can call shareWeiBo.
     */
    public interface View extends BaseView<BasePresenter> {
        void shareSucceed();
    }

    public interface Presenter extends BasePresenter {

        void shareWeiBo(String shareType, String shareText, String brandArticleId);
    }
}
