/*
 * An ImageSpan that centres its drawable on the text line: getSize stretches the line's metrics
 * around the image and draw shifts the canvas so the image sits midway between the line's top and
 * bottom. Both read the drawable's bounds, which must be set beforehand.
 */
package com.brivonex.doctor.commonlibrary.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MiddleImageSpan extends ImageSpan {



    public MiddleImageSpan(Drawable drawable) {
        super(drawable);
    }



    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       FontMetricsInt fm) {



        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // 取得系统文本的高度
            int fontHeight = fmPaint.bottom - fmPaint.top;
            // 取得图片本身的高度
            int drHeight = rect.bottom - rect.top;
            // 计算绘制图片对于底部的偏移量
            int offset = (drHeight / 2) - fontHeight / 4;
            // Example: font height 40 and image height 60 give ascent -40 and descent 20, a span
            // exactly 60 tall.
            fm.top = fm.ascent = -(drHeight / 2 + fontHeight / 4);
            fm.bottom = fm.descent = offset;
        }



        // The width is the right edge of the bounds, which equals the width when left is 0.
        return rect.right;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {

        Drawable b = getDrawable();
        canvas.save();
        int fontHeight = bottom - top;// 系统文本高度
        int drHeight = b.getBounds().bottom;// 图片高度
        // 让图片居中显示
        int transY = (fontHeight - drHeight) / 2;
        // 计算y方向的位移
        canvas.translate(x, top + transY);
        b.draw(canvas);
        canvas.restore();

    }

}
