// Stand-in for ScrollableLayout (com.cpoopc.scrollablelayoutlib), which no registry serves:
// knows the inner list the layout hands the scroll to, and whether that list is at its top.
package com.cpoopc.scrollablelayoutlib;

import android.view.View;

public class ScrollableHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        mCurrentScrollableContainer = container;
    }

    public View getScrollableView() {
        return mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
    }

    /** True when there is no inner list, or it cannot scroll further up. */
    public boolean isTop() {
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
