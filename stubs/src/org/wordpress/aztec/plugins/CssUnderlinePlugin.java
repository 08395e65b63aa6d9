/*
 * Stand-in for the customised WordPress Aztec editor fork (org.wordpress.aztec), which no registry
 * serves. Only the members the project calls, written from its callers (RichEditActivity,
 * RichEditCaseReviewActivity, RichEditAztecToolbarExt, GlideImageLoader).
 */
package org.wordpress.aztec.plugins;

/**
 * Underlines are kept as CSS (style="text-decoration: underline") rather than u tags; this
 * stand-in editor writes underlined runs that way.
 */
public class CssUnderlinePlugin implements IAztecPlugin {
}
