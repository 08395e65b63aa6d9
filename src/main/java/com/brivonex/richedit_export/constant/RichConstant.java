/*
 * Holds fixed numbers and one string key for the rich-text editor module as static constants. The
 * private constructor leaves INSTANCE as the only object.
 */
package com.brivonex.richedit_export.constant;

import org.jetbrains.annotations.NotNull;

public final class RichConstant {

    public static final int MAX_LENGTH_EDITOR = 300;

    public static final int MIN_LENGTH_EDITOR = 30;

    public static final int MIN_CASE_LENGTH_EDITOR = 20;

    public static final int TITLE_MIN_LENGTH_EDITOR = 4;

    public static final int REQUEST_CODE_INSERT_ARTICLE = 99999;

    @NotNull
    public static final String RICH_EDIT_ARTICLE_MODEL_KEY = "RICH_EDIT_ARTICLE_MODEL_KEY";

    @NotNull
    public static final RichConstant INSTANCE = new RichConstant();

    private RichConstant() {
    }
}
