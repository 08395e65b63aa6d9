package doctor.operations.promote.widgets;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBaseCallback;

/**
 * Places a guide tip relative to the top of the highlighted view: the tip's top edge sits
 * {@code offset} pixels from the view's top (a negative offset puts it above the view).
 */
public class TopPosCallback extends OnBaseCallback {

    public TopPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin;
        marginInfo.topMargin = rectF.top + offset;
    }
}
