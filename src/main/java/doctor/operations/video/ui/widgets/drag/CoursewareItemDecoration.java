/*
 * Reserves four offsets, set once in the constructor, which RecyclerView asks for on each layout
 * of each child.
 */
package doctor.operations.video.ui.widgets.drag;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The same space (px) around every row. */
public class CoursewareItemDecoration extends RecyclerView.ItemDecoration {
    private final int left, top, right, bottom;

    public CoursewareItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // There is no position check, so edge rows get the full offsets too and neighbours are
        // split by bottom plus top: bottom 8 and top 8 give 16 px.
        outRect.set(left, top, right, bottom);
    }
}
