package doctor.operations.promote.presenter.flow.contract;

import com.brivonex.doctor.commonlibrary.entity.WeixinPayModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.promote.api.flow.data.FlowTaskInfoResult;

/** The pay screen of a flow task: gold, Alipay or WeChat Pay, with a password or SMS check before gold is used. */
public interface PaymentView {

    void setPayPresenter(FlowDetailPresenter presenter);

    void showTaskInfo(FlowTaskInfoResult flowTaskInfo);

    void onGoldBalanceLoaded(int goldBalance, boolean hasPayPassword);

    /** 手机验证码通过 */
    void confirmPayment();

    void startAlipay(String orderInfo);

    void startWeixinPay(WeixinPayModel weixinPay);

    void onLoadEmpty();

    void onPayError(ErrorItem errorItem);

    /** 金币支付完成 */
    void onPaySuccess();

    void onPasswordVerified(boolean result);
}
