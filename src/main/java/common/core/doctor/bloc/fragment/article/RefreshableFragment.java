package common.core.doctor.bloc.fragment.article;

/** A list page the host refreshes after a detail or share screen it opened returns. */
public interface RefreshableFragment {

    /** Reloads the list and brings the row at position back into view. */
    void updateCurrentPosition(int position);

    /** Reloads the list from its first page. */
    void refreshData();
}
