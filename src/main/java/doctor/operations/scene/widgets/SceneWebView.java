package doctor.operations.scene.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for the activity descriptions that sit inside the detail screens' scroll views: it
 * takes the full height of its content, so the page scrolls with the screen instead of inside
 * itself.
 */
public class SceneWebView extends WebView {

    public SceneWebView(Context context) {
        super(context);
    }

    public SceneWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SceneWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
