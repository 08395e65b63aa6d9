package core.shared.app.mvp.consult;

import com.brivonex.doctor.api.model.ConsultSettingModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import java.util.List;

/** The consult setting screen: loading the doctor's setting and saving it. */
public interface ConsultSettingContract {

    interface ConsultSettingPresenter {
        void loadSetting(int consultingType);

        void saveSetting(ConsultSettingModel setting);
    }

    interface ConsultSettingView {
        void bindPresenter(ConsultSettingPresenter presenter);

        void onSettingLoaded(ConsultSettingModel setting);

        void onSaveSuccess();

        void onError(ErrorItem item);

        /** List hooks of the shared list view contract; this screen has no list. */
        void onListHook(List<String> data);

        void onEmptyHook();
    }
}
