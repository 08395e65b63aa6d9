package doctor.operations.mutually.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The article body of the article detail: a WebView that tells its listener its drawn height (and
 * the height it started from) whenever its size changes, so the page can fold and unfold it.
 */
public class MutuallyWebView extends WebView {

    public interface OnWebViewHeightListener {
        void onHeightChanged(int height, int minHeight);
    }

    private OnWebViewHeightListener heightListener;
    private int minHeight = -1;

    public MutuallyWebView(Context context) {
        super(context);
    }

    public MutuallyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MutuallyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWebViewHeightListener(OnWebViewHeightListener listener) {
        this.heightListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (minHeight < 0) {
            minHeight = h;
        }
        if (heightListener != null) {
            heightListener.onHeightChanged(h, minHeight);
        }
    }
}
