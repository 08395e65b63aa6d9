package com.brivonex.commlib.widget.netstate

import androidx.annotation.LayoutRes

/**
 * Implemented by screens wrapped by BaseRootDelegate, which inflates the layout they name.
 */
interface BaseRootInterface : RootInterface {
    /** The content layout put under the title bar; must be a real layout id. */
    @LayoutRes
    fun getContentLayout(): Int
}
