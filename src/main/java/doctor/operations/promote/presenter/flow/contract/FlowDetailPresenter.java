package doctor.operations.promote.presenter.flow.contract;

import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

/**
 * The flow market's (流量扶持) presenter: one presenter serves every flow screen, each screen's view
 * getting only the callbacks of the calls it makes. Paging follows the screens: page starts at 1.
 */
public interface FlowDetailPresenter {

    /** 流量市场首页：我发布的、我参与的、累计曝光与金币 */
    void loadIndex();

    /** 首页：我发布的与我参与的任务（各自一段） */
    void loadTasks();

    /** 首页：新的任务，分页 */
    void loadNewTasks(LoadStatus.DataReqType reqType, int page, int pageSize);

    /** 我发布的（0）或我参与的（1）任务列表，分页 */
    void getTaskList(int taskType, LoadStatus.DataReqType reqType, int page, int pageSize);

    /** 可推广的文章（已发到微博的文章），分页 */
    void loadArticles(LoadStatus.DataReqType reqType, int page, int pageSize);

    /** 检查文章对应的微博（mid）是否还在 */
    void checkArticle(String mid);

    /** 发布者看到的任务详情；requestCode 原样交回页面 */
    void requestTaskDetail(int requestCode, String taskId);

    /** 发布者看到的转发记录，分页 */
    void requestForwardList(int requestCode, LoadStatus.DataReqType reqType, String taskId, int page, int pageSize);

    /** 参与者看到的任务详情 */
    void loadFlowDetail(int requestCode, String taskId);

    /** 参与任务：带评论转发到微博 */
    void forward(String taskId, String content);

    /** 关闭任务（type 0）或申诉一条转发（type 1）的原因 */
    void submitReason(int reasonType, String transId, String taskId, String reason, int appeal);

    /** 待支付任务的投放信息 */
    void loadTaskInfo(int requestCode, String taskId);

    /** 金币余额与是否设了支付密码 */
    void loadGoldBalance();

    /** 支付宝订单：payMoney 由支付宝付，goldNum 由金币抵扣 */
    void requestAlipayOrder(String taskId, long payMoney, long goldNum);

    /** 微信订单：payMoney 由微信付，goldNum 由金币抵扣 */
    void requestWeixinOrder(String taskId, long payMoney, long goldNum);

    /** 全部由金币支付 */
    void payWithGold(String taskId, long goldNum);

    /** 校验登录密码（encodedPassword 为加密后的密码） */
    void verifyPassword(String encodedPassword, String password);

    /** 给登录手机号发验证码 */
    void sendVerificationCode(String phone);

    /** 校验手机验证码，通过后确认支付 */
    void verifyCode(String phone, String code);

    /**
     * 保存推广信息：新建（editType 1，mid 为所选文章的微博）或修改（2 待支付，3 其他状态，taskId）任务，
     * 曝光量 buyFlow、价格 price（金币）与结束日期 endTime。
     */
    void saveTask(int editType, String taskId, String mid, long buyFlow, long price, String endTime);
}
