/*
 * Stand-in for the customised WordPress Aztec editor fork (org.wordpress.aztec), which no registry
 * serves. Only the members the project calls, written from its callers (RichEditActivity,
 * RichEditCaseReviewActivity, RichEditAztecToolbarExt, GlideImageLoader).
 */
package org.wordpress.aztec.toolbar;

import android.view.KeyEvent;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.plugins.IToolbarButton;
import org.wordpress.aztec.source.SourceViewEditText;

public interface IAztecToolbar {
    boolean onKeyUp(int keyCode, KeyEvent keyEvent);

    void setEditor(AztecText editor, SourceViewEditText sourceEditor);

    void setToolbarListener(IAztecToolbarClickListener listener);

    void addButton(IToolbarButton buttonPlugin);

    void toggleEditorMode();

    void toggleMediaToolbar();
}
