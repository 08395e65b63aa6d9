// Stand-in for HighLight (zhy.com.highlight.HighLight), not served by any registry: a guide
// overlay over an activity. Each addHighLight names a view of the activity and a tip layout; the
// tip is placed by its OnPosCallback. With enableNext the tips show one at a time (next()); a tap
// on the overlay calls the click callback and, with autoRemove, removes the overlay (or moves on
// to the next tip). Written from the calls of StudioGuideDialog and PromoteIndexActivity.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.shape.RectLightShape;

public class HighLight {
    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    public interface OnLayoutCallback {
        void onLayouted();
    }

    public interface OnClickCallback {
        void onClick();
    }

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    private static class ViewPosInfo {
        int viewId;
        int layoutId;
        OnPosCallback posCallback;
        RectLightShape shape;
    }

    private final Context context;
    private final List<ViewPosInfo> infos = new ArrayList<>();
    private boolean autoRemove = true;
    private boolean intercept = true;
    private boolean next;
    private int position = -1;
    private FrameLayout overlay;
    private OnClickCallback clickCallback;
    private OnLayoutCallback layoutCallback;

    public HighLight(Context context) {
        this.context = context;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight enableNext() {
        this.next = true;
        return this;
    }

    public HighLight setClickCallback(OnClickCallback callback) {
        this.clickCallback = callback;
        return this;
    }

    /** The callback runs once the activity's views are laid out; tips are usually added there. */
    public HighLight setOnLayoutCallback(OnLayoutCallback callback) {
        this.layoutCallback = callback;
        ViewGroup content = content();
        if (content != null && callback != null) content.post(callback::onLayouted);
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, RectLightShape lightShape) {
        ViewPosInfo info = new ViewPosInfo();
        info.viewId = viewId;
        info.layoutId = decorLayoutId;
        info.posCallback = onPosCallback;
        info.shape = lightShape == null ? new RectLightShape() : lightShape;
        infos.add(info);
        return this;
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null;
    }

    /** True while a further tip remains after the one showing. */
    public boolean isNext() {
        return next && position + 1 < infos.size();
    }

    public HighLight show() {
        ViewGroup content = content();
        if (content == null || infos.isEmpty()) return this;
        if (overlay == null) {
            overlay = new FrameLayout(context);
            // HighLight draws its mask with each highlighted view cut out in its light shape. This
            // stub only lays a flat translucent layer over the whole content with no cut-out, so
            // the shape serves only to place the tip.
            overlay.setBackgroundColor(0xCC000000);
            overlay.setClickable(intercept);
            overlay.setOnClickListener(v -> {
                if (clickCallback != null) clickCallback.onClick();
                if (autoRemove) {
                    if (isNext()) next();
                    else remove();
                }
            });
        }
        if (overlay.getParent() == null) content.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (next) {
            position = -1;
            next();
        } else {
            overlay.removeAllViews();
            for (ViewPosInfo info : infos) addTip(content, info);
        }
        return this;
    }

    /** Shows the next tip in place of the current one. */
    public HighLight next() {
        ViewGroup content = content();
        if (overlay == null || content == null || position + 1 >= infos.size()) return this;
        position++;
        overlay.removeAllViews();
        addTip(content, infos.get(position));
        return this;
    }

    public void remove() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) ((ViewGroup) overlay.getParent()).removeView(overlay);
        position = -1;
    }

    private void addTip(ViewGroup content, ViewPosInfo info) {
        View target = content.getRootView().findViewById(info.viewId);
        RectF rect = new RectF();
        if (target != null) {
            Rect r = new Rect();
            target.getDrawingRect(r);
            content.offsetDescendantRectToMyCoords(target, r);
            // Only dx and dy of the shape take effect here. HighLight also uses rx, ry and
            // blurRadius when drawing the cut-out, and this stub ignores them.
            rect = info.shape.shapeRect(new RectF(r));
        }
        MarginInfo margin = new MarginInfo();
        if (info.posCallback != null) {
            info.posCallback.getPos(content.getWidth() - rect.right, content.getHeight() - rect.bottom, rect, margin);
        }
        View tip = LayoutInflater.from(context).inflate(info.layoutId, overlay, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) margin.leftMargin;
        params.topMargin = (int) margin.topMargin;
        params.rightMargin = (int) margin.rightMargin;
        params.bottomMargin = (int) margin.bottomMargin;
        params.gravity = (margin.leftMargin == 0 && margin.rightMargin != 0 ? android.view.Gravity.END : android.view.Gravity.START)
                | (margin.topMargin == 0 && margin.bottomMargin != 0 ? android.view.Gravity.BOTTOM : android.view.Gravity.TOP);
        overlay.addView(tip, params);
    }

    private ViewGroup content() {
        return context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content) : null;
    }
}
