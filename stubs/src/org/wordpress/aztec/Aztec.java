/*
 * Stand-in for the customised WordPress Aztec editor fork (org.wordpress.aztec), which no registry
 * serves. Only the members the project calls, written from its callers (RichEditActivity,
 * RichEditCaseReviewActivity, RichEditAztecToolbarExt, GlideImageLoader).
 */
package org.wordpress.aztec;

import org.wordpress.aztec.plugins.IAztecPlugin;
import org.wordpress.aztec.source.SourceViewEditText;
import org.wordpress.aztec.toolbar.IAztecToolbar;
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener;

import java.util.ArrayList;
import java.util.List;

/** Joins the visual editor, the source view and the toolbar. */
public class Aztec {
    /**
     * Ties a visual editor, a source editor and a toolbar together. The constructor wires the
     * toolbar to both editors and to its click listener. The chained setters hand image loading
     * and media listeners to the visual editor. Plugins go into a list, and toolbar-button plugins
     * are also added to the toolbar.
     */
    private final AztecText visualEditor;
    private final SourceViewEditText sourceEditor;
    private final IAztecToolbar toolbar;
    private final List<IAztecPlugin> plugins = new ArrayList<>();

    private Aztec(AztecText visualEditor, SourceViewEditText sourceEditor, IAztecToolbar toolbar,
                  IAztecToolbarClickListener toolbarClickListener) {
        this.visualEditor = visualEditor;
        this.sourceEditor = sourceEditor;
        this.toolbar = toolbar;
        toolbar.setEditor(visualEditor, sourceEditor);
        toolbar.setToolbarListener(toolbarClickListener);
    }

    public static Aztec with(AztecText visualEditor, SourceViewEditText sourceEditor, IAztecToolbar toolbar,
                             IAztecToolbarClickListener toolbarClickListener) {
        return new Aztec(visualEditor, sourceEditor, toolbar, toolbarClickListener);
    }

    /** Kotlin callers write Aztec.Factory.with(...). */
    public static final class Factory {
        private Factory() {
        }

        public static Aztec with(AztecText visualEditor, SourceViewEditText sourceEditor, IAztecToolbar toolbar,
                                 IAztecToolbarClickListener toolbarClickListener) {
            return Aztec.with(visualEditor, sourceEditor, toolbar, toolbarClickListener);
        }
    }

    public AztecText getVisualEditor() {
        return visualEditor;
    }

    public SourceViewEditText getSourceEditor() {
        return sourceEditor;
    }

    public IAztecToolbar getToolbar() {
        return toolbar;
    }

    public Aztec setImageGetter(Html.ImageGetter imageGetter) {
        visualEditor.setImageGetter(imageGetter);
        return this;
    }

    public Aztec setOnImageTappedListener(AztecText.OnImageTappedListener listener) {
        visualEditor.setOnImageTappedListener(listener);
        return this;
    }

    public Aztec setOnMediaDeletedListener(AztecText.OnMediaDeletedListener listener) {
        visualEditor.setOnMediaDeletedListener(listener);
        return this;
    }

    public Aztec addPlugin(IAztecPlugin plugin) {
        plugins.add(plugin);
        if (plugin instanceof org.wordpress.aztec.plugins.IToolbarButton) {
            toolbar.addButton((org.wordpress.aztec.plugins.IToolbarButton) plugin);
        }
        return this;
    }
}
