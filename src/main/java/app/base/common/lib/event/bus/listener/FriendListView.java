package app.base.common.lib.event.bus.listener;

/**
 * A screen whose tabs report to it: a tab calls onEventReceived with a code and its data (a
 * count, a changed doctor, an article to forward).
 */
public interface FriendListView {
    void onEventReceived(Object data, int code);
}
