/*
 * Turns view requests into network API calls and routes each finished response back to one of
 * three screen types. Each constructor stores a single view and registers itself with that view
 * through setPresenter, so only that view field is non-null. Every request method builds an API
 * object with a callback, sets its request fields, then calls exec. The callback ignores events
 * that are not finish events. On a finished response it passes the result to the view on success,
 * or the error item to getError on failure.
 */
package doctor.operations.scene.presenter.trading;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import doctor.operations.scene.api.trading.ActiveADetailsApi;
import doctor.operations.scene.api.trading.ActiveSettingApi;
import doctor.operations.scene.api.trading.ActiveSimpleDetailsApi;
import doctor.operations.scene.api.trading.ActivitySettingSubmitApi;
import doctor.operations.scene.api.trading.ConsultListApi;
import doctor.operations.scene.api.trading.data.ActiveDetailsResult;
import doctor.operations.scene.api.trading.data.SettingResult;
import doctor.operations.scene.model.PublicWelFareSettingMode;

public class TradingPresenter implements TradingContract.Presenter{

    /**
     * Only one of these three view fields is set, by whichever constructor ran. Call only the
     * methods that report to that view; a method that reports to another view would reach a null
     * field.
     */
    public TradingContract.DetailsView mDetailsView;
    public TradingContract.DetailsSimpleView mDetailsSimpleView;
    public TradingContract.SetttingView mSettingView;

    public TradingPresenter(TradingContract.DetailsView detailsView) {
        this.mDetailsView = detailsView;
        mDetailsView.setPresenter(this);
    }

    public TradingPresenter(TradingContract.DetailsSimpleView simpleView) {
        this.mDetailsSimpleView = simpleView;
        mDetailsSimpleView.setPresenter(this);
    }

    public TradingPresenter(TradingContract.SetttingView settingView) {
        this.mSettingView = settingView;
        mSettingView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getSimpleDetails(String tradingId) {
        ActiveSimpleDetailsApi mActiveDetailsApi = new ActiveSimpleDetailsApi(this, new IReturnCallback<ActiveDetailsResult>() {
            @Override
            public void onReturn(Object userRef, ResponseEvent event, ActiveDetailsResult result) {
                // Progress or intermediate events fall through here with no view call. Only a
                // finish event reaches the view.
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (result.isOkApi) {
                        mDetailsSimpleView.setSimpleDetailsData(result);
                    }else{
                        mDetailsSimpleView.getError(result.errorItem);
                    }
                }

            }
        });
        // Request parameters are plain fields, so they must be assigned before exec sends the
        // call.
        mActiveDetailsApi.tradingId=tradingId;
        mActiveDetailsApi.exec();

    }

    @Override
    public void getDtails(String tradingId, LoadStatus.DataReqType type) {
        ActiveADetailsApi mActiveDetailsApi = new ActiveADetailsApi(this, new IReturnCallback<ActiveDetailsResult>() {
            @Override
            public void onReturn(Object userRef, ResponseEvent event, ActiveDetailsResult result) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (result.isOkApi) {
                        mDetailsView.setDetailsData(result,type);

                    }else{
                        mDetailsView.getError(result.errorItem);
                    }
                }

            }
        });
        mActiveDetailsApi.tradingId=tradingId;

        mActiveDetailsApi.exec();

    }

    @Override
    public void getSettingData(String tradingId) {
        ActiveSettingApi mActiveSettingApi = new ActiveSettingApi(this, new IReturnCallback<SettingResult>() {
            @Override
            public void onReturn(Object userRef, ResponseEvent event, SettingResult result) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (result.isOkApi) {
                        mSettingView.setSettingData(result);
                    }else{
                        mSettingView.getError(result.errorItem);
                    }
                }

            }
        });
        mActiveSettingApi.tradingId=tradingId;
        mActiveSettingApi.exec();

    };

    @Override
    public void getConsultData(String activityId) {
        ConsultListApi mConsultListApi = new ConsultListApi(this, new IReturnCallback<ActiveDetailsResult>() {
            @Override
            public void onReturn(Object userRef, ResponseEvent event, ActiveDetailsResult result) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (result.isOkApi) {
                        mDetailsView.setConsultList(result.consultListModels);
                    }else{
                        mDetailsView.getError(result.errorItem);
                    }
                }
            }
        });
        mConsultListApi.activityId=activityId;
        mConsultListApi.exec();
    }

    @Override
    public void setting(PublicWelFareSettingMode settingMode,String activityId,String setType) {
        ActivitySettingSubmitApi mActivitySettingSubmitApi = new ActivitySettingSubmitApi(this, new IReturnCallback<CommonResult>() {
            @Override
            public void onReturn(Object userRef, ResponseEvent event, CommonResult result) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (result.isOkApi) {
                        // An unknown code such as "3" still sends the request, but a successful
                        // response calls no view method at all.
                        switch (setType){
                            case "0":
                                mSettingView.cancelSignSucceed(result.booleanArg1);
                                break;
                            case "1":
                                mSettingView.signUpSucceed(result.booleanArg1);
                                break;
                            case "2":
                                mSettingView.settingSucceed(result.booleanArg1);
                                break;
                            default:
                                break;
                        }
                    }else{
                        mSettingView.getError(result.errorItem);
                    }
                }
            }
        });
        mActivitySettingSubmitApi.activityId=activityId;
        // The setType code is also sent to the server as the descript field. This lets one submit
        // endpoint serve all three actions.
        mActivitySettingSubmitApi.descript = setType;
        // When settingMode is empty, only activityId and descript are sent.
        if (BeanUtils.isNotEmpty(settingMode)){
            mActivitySettingSubmitApi.dayConsultNum = settingMode.getDoctorDayConsultLimt();
            mActivitySettingSubmitApi.middleContent = settingMode.getPlayingWeiboContent();
            mActivitySettingSubmitApi.beforeContent= settingMode.getJoinWeiboShareContent();
            // Boolean flags go out as "1"/"0" strings. For example, isBeforeShare true becomes "1"
            // and isMiddleShare false becomes "0".
            if (settingMode.isBeforeShare()){
                mActivitySettingSubmitApi.isBeforeShare = "1";
            }else{
                mActivitySettingSubmitApi.isBeforeShare = "0";
            }
            if (settingMode.isMiddleShare()){
                mActivitySettingSubmitApi.isMiddleShare = "1";
            }else{
                mActivitySettingSubmitApi.isMiddleShare = "0";
            }
        }
        mActivitySettingSubmitApi.exec();
    }
}
