/*
 * Stand-in for the customised WordPress Aztec editor fork (org.wordpress.aztec), which no registry
 * serves. Only the members the project calls, written from its callers (RichEditActivity,
 * RichEditCaseReviewActivity, RichEditAztecToolbarExt, GlideImageLoader).
 */
package org.wordpress.aztec.source;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The HTML source view the toolbar switches to. */
public class SourceViewEditText extends AppCompatEditText {
    public SourceViewEditText(Context context) {
        super(context);
    }

    public SourceViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SourceViewEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void displayStyledAndFormattedHtml(String source) {
        setText(source);
    }

    public String getPureHtml() {
        return getText() == null ? "" : getText().toString();
    }
}
