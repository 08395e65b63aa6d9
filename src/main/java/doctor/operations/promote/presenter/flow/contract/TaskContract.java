package doctor.operations.promote.presenter.flow.contract;

/** Callbacks from the flow task lists to their screen. */
public interface TaskContract {

    /** A forward record's actions on the task detail: 0 open its Weibo link, 1 its menu (appeal or the denied reason). */
    interface FlowDetailCallback {
        void onForwardItemAction(int type, Object data);
    }
}
