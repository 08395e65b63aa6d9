/*
 * Contract of the phone change screen: its view shows progress, the new number or errors, and its
 * presenter sends the code and performs the change.
 */
package doctor.user.module.mvp.phone;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

/**
 * 更换手机号：向新手机号发送验证码，再以新手机号和验证码完成更换。
 */
public interface PhoneUpdateContract {

    /**
     * Implemented by the screen that enters the new number and the code.
     */
    interface View {
        void attachPresenter(Presenter presenter);

        /** The server bound the new number. */
        void updatePhone(String phoneNumber);

        void onError(ErrorItem item);

        void showLoading();
    }

    /**
     * Implemented by PhoneUpdatePresenterImpl.
     */
    interface Presenter {
        void sendVerificationCode(String phone);

        void changePhone(String phone, String code);
    }
}
