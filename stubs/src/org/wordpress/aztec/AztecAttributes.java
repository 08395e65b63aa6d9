/*
 * Stand-in for the customised WordPress Aztec editor fork (org.wordpress.aztec), which no registry
 * serves. Only the members the project calls, written from its callers (RichEditActivity,
 * RichEditCaseReviewActivity, RichEditAztecToolbarExt, GlideImageLoader).
 */
package org.wordpress.aztec;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

/** The HTML attributes of one element (an image): name/value pairs, set by name. */
public class AztecAttributes extends AttributesImpl {

    public AztecAttributes() {
        super();
    }

    public AztecAttributes(Attributes attributes) {
        super(attributes);
    }

    /** Sets the attribute, adding it when missing. */
    public void setValue(String key, String value) {
        int index = getIndex(key);
        if (index == -1) {
            addAttribute("", key, key, "string", value);
        } else {
            setValue(index, value);
        }
    }

    public boolean hasAttribute(String key) {
        return getIndex(key) != -1;
    }
}
