/*
 * Stand-in for the customised WordPress Aztec editor fork (org.wordpress.aztec), which no registry
 * serves. Only the members the project calls, written from its callers (RichEditActivity,
 * RichEditCaseReviewActivity, RichEditAztecToolbarExt, GlideImageLoader).
 */
package org.wordpress.aztec;

import android.graphics.drawable.Drawable;

public class Html {

    /** Loads the picture of an img element; the result comes back through the callbacks. */
    public interface ImageGetter {
        void loadImage(String source, Callbacks callbacks, int maxWidth);

        void loadImage(String source, Callbacks callbacks, int maxWidth, int minWidth);

        interface Callbacks {
            void onImageFailed();

            void onImageLoaded(Drawable drawable);

            void onImageLoading(Drawable drawable);
        }
    }
}
