/*
 * Feeds every touch event the RecyclerView routes through this listener into one GestureDetector.
 * The detector's tap and long-press callbacks look up the row under the touch point and pass its
 * ViewHolder to the subclass's abstract methods. Nothing is reported for touches that land outside
 * every row.
 */
package doctor.operations.video.ui.widgets.drag;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Reports taps and long presses on a RecyclerView's rows, with the row's holder. */
public abstract class CoursewareTouchListener implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final GestureDetector detector;

    public CoursewareTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                RecyclerView.ViewHolder vh = holderAt(e);
                if (vh != null) {
                    onItemTap(vh);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                RecyclerView.ViewHolder vh = holderAt(e);
                if (vh != null) {
                    onItemLongPress(vh);
                }
            }
        });
    }

    /**
     * findChildViewUnder returns null over padding or the gaps between rows, and then no holder is
     * looked up.
     */
    private RecyclerView.ViewHolder holderAt(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // The detector only watches the stream; returning false leaves the events to the rows and
        // to scrolling and dragging.
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        detector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Called once the press has been held for the system's long-press timeout without lifting.
     */
    public abstract void onItemLongPress(RecyclerView.ViewHolder vh);

    public abstract void onItemTap(RecyclerView.ViewHolder vh);
}
