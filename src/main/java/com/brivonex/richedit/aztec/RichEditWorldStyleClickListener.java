/*
 * Callback receiving a style message and whether it is selected.
 */
package com.brivonex.richedit.aztec;

import org.jetbrains.annotations.NotNull;

public interface RichEditWorldStyleClickListener {
    void worldStyleClick(@NotNull String message, boolean isSelect);
}
