/*
 * A RelativeLayout that keeps every touch gesture for itself. Because interception always returns
 * true, events go to this layout's own onTouchEvent.
 */
package doctor.operations.scene.widgets.relativelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class EventSceneRelativeLayout extends RelativeLayout {

    /**
     * The three constructors only forward to RelativeLayout, for creation from code or from XML.
     */
    public EventSceneRelativeLayout(Context context) {
        super(context);
    }

    public EventSceneRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventSceneRelativeLayout(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Intercepts every touch event so child views never receive them.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
