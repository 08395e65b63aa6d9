/*
 * Stand-in for the customised WordPress Aztec editor fork (org.wordpress.aztec), which no registry
 * serves. Only the members the project calls, written from its callers (RichEditActivity,
 * RichEditCaseReviewActivity, RichEditAztecToolbarExt, GlideImageLoader).
 */
package org.wordpress.aztec.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.plugins.IToolbarButton;
import org.wordpress.aztec.source.SourceViewEditText;

/**
 * The editor's own toolbar (hidden in the app, which shows its own). Switching the editor mode
 * moves the text between the visual editor and the HTML source view.
 */
public class AztecToolbar extends FrameLayout implements IAztecToolbar {
    private AztecText editor;
    private SourceViewEditText sourceEditor;
    private IAztecToolbarClickListener listener;
    private final List<IToolbarButton> buttons = new ArrayList<>();

    public AztecToolbar(Context context) {
        super(context);
    }

    public AztecToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AztecToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void setEditor(AztecText editor, SourceViewEditText sourceEditor) {
        this.editor = editor;
        this.sourceEditor = sourceEditor;
    }

    @Override
    public void setToolbarListener(IAztecToolbarClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void addButton(IToolbarButton buttonPlugin) {
        buttons.add(buttonPlugin);
    }

    @Override
    public void toggleEditorMode() {
        if (editor == null || sourceEditor == null) {
            return;
        }
        if (editor.getVisibility() == View.VISIBLE) {
            sourceEditor.displayStyledAndFormattedHtml(editor.toHtml(false));
            editor.setVisibility(View.GONE);
            sourceEditor.setVisibility(View.VISIBLE);
        } else {
            editor.fromHtml(sourceEditor.getPureHtml());
            sourceEditor.setVisibility(View.GONE);
            editor.setVisibility(View.VISIBLE);
        }
        if (listener != null) {
            listener.onToolbarHtmlButtonClicked();
        }
    }

    @Override
    public void toggleMediaToolbar() {
    }
}
