package doctor.operations.video.adapter;

/** Callbacks from the video lists' items to their screen. */
public interface TaskContract {
    interface FlowDetailCallback {
        /** type: what was pressed in the item (for the courseware list 0 delete, 1 open); data: its position. */
        void onItemClick(int type, Object data);
    }
}
