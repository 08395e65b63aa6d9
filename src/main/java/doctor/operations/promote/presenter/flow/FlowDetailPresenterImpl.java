/*
 * Connects the flow market screens to FlowApi: each public method builds a request through
 * request(), adds its form parameters and calls exec, and the Done lambda branches on isOkApi to
 * the matching view's success or error callback. The six view fields are the only state; a
 * constructor fills just one of them, and each method talks to one fixed field, so a screen must
 * call only the methods whose view it passed in. The payment calls are independent requests; the
 * order between task info, balance, verification and payment is left to the PaymentView that makes
 * them.
 */
package doctor.operations.promote.presenter.flow;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import java.util.ArrayList;
import java.util.List;

import doctor.operations.promote.api.ApiProtocol;
import doctor.operations.promote.api.PromoteResult;
import doctor.operations.promote.api.article.CheckWeiBoShareApi;
import doctor.operations.promote.api.flow.FlowApi;
import doctor.operations.promote.api.flow.data.FlowDetailResult;
import doctor.operations.promote.api.flow.data.FlowResult;
import doctor.operations.promote.presenter.flow.contract.FlowDetailPresenter;
import doctor.operations.promote.presenter.flow.contract.FlowDetailView;
import doctor.operations.promote.presenter.flow.contract.FlowView;
import doctor.operations.promote.presenter.flow.contract.PaymentView;
import doctor.operations.promote.presenter.flow.contract.PromotionInformationView;
import doctor.operations.promote.presenter.flow.contract.ReasonEditView;
import doctor.operations.promote.presenter.flow.contract.TaskListView;

/**
 * One presenter for the flow screens, as PromotePresenter is for the rest of promote: each
 * constructor keeps one view and hands itself to that view, so a screen only gets the callbacks of
 * the calls it makes. Requests are legacy BaseRequests; their callbacks come on the main thread.
 */
public class FlowDetailPresenterImpl implements FlowDetailPresenter {

    /** Pay types sent with ApiProtocol.FLOW_PAY_API. */
    public static final String PAY_ALIPAY = "alipay";
    /**
     * PAY_GOLD orders go out with payMoney 0 and only a gold amount.
     */
    public static final String PAY_WEIXIN = "weixin";
    public static final String PAY_GOLD = "gold";

    /**
     * Exactly one of these is set per instance, by the constructor that was used; the others stay
     * null.
     */
    private FlowDetailView detailView;
    private PaymentView paymentView;
    private FlowView flowView;
    private ReasonEditView reasonView;
    private TaskListView taskListView;
    private PromotionInformationView informationView;

    public FlowDetailPresenterImpl(FlowDetailView view) {
        this.detailView = view;
        // Hands itself to the view so the screen can call back into this presenter.
        view.setPresenter(this);
    }

    public FlowDetailPresenterImpl(PaymentView view) {
        this.paymentView = view;
        // PaymentView takes the presenter through setPayPresenter rather than setPresenter.
        view.setPayPresenter(this);
    }

    public FlowDetailPresenterImpl(FlowView view) {
        this.flowView = view;
        view.setPresenter(this);
    }

    public FlowDetailPresenterImpl(ReasonEditView view) {
        this.reasonView = view;
        view.setPresenter(this);
    }

    public FlowDetailPresenterImpl(TaskListView view) {
        this.taskListView = view;
        view.setPresenter(this);
    }

    public FlowDetailPresenterImpl(PromotionInformationView view) {
        this.informationView = view;
        view.setPresenter(this);
    }

    /** Runs onDone with the result once the request has finished (success, error or cancel). */
    private interface Done {
        void on(FlowResult result);
    }

