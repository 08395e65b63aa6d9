/*
 * Defines the six view roles of the trading screens and the single presenter interface that serves
 * all of them. Each view extends BaseView bound to the same Presenter, so one presenter type is
 * shared by the index list, index data, details, confirmation, setting and microblog screens. Each
 * screen calls only the presenter methods whose results come back to its own view.
 */
package com.brivonex.doctor.presenter.trading;

import android.text.SpannableStringBuilder;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.model.TradingModel;
import com.brivonex.doctor.api.trading.data.TradingBlogResult;
import com.brivonex.doctor.api.trading.data.TradingIndexListResult;
import com.brivonex.doctor.presenter.BasePresenter;
import com.brivonex.doctor.presenter.BaseView;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import java.util.List;

public interface TradingContract {

    interface View extends BaseView<Presenter> {

        void getIndexListDataSuccess(TradingIndexListResult result, LoadStatus.DataReqType dataReqType);
    }

    interface IndexDataView extends BaseView<Presenter> {

        void getIndexDataSuccess(TradingIndexListResult result);
    }

    interface DetailsView extends BaseView<Presenter> {

        void getDataSuccess(TradingModel model);

        void signUpSuccess();

        /**
         * Receives the same boolean that was passed to Presenter.authorization in
         * TradingPresenter, not a value read from the response.
         */
        void authorizationOnSuccess(boolean status);

        void onInitSuccess(TradingBlogResult tradingBlogResult);

    }

    interface ConfirmationView extends BaseView<Presenter> {

        void completeConfirmationSuccess();


    }

    interface SettingView extends BaseView<Presenter> {
        void settingSuccess(boolean status);
    }

    interface MicroblogView extends BaseView<Presenter> {
        void onInitSuccess(TradingBlogResult tradingBlogResult);

        void setDisplayBlog(SpannableStringBuilder spannableString);


        /**
         * In TradingPresenter the index is the arg1 field of the release response.
         */
        void onMicroBlogSuccess(int index);
    }

    interface Presenter extends BasePresenter {

        void getIndexListData(String type, int page, LoadStatus.DataReqType dataReqType);

        void getIndexData();

        void getDetailsData(String taskId);

        void signUpTrading(String taskId);

        /**
         * Only picture ids are sent here, so the photos must already be uploaded;
         * submitPhotographs uploads them first and then calls this method.
         */
        void completeConfirmation(String token, String feedBackContent, String taskType, List<PhotoModel> photoModels);

        void tradingSetting(boolean status);

        void requestType(String taskId);

        void MicroBlog(String taskId, String blogContent);

        void displayBlogStyle(String blogContent);

        void submitPhotographs(String id, String feedBackContent, String taskType, List<PhotoModel> photoModels);

        void authorization(boolean authorization, String taskId);
    }
}
