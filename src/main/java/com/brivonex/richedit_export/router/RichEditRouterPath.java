/*
 * Gathers the ARouter route strings of the rich-text editing screens as constants, so callers and
 * target activities share one spelling. Each path starts with the same /richedit group segment,
 * and the two preview paths end in uppercase names rather than activity class names.
 */
package com.brivonex.richedit_export.router;

import org.jetbrains.annotations.NotNull;

/**
 * ARouter path
 * RICH_EDIT_ACTIVITY 图文编辑页
 * RICH_EDIT_CASE_ACTIVITY 病例图文编辑页面
 * RICH_EDIT_PREVIEW 图文预览页
 * RICH_EDIT_CASE_REVIEW 病例图文预览页
 * RICH_EDIT_INSERT_ARTICLE 插入文章
 */
public final class RichEditRouterPath {

    @NotNull
    public static final String RICH_EDIT_ACTIVITY = "/richedit/RichEditActivity";
    @NotNull
    public static final String RICH_EDIT_CASE_ACTIVITY = "/richedit/RichEditCaseActivity";
    @NotNull
    public static final String RICH_EDIT_PREVIEW = "/richedit/RICH_EDIT_PREVIEW";
    @NotNull
    public static final String RICH_EDIT_CASE_REVIEW = "/richedit/RICH_EDIT_CASE_REVIEW";
    @NotNull
    public static final String RICH_EDIT_INSERT_ARTICLE = "/richedit/InsertArticleActivity";

    @NotNull
    public static final RichEditRouterPath INSTANCE = new RichEditRouterPath();

    private RichEditRouterPath() {
    }
}