    private FlowApi request(String typeUrl, final Done onDone) {
        // The presenter itself is the request's tag.
        return new FlowApi(typeUrl, this, new IReturnCallback<FlowResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, FlowResult result) {
                // Events that are not a finish, and a null result, are dropped, so the view gets
                // no call for them.
                if (ResponseEvent.isFinish(event) && result != null) {
                    onDone.on(result);
                }
            }
        });
    }

    private static <T> List<T> orEmpty(List<T> list) {
        // A new empty list for null lets views iterate without checks; a non-null list is passed
        // on as the same instance.
        return list == null ? new ArrayList<T>() : list;
    }

    // ---- 首页 ----

    @Override
    public void loadIndex() {
        request(ApiProtocol.FLOW_INDEX_API, result -> {
            // The whole FlowResult goes to the index view, which reads the stats it needs.
            if (result.isOkApi) {
                detailView.showIndexStats(result);
            } else {
                detailView.onRequestError(result.errorItem);
            }
        }).exec();
    }

    @Override
    public void loadTasks() {
        request(ApiProtocol.FLOW_MY_TASK_API, result -> {
            if (result.isOkApi) {
                // Published and joined tasks arrive in one answer and are handed over together.
                detailView.showTaskLists(orEmpty(result.mFlowTaskPublish), orEmpty(result.mFlowTaskJoin));
            } else {
                detailView.onRequestError(result.errorItem);
            }
        }).exec();
    }

    @Override
    public void loadNewTasks(final LoadStatus.DataReqType reqType, int page, int pageSize) {
        request(ApiProtocol.FLOW_NEW_TASK_API, result -> {
            // Checked in order: an error first, then taskReceive, so a doctor who does not take
            // tasks gets the un-receive state even if a list came back.
            if (!result.isOkApi) {
                detailView.onRequestError(result.errorItem);
            } else if (!result.taskReceive) {
                // The doctor does not take new tasks: no list, the un-receive empty state instead.
                detailView.showUnReceiveEmpty();
            } else {
                // reqType is echoed back so the view can tell which kind of load this answer
                // belongs to.
                detailView.onTaskListLoaded(reqType, orEmpty(result.mFlowTaskNew), result.hasNext);
            }
        }).param("page", page).param("pageSize", pageSize).exec();
    }

    @Override
    public void getTaskList(int taskType, final LoadStatus.DataReqType reqType, int page, int pageSize) {
        request(ApiProtocol.FLOW_TASK_LIST_API, result -> {
            if (result.isOkApi) {
                // Unlike the new-task list, this also passes result.total besides the page.
                taskListView.onDataLoaded(result.total, reqType, orEmpty(result.mFlowTaskNew), result.hasNext);
            } else {
                taskListView.onError(result.errorItem);
            }
        }).param("taskType", taskType).param("page", page).param("pageSize", pageSize).exec();
    }

    // ---- 选择文章 ----

    @Override
    public void loadArticles(final LoadStatus.DataReqType reqType, int page, int pageSize) {
        request(ApiProtocol.FLOW_ARTICLE_LIST_API, result -> {
            if (result.isOkApi) {
                // Articles go to onDataLoaded and errors to onLoadError, both on the detail view.
                detailView.onDataLoaded(orEmpty(result.putOnArticleModels), reqType, result.hasNext);
            } else {
                detailView.onLoadError(result.errorItem);
            }
        }).param("page", page).param("pageSize", pageSize).exec();
    }

    @Override
    public void checkArticle(String mid) {
        // The check uses CheckWeiBoShareApi with its own PromoteResult, not FlowApi, but keeps the
        // same finish and non-null filter.
        CheckWeiBoShareApi api = new CheckWeiBoShareApi(this, new IReturnCallback<PromoteResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, PromoteResult result) {
                if (ResponseEvent.isFinish(event) && result != null) {
                    if (result.isOkApi) {
                        detailView.onArticleChecked();
                    } else {
                        detailView.onLoadError(result.errorItem);
                    }
                }
            }
        });
        api.mid = mid;
        api.exec();
    }

    // ---- 任务详情 ----

    @Override
    public void requestTaskDetail(final int requestCode, String taskId) {
        // requestCode is handed back unchanged so the view can match the answer to the call that
        // asked for it.
        request(ApiProtocol.FLOW_PUBLISH_DETAIL_API, result -> {
            if (result.isOkApi) {
                detailView.onTaskDetailLoaded(requestCode, result.mFlowDetailResult);
            } else {
                detailView.onLoadError(result.errorItem);
            }
        }).param("taskId", taskId).exec();
    }

    @Override
    public void requestForwardList(final int requestCode, final LoadStatus.DataReqType reqType, String taskId, int page, int pageSize) {
        request(ApiProtocol.FLOW_FORWARD_LIST_API, result -> {
            // An ok answer whose detail failed to parse also goes to onLoadError, with the
            // result's errorItem; hasNext comes from the detail, where FlowApi copied it.
            if (result.isOkApi && result.mFlowDetailResult != null) {
                detailView.onForwardListLoaded(requestCode, reqType, result.mFlowDetailResult, result.mFlowDetailResult.isHasNext());
            } else {
                detailView.onLoadError(result.errorItem);
            }
        }).param("taskId", taskId).param("page", page).param("pageSize", pageSize).exec();
    }

    @Override
    public void loadFlowDetail(final int requestCode, String taskId) {
        // Called before the request, so the loading state starts before any answer.
        flowView.onLoadStart();
        request(ApiProtocol.FLOW_JOIN_DETAIL_API, result -> {
            if (!result.isOkApi) {
                flowView.onLoadError(result.errorItem);
            } else if (result.mFlowDetailResult == null) {
                flowView.onFlowDetailEmpty(requestCode, null);
            } else {
                flowView.showFlowDetail(requestCode, result.mFlowDetailResult);
            }
        }).param("taskId", taskId).exec();
    }

    @Override
    public void forward(String taskId, String content) {
        // Forwarding reports to the detail view's onSuccess or showError, not to the load
        // callbacks.
        request(ApiProtocol.FLOW_FORWARD_API, result -> {
            if (result.isOkApi) {
                detailView.onSuccess();
            } else {
                detailView.showError(result.errorItem);
            }
        }).param("taskId", taskId).param("content", content).exec();
    }

    @Override
    public void submitReason(int reasonType, String transId, String taskId, String reason, int appeal) {
        // One Done serves both branches, so appeal and close report the same way to the reason
        // view.
        Done done = result -> {
            if (result.isOkApi) {
                reasonView.onSuccess();
            } else {
                reasonView.onError(result.errorItem);
            }
        };
        // Any reasonType other than 1 closes the task: reasonType 2 sends only taskId and reason,
        // and transId and appeal are not sent.
        if (reasonType == 1) {
            // 申诉一条转发；appeal 1 为要申诉
            request(ApiProtocol.FLOW_APPEAL_API, done).param("taskId", taskId).param("transId", transId)
                    .param("reason", reason).param("isAppeal", appeal).exec();
        } else {
            request(ApiProtocol.FLOW_CLOSE_TASK_API, done).param("taskId", taskId).param("reason", reason).exec();
        }
    }

    // ---- 支付 ----

    @Override
    public void loadTaskInfo(int requestCode, String taskId) {
        // With an information view the task info goes there; otherwise it goes to the payment
        // view, which also gets an empty state for a missing detail.
        if (informationView != null) {
            request(ApiProtocol.FLOW_TASK_INFO_API, result -> {
                if (result.isOkApi && result.mFlowTaskInfoResult != null) {
                    informationView.showTaskInfo(result.mFlowTaskInfoResult);
                } else {
                    informationView.onError(result.errorItem);
                }
            }).param("taskId", taskId).exec();
            // Returns so only one request is made for the information screen.
            return;
        }
        request(ApiProtocol.FLOW_TASK_INFO_API, result -> {
            if (!result.isOkApi) {
                paymentView.onPayError(result.errorItem);
            } else if (result.mFlowTaskInfoResult == null) {
                paymentView.onLoadEmpty();
            } else {
                paymentView.showTaskInfo(result.mFlowTaskInfoResult);
            }
        }).param("taskId", taskId).exec();
    }

    @Override
    public void loadGoldBalance() {
        request(ApiProtocol.FLOW_GOLD_BALANCE_API, result -> {
            if (result.isOkApi) {
                // goldNum and hasPassword are 0 and false when the answer lacks them, as FlowApi
                // reads them.
                paymentView.onGoldBalanceLoaded(result.goldNum, result.hasPassword);
            } else {
                paymentView.onPayError(result.errorItem);
            }
        }).exec();
    }

    @Override
    public void requestAlipayOrder(String taskId, long payMoney, long goldNum) {
        request(ApiProtocol.FLOW_PAY_API, result -> {
            // An ok answer with a null or empty orderInfo is still a failure, reported with a
            // local 获取支付宝订单失败 item; an error answer passes its own errorItem.
            if (result.isOkApi && result.orderInfo != null && !result.orderInfo.isEmpty()) {
                paymentView.startAlipay(result.orderInfo);
            } else {
                paymentView.onPayError(result.isOkApi ? new ErrorItem("", "获取支付宝订单失败") : result.errorItem);
            }
        }).param("taskId", taskId).param("payType", PAY_ALIPAY).param("payMoney", payMoney).param("goldNum", goldNum).exec();
    }

    @Override
    public void requestWeixinOrder(String taskId, long payMoney, long goldNum) {
        request(ApiProtocol.FLOW_PAY_API, result -> {
            // The WeChat order needs weixinPayModel, which FlowApi only fills when prepayid is
            // present.
            if (result.isOkApi && result.weixinPayModel != null) {
                paymentView.startWeixinPay(result.weixinPayModel);
            } else {
                paymentView.onPayError(result.isOkApi ? new ErrorItem("", "获取微信订单失败") : result.errorItem);
            }
        }).param("taskId", taskId).param("payType", PAY_WEIXIN).param("payMoney", payMoney).param("goldNum", goldNum).exec();
    }

    @Override
    public void payWithGold(String taskId, long goldNum) {
        // Gold payment needs no third-party step: success goes straight to onPaySuccess.
        request(ApiProtocol.FLOW_PAY_API, result -> {
            if (result.isOkApi) {
                paymentView.onPaySuccess();
            } else {
                paymentView.onPayError(result.errorItem);
            }
        }).param("taskId", taskId).param("payType", PAY_GOLD).param("payMoney", 0).param("goldNum", goldNum).exec();
    }

    /**
     * Both outcomes reach onPasswordVerified; the errorItem of a refused password is not passed
     * on.
     */
    @Override
    public void verifyPassword(String encodedPassword, String password) {
        // A wrong password is an error answer; only an accepted one reports true.
        request(ApiProtocol.FLOW_VERIFY_PASSWORD_API, result -> paymentView.onPasswordVerified(result.isOkApi))
                .param("password", encodedPassword).exec();
    }

    @Override
    public void sendVerificationCode(String phone) {
        // Success is silent: only a failed send reaches the view.
        request(ApiProtocol.FLOW_SEND_CODE_API, result -> {
            if (!result.isOkApi) {
                paymentView.onPayError(result.errorItem);
            }
        }).param("phone", phone).exec();
    }

    @Override
    public void verifyCode(String phone, String code) {
        request(ApiProtocol.FLOW_VERIFY_CODE_API, result -> {
            // A confirmed code leads straight to confirmPayment on the view.
            if (result.isOkApi) {
                paymentView.confirmPayment();
            } else {
                paymentView.onPayError(result.errorItem);
            }
        }).param("phone", phone).param("code", code).exec();
    }

    @Override
    public void saveTask(int editType, final String taskId, String mid, long buyFlow, long price, String endTime) {
        // Reports to the information view; editType, mid, buyFlow, price and endTime go out as
        // given, endTime as text.
        request(ApiProtocol.FLOW_SAVE_TASK_API, result -> {
            if (result.isOkApi) {
                // A new task gets its id from the answer; an edited one keeps its own.
                String savedId = result.mFlowTaskModel != null && result.mFlowTaskModel.getTaskId() != null
                        ? result.mFlowTaskModel.getTaskId() : taskId;
                // For example an answer with taskId T1 reports T1, and an answer without one
                // reports the taskId that was passed in.
                informationView.onTaskSaved(savedId);
            } else {
                informationView.onError(result.errorItem);
            }
        }).param("editType", editType).param("taskId", taskId).param("mid", mid).param("buyFlow", buyFlow)
                .param("price", price).param("endTime", endTime).exec();
    }
}
