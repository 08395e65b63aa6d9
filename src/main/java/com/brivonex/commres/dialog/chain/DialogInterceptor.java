package com.brivonex.commres.dialog.chain;

import org.jetbrains.annotations.NotNull;

/**
 * One step in a DialogChain; each implementation receives the whole chain.
 */
public interface DialogInterceptor {

    /**
     * Trigger intercept
     *
     * @param chain chain
     */
    void intercept(@NotNull DialogChain chain);
}
