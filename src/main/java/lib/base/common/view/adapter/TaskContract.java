package lib.base.common.view.adapter;

/** Callbacks of the doctor-friend lists' item buttons. */
public interface TaskContract {
    interface FlowDetailCallback {
        /** The forward button of an article: type says which list it is in. */
        default void onForwardClick(int type, Object item) {
        }

        /** The follow button of a row. */
        default void onCallback(int position, Object item) {
        }
    }
}
