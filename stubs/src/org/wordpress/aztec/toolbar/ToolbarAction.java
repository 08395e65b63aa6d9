/*
 * Stand-in for the customised WordPress Aztec editor fork (org.wordpress.aztec), which no registry
 * serves. Only the members the project calls, written from its callers (RichEditActivity,
 * RichEditCaseReviewActivity, RichEditAztecToolbarExt, GlideImageLoader).
 */
package org.wordpress.aztec.toolbar;

import android.view.View;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.wordpress.aztec.AztecTextFormat;
import org.wordpress.aztec.ITextFormat;

/** The toolbar's buttons; each has its own view id. */
public enum ToolbarAction implements IToolbarAction {
    BOLD(true, AztecTextFormat.FORMAT_STRONG, AztecTextFormat.FORMAT_BOLD),
    ITALIC(true, AztecTextFormat.FORMAT_ITALIC),
    HEADING(false),
    ALIGN_RIGHT(false),
    LINK(false),
    HTML(false);

    private final int buttonId = View.generateViewId();
    private final boolean styling;
    private final Set<ITextFormat> formats;

    ToolbarAction(boolean styling, ITextFormat... formats) {
        this.styling = styling;
        Set<ITextFormat> set = new LinkedHashSet<>();
        Collections.addAll(set, formats);
        this.formats = Collections.unmodifiableSet(set);
    }

    @Override
    public int getButtonId() {
        return buttonId;
    }

    @Override
    public boolean isStylingAction() {
        return styling;
    }

    @Override
    public Set<ITextFormat> getTextFormats() {
        return formats;
    }
}
