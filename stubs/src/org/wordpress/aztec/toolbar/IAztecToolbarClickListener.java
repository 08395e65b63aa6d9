/*
 * Stand-in for the customised WordPress Aztec editor fork (org.wordpress.aztec), which no registry
 * serves. Only the members the project calls, written from its callers (RichEditActivity,
 * RichEditCaseReviewActivity, RichEditAztecToolbarExt, GlideImageLoader).
 */
package org.wordpress.aztec.toolbar;

import org.wordpress.aztec.ITextFormat;

/** The toolbar's clicks, with the fork's extra buttons (insert article, save, hide keyboard, media). */
public interface IAztecToolbarClickListener {
    void onToolbarCollapseButtonClicked();

    void onToolbarExpandButtonClicked();

    void onToolbarFormatButtonClicked(ITextFormat format, boolean isKeyboardShortcut);

    void onToolbarHeadingButtonClicked();

    void onToolbarHtmlButtonClicked();

    void onToolbarListButtonClicked();

    boolean onToolbarMediaButtonClicked();

    void onToolbarInsertArticleClicked();

    void onToolbarSaveArticleClicked();

    void onToolbarHideKeyBoardClicked();

    void onToolbarMediaClicked();
}
