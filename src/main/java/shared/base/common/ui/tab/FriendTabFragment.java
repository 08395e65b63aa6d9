package shared.base.common.ui.tab;

import androidx.fragment.app.Fragment;

import app.base.common.lib.event.bus.listener.FriendListView;

/** A tab of the doctor-friend screens: a fragment with the title its tab shows. */
public abstract class FriendTabFragment extends Fragment {
    private String title = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTabTitle(String title) {
        setTitle(title);
    }

    /** Hands an event to the screen holding the tab, when it listens. */
    public void sendEvent(Object data, int code) {
        if (getActivity() instanceof FriendListView) {
            ((FriendListView) getActivity()).onEventReceived(data, code);
        }
    }
}
