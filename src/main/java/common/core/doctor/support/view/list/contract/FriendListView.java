package common.core.doctor.support.view.list.contract;

/**
 * A screen that hosts list fragments: a fragment hands a picked row (or a loaded summary) up with
 * a key saying what it is, and asks the screen to reload.
 */
public interface FriendListView {

    void reloadData();

    void onDataResult(Object result, int key);
}
