/*
 * Draws a horizontal divider under each attached RecyclerView child except the last, and reserves
 * the divider height below every item. The divider spans the parent's width inside its padding.
 * Optional left and right margin strips are painted with a second paint, and the divider color
 * fills the space between them.
 */
package com.brivonex.commres.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.commres.R;
import com.brivonex.utils.os.DensityUtil;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    public Context mContext;

    public Paint mPaint;

    public Paint whitePaint;

    public int leftMargin = 0;

    public int rightMargin = 0;

    public int dividerColor;

    public LinearItemDecoration(Context context, int dividerHeight, int dividerColor) {
        this.dividerColor = dividerColor;
        mContext = context;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The margin strips in onDraw are filled with this paint, which uses the color resource
        // R.color.transparent.
        whitePaint.setColor(ContextCompat.getColor(mContext, R.color.transparent));
        whitePaint.setStyle(Paint.Style.FILL);
    }

    public void setLeftMargin(int leftMargin) {
        // Stores the result of DensityUtil.dip2px for this context, and onDraw uses that value
        // directly as the strip width.
        this.leftMargin = DensityUtil.INSTANCE.dip2px(mContext, leftMargin);
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = DensityUtil.INSTANCE.dip2px(mContext, rightMargin);
    }

    /**
     * 分隔线高度
     */
    public int mDividerHeight = 2;

    /**
     * Does not set mDividerHeight, so it keeps its field default of 2.
     */
    public LinearItemDecoration(Context context, int dividerColor) {
        this.dividerColor = dividerColor;
        mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(ContextCompat.getColor(mContext, R.color.transparent));
        whitePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //获取RecyclerView中View的数量
        final int childSize = parent.getChildCount();
        final int childLeft = parent.getPaddingLeft();
        // The parent's padding sets the bounds, so dividers span only the content area.
        final int childRight = parent.getWidth() - parent.getPaddingRight();

        // The loop stops one short of childCount, so no divider is drawn under the last attached
        // child, but getItemOffsets still reserves space under it.
        for (int i = 0; i < childSize - 1; i++) {
            //获取每个View
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            //获取View参数
            final int childTop = child.getBottom() + layoutParams.bottomMargin;
            final int childBottom = childTop + mDividerHeight;

            // 左边颜色
            if (leftMargin != 0) {
                // The margin strips share the divider's vertical span, and the colored rectangle
                // then runs between them.
                c.drawRect(childLeft, childTop, childLeft + leftMargin, childBottom, whitePaint);
            }
            // 右边颜色
            if (rightMargin != 0) {
                c.drawRect(childRight - rightMargin, childTop, childRight, childBottom, whitePaint);
            }

            //绘制
            c.drawRect(childLeft + leftMargin, childTop, childRight - rightMargin, childBottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This replaces whatever super set: the item gets mDividerHeight of space below it and
        // none on its other sides.
        outRect.set(0, 0, 0, mDividerHeight);
    }

}
