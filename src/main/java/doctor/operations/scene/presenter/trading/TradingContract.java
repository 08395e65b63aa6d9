/*
 * Declares the contract for trading activity screens: three view roles (simple details, full
 * details with a consult list, and settings) that all share one Presenter type. The presenter
 * fetches or submits data and pushes results back through these view methods, while each view
 * receives its presenter through setPresenter.
 */
package doctor.operations.scene.presenter.trading;

import com.brivonex.doctor.commonlibrary.presenter.BasePresenter;
import com.brivonex.doctor.commonlibrary.presenter.BaseView;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import doctor.operations.scene.api.trading.data.ActiveDetailsResult;
import doctor.operations.scene.api.trading.data.SettingResult;
import com.brivonex.doctor.commonlibrary.entity.ConsultListModel;
import doctor.operations.scene.model.PublicWelFareSettingMode;

import java.util.List;

public interface TradingContract {

    interface DetailsSimpleView extends BaseView<Presenter>{

        public void setSimpleDetailsData(ActiveDetailsResult result);
    }

    interface DetailsView extends BaseView<Presenter>{

        /**
         * The type argument is the request type that was passed to getDtails, handed back
         * unchanged with the result.
         */
        public void setDetailsData(ActiveDetailsResult result, LoadStatus.DataReqType type);

        public void setConsultList(List<ConsultListModel> al);
    }

    interface SetttingView extends BaseView<Presenter>{

        public void setSettingData(SettingResult result);

        /**
         * The flag comes from the submit response; the setting, sign-up and cancel callbacks are
         * picked by the setType code given to setting.
         */
        public void settingSucceed(boolean isOK);

        public void cancelSignSucceed(boolean isOK);

        public void signUpSucceed(boolean isOK);
    }

    interface Presenter extends BasePresenter {

        public void getSimpleDetails(String tradingId);

        /**
         * Results and errors both go to DetailsView.
         */
        public void getDtails(String tradingId , LoadStatus.DataReqType type);

        public void getSettingData(String tradingId);

        public void getConsultData(String activityId);

        /**
         * The setType code "0", "1" or "2" selects which SetttingView callback reports the
         * outcome. A null settingMode sends only the activity id and code.
         */
        public void setting(PublicWelFareSettingMode settingMode,String activityId,String setType);

    }
}
