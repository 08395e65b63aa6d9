/*
 * Runs the SMS requests of the security check and of the phone change against the auth centre
 * through its own UserAuthApi client. A presenter built for the check screen sends and verifies a
 * code and reports to mCodeView. One built for the change screen binds the new number and reports
 * to mView. The field of the other screen stays null, so each callback checks for null first.
 */
package doctor.user.module.mvp.phone;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.NewClientInterceptor;
import com.brivonex.basenet.RxObserver;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.net.BaseRequest;
import com.brivonex.net.RxHttp;
import com.brivonex.service.app.AppConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import doctor.user.module.net.UserAuthApi;
import okhttp3.Interceptor;

/**
 * The SMS steps of the phone change, against the auth centre. Each constructor takes one view and
 * hands itself to it (attachPresenter / setPresenter); the callbacks reach only that view.
 * smsType "05" is the phone-change code, as in the mine part.
 */
public class PhoneUpdatePresenterImpl implements PhoneUpdateContract.Presenter, VerificationCodeContract.PhoneUpdatePresenter {

    private PhoneUpdateContract.View mView;
    private VerificationCodeContract.VerificationCodeView mCodeView;
    private final UserAuthApi mApi;

    /**
     * Every public constructor chains here, so each presenter builds its own client on the auth
     * base URL with a timeout of 20 for connect, read and write.
     */
    private PhoneUpdatePresenterImpl() {
        BaseRequest request = RxHttp.get().request(BaseBuildConfig.INSTANCE.getMidAuthBaseUrl());
        request.setConnectTimeout(20);
        request.setReadTimeout(20);
        request.setWriteTimeout(20);
        request.setInterceptors(new Interceptor[]{new NewClientInterceptor()});
        request.context(AppConfig.INSTANCE.getApplication());
        mApi = request.createApi(UserAuthApi.class);
    }

    public PhoneUpdatePresenterImpl(PhoneUpdateContract.View view) {
        this();
        mView = view;
        view.attachPresenter(this);
    }

    public PhoneUpdatePresenterImpl(VerificationCodeContract.VerificationCodeView view) {
        this();
        mCodeView = view;
        view.setPresenter(this);
    }

    @Override
    public void sendVerificationCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsType", "05");
        map.put("userType", "doctor");
        NetHelper.INSTANCE.toSubscribe(mApi.sendSms(json(map)), new Observer() {
            @Override
            public void onSucceed(Object data) {
                // The change-screen presenter also sends codes, but only the check screen is told
                // that the code went out.
                if (mCodeView != null) mCodeView.showVerificationTip();
            }
        });
    }

    @Override
    public void checkVerificationCode(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("checkNum", code);
        map.put("phone", phone);
        map.put("userType", "doctor");
        NetHelper.INSTANCE.toSubscribe(mApi.checkoutNum(json(map)), new Observer() {
            @Override
            public void onSucceed(Object data) {
                if (mCodeView != null) mCodeView.navigateNext();
            }
        });
    }

    @Override
    public void changePhone(String phone, String code) {
        // The loading state is shown before the request starts, and only on the change screen.
        if (mView != null) mView.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("checkNum", code);
        map.put("phone", phone);
        map.put("source", "android");
        map.put("userType", "doctor");
        NetHelper.INSTANCE.toSubscribe(mApi.bindPhone(json(map)), new Observer() {
            @Override
            public void onSucceed(Object data) {
                // The view receives the number it passed in, not a value from the server.
                if (mView != null) mView.updatePhone(phone);
            }
        });
    }

    /**
     * The map is serialized as one JSON object, for example {"phone":"…","userType":"doctor"}.
     */
    private static String json(Map<String, Object> map) {
        return new JSONObject(map).toString();
    }

    /** Errors go to whichever view this presenter serves, as an ErrorItem with the server's code. */
    private abstract class Observer extends RxObserver<Object> {
        @Override
        public void onError(int errorCode, String msg) {
            ErrorItem item = new ErrorItem(String.valueOf(errorCode), msg);
            // Only the view set by the constructor that was used is notified; the other field is
            // null.
            if (mView != null) mView.onError(item);
            if (mCodeView != null) mCodeView.onError(item);
        }
    }
}
