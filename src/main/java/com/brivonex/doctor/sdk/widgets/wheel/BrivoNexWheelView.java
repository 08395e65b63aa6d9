/*
 * Draws a vertical picker from a WheelAdapter and turns vertical drags into one-row steps of the
 * current item. The measured height is the row height times visibleItems plus padding. onDraw lays
 * out rows from the vertical centre, shifted by the live drag offset. Touch handling adds up that
 * offset and calls setCurrentItem once per full row, which notifies listeners; lifting the finger
 * drops the leftover offset.
 */
package com.brivonex.doctor.sdk.widgets.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: the current item is drawn in the centre (value text style, over the centre
 * drawable), visibleItems items in all with the others above and below (label text style).
 * Dragging up or down moves the current item one row per item height; cyclic wheels wrap around.
 * Listeners are told of every change of the current item.
 */
public class BrivoNexWheelView extends View {

    private static int[] shadowsColors = new int[]{0xFF111111, 0x00AAAAAA, 0x00AAAAAA};

    private WheelAdapter adapter;
    /**
     * Index into the adapter. setAdapter and setCurrentItem keep it within 0..count-1, and
     * setAdapter sets it to 0 when there is no adapter.
     */
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private int additionalItemHeight = 15;
    private Drawable centerDrawable;
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private float lastY;
    /**
     * Pixels dragged since the last row step; a positive value means the finger moved down. After
     * each move its size is below one row height.
     */
    private float dragOffset;

    public BrivoNexWheelView(Context context) {
        this(context, null);
    }

    public BrivoNexWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrivoNexWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(24);
        labelPaint.setTextSize(24);
        valuePaint.setColor(0xFF000000);
        labelPaint.setColor(0xFF999999);
    }

    /** Colours of the top/bottom shading, shared by all wheels. */
    public static void setShadowsColors(int[] colors) {
        shadowsColors = colors;
    }

    public static int[] getShadowsColors() {
        return shadowsColors;
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Sets the items; the current item is kept when still in range, else reset to 0. */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // The reset writes the field directly, so no OnWheelChangedListener hears of it.
        if (adapter == null || currentItem >= adapter.getItemsCount()) {
            currentItem = 0;
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to index (wrapped on cyclic wheels); an index out of range is ignored. */
    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // The double modulo keeps negative indexes in range: with count 12, -1 gives ((-1 %
            // 12) + 12) % 12 = 11, and 13 gives 1.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterates over a copy so that a listener may add or remove listeners inside onChanged
            // without a ConcurrentModificationException.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        // At least one row, so the measured content height never collapses to zero rows.
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setValueTextSize(int size) {
        valuePaint.setTextSize(size);
        requestLayout();
    }

    public void setValueTextColor(int color) {
        valuePaint.setColor(color);
        invalidate();
    }

    public void setLabelTextSize(int size) {
        labelPaint.setTextSize(size);
        requestLayout();
    }

    public void setLabelTextColor(int color) {
        labelPaint.setColor(color);
        invalidate();
    }

    public void setCenterSelectDrawable(Drawable drawable) {
        centerDrawable = drawable;
        invalidate();
    }

    /** Extra height added to each row, in pixels. */
    public void setAdditionalItemHeight(int height) {
        additionalItemHeight = height;
        requestLayout();
    }

    private int itemHeight() {
        // The row height follows the larger text size plus the extra height; the defaults 24 and
        // 15 give 39 px.
        return (int) (Math.max(valuePaint.getTextSize(), labelPaint.getTextSize()) + additionalItemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize honours an exact or at-most spec from the parent; with the defaults the
        // request is 39 * 5 = 195 px plus padding.
        int height = resolveSize(itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = itemHeight();
        int centerY = getHeight() / 2;
        if (centerDrawable != null) {
            // Spans the full width and one row height around the centre, and is drawn before the
            // text so the text lies on top.
            centerDrawable.setBounds(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2);
            centerDrawable.draw(canvas);
        }
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // Draws one row beyond each visible half, so a row sliding in during a drag is already
        // there; with 5 visible items, i runs from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            Paint paint = i == 0 ? valuePaint : labelPaint;
            // Subtracting half of descent plus ascent (ascent is negative) centres the glyphs on
            // the row's midline rather than putting the baseline there.
            float y = centerY + i * itemHeight + dragOffset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                // Keeps a scrolling parent from taking over the vertical gesture once the wheel
                // has it.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                int itemHeight = itemHeight();
                // Each full row of offset moves one item, and dragging down steps to the previous
                // one. With a row height of 39 and an offset of 85, there are two steps to
                // currentItem - 2, leaving 7.
                while (Math.abs(dragOffset) >= itemHeight) {
                    int step = dragOffset > 0 ? -1 : 1;
                    int before = currentItem;
                    setCurrentItem(currentItem + step);
                    dragOffset += step * itemHeight;
                    // At a non-cyclic end setCurrentItem leaves the index unchanged, and clearing
                    // the offset keeps the rows from being drawn past the first or last item.
                    if (before == currentItem) {
                        dragOffset = 0;
                        break;
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any leftover offset under one row is dropped, so the rows jump back to the
                // current item with no animation.
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
