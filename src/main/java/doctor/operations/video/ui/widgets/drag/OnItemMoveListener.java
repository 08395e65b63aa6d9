package doctor.operations.video.ui.widgets.drag;

/** A dragged list item moved from one position to another. */
public interface OnItemMoveListener {
    void onItemMove(int from, int to);
}
