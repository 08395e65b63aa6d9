/*
 * Declares a callback with one method that receives the non-null status of a clicked popup item.
 */
package com.brivonex.article.ui.morePopWindow;

import com.brivonex.article.data.ArticleMorePopWindowClickStatus;

import org.jetbrains.annotations.NotNull;

public interface ArticlePopClick {
    public void onPopClick(@NotNull ArticleMorePopWindowClickStatus status);
}
