package app.core.doctor.article.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The drop-down of article types under a screen's title. It tells its listener when it opens
 * (STATE_OPEN, the title's arrow points up) and when it closes (STATE_CLOSED, down).
 */
public class ArticleTypePopupWindow extends PopupWindow {

    public static final int STATE_OPEN = 1;
    public static final int STATE_CLOSED = 2;

    public interface OnArrowStateListener {
        void onStateChanged(int status);
    }

    private OnArrowStateListener arrowStateListener;

    public ArticleTypePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        super.setOnDismissListener(() -> notifyState(STATE_CLOSED));
    }

    public void setOnArrowStateListener(OnArrowStateListener listener) {
        this.arrowStateListener = listener;
    }

    private void notifyState(int status) {
        if (arrowStateListener != null) {
            arrowStateListener.onStateChanged(status);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        notifyState(STATE_OPEN);
    }
}
