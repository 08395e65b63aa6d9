/*
 * Stand-in for the customised WordPress Aztec editor fork (org.wordpress.aztec), which no registry
 * serves. Only the members the project calls, written from its callers (RichEditActivity,
 * RichEditCaseReviewActivity, RichEditAztecToolbarExt, GlideImageLoader).
 */
package org.wordpress.aztec.toolbar;

import java.util.Set;

import org.wordpress.aztec.ITextFormat;

public interface IToolbarAction {
    int getButtonId();

    boolean isStylingAction();

    Set<ITextFormat> getTextFormats();
}
