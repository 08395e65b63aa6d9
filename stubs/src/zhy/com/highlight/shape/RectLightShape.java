// Stand-in for HighLight (zhy.com.highlight), not served by any registry: a rectangular cut-out
// around the highlighted view, widened by dx/dy, with corner radii rx/ry.
package zhy.com.highlight.shape;

import android.graphics.RectF;

public class RectLightShape {
    protected final float dx;
    protected final float dy;
    protected final float blurRadius;
    protected final float rx;
    protected final float ry;

    public RectLightShape() {
        this(0, 0, 0, 6, 6);
    }

    public RectLightShape(float dx, float dy, float blurRadius, float rx, float ry) {
        this.dx = dx;
        this.dy = dy;
        this.blurRadius = blurRadius;
        this.rx = rx;
        this.ry = ry;
    }

    /** The rect of the cut-out for a view occupying viewRect. */
    public RectF shapeRect(RectF viewRect) {
        return new RectF(viewRect.left - dx, viewRect.top - dy, viewRect.right + dx, viewRect.bottom + dy);
    }
}
