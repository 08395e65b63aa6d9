package doctor.user.module.mvp.phone;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

/**
 * 安全校验：向当前绑定的手机号发送验证码，校验通过后进入下一步（更换手机号或密码）。
 */
public interface VerificationCodeContract {

    interface VerificationCodeView {
        void setPresenter(PhoneUpdatePresenter presenter);

        /** The code was sent: show where it went and start the countdown. */
        void showVerificationTip();

        /** The code was right. */
        void navigateNext();

        void onError(ErrorItem errorItem);
    }

    interface PhoneUpdatePresenter {
        void sendVerificationCode(String phone);

        void checkVerificationCode(String phone, String code);
    }
}
