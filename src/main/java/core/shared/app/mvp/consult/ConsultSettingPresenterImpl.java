/*
 * Loading and saving each build their own ConsultSettingApi, set the field that request needs
 * (consultingType to load, setting to save) and run it. Both callbacks act only on the finishing
 * event and send failures to the view's onError. The presenter binds itself to the view in its
 * constructor, so no separate setup call is needed.
 */
package core.shared.app.mvp.consult;

import com.brivonex.doctor.api.consult.ConsultSettingApi;
import com.brivonex.doctor.api.model.ConsultSettingModel;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback.ResponseEvent;

/** Loads and saves the consult setting through ConsultSettingApi. */
public class ConsultSettingPresenterImpl implements ConsultSettingContract.ConsultSettingPresenter {

    private final ConsultSettingContract.ConsultSettingView view;

    public ConsultSettingPresenterImpl(ConsultSettingContract.ConsultSettingView view) {
        this.view = view;
        view.bindPresenter(this);
    }

    @Override
    public void loadSetting(int consultingType) {
        ConsultSettingApi api = new ConsultSettingApi(this, (o, event, result) -> {
            if (ResponseEvent.isFinish(event)) {
                if (result.isOkApi) {
                    // The loaded setting arrives as result.object and is cast to
                    // ConsultSettingModel.
                    view.onSettingLoaded((ConsultSettingModel) result.object);
                } else {
                    view.onError(result.errorItem);
                }
            }
        });
        api.consultingType = consultingType;
        api.exec();
    }

    @Override
    public void saveSetting(ConsultSettingModel setting) {
        ConsultSettingApi api = new ConsultSettingApi(this, (o, event, result) -> {
            if (ResponseEvent.isFinish(event)) {
                if (result.isOkApi) {
                    view.onSaveSuccess();
                } else {
                    view.onError(result.errorItem);
                }
            }
        });
        // Only the setting is filled in here; consultingType is not set on a save request.
        api.setting = setting;
        api.exec();
    }
}
