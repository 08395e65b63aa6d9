/*
 * Draws a row of equal boxes across the view's width, one for each allowed character, and puts
 * each typed character centred in its box. onDraw does not call the EditText's own drawing, so
 * these boxes and characters are all that appears. The length field drives both the input filter
 * and the number of boxes, and setPasswordLength keeps the two in step.
 */
package com.brivonex.doctor.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code input drawn as a row of boxes, one character per box (6 by default); the typed
 * characters are shown in their boxes and read with getText().
 */
public class PasswordInputView extends AppCompatEditText {

    /**
     * This is both the number of boxes and the maximum input length.
     */
    private int length = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.parseColor("#FFCCCCCC"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text colour and size are read once here, so text styling changed later is not used
        // by onDraw.
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        setCursorVisible(false);
        setBackground(null);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // This replaces any filters set from XML, and input stops at length characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setPasswordLength(int length) {
        this.length = length;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Box width is the view width split evenly, for example 600 px over 6 boxes gives 100 px
        // each.
        float box = (float) width / length;
        CharSequence text = getText() == null ? "" : getText();
        for (int i = 0; i < length; i++) {
            float left = i * box;
            // Each box is drawn 2 px inside its slot on every side, which leaves a 4 px gap
            // between neighbouring boxes.
            canvas.drawRect(left + 2, 2, left + box - 2, height - 2, borderPaint);
            if (i < text.length()) {
                // ascent is negative and descent positive, so this centres the glyphs vertically.
                // For example, ascent -30 and descent 8 give a baseline of height/2 + 11.
                float y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), left + box / 2, y, textPaint);
            }
        }
    }
}
