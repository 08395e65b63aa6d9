package com.brivonex.commlib.widget.netstate

/**
 * Implemented by screens wrapped by RootDelegate (their content comes from a ViewBinding).
 */
interface RootInterface {
    /** true shows the state layout over the content and starts it in the loading state. */
    fun supportNetLayout(): Boolean

    /** Hands the screen the state layout before it is first shown. */
    fun setNetState(stateLayout: MultipleStateLayout?)
}
