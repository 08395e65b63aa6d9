package com.brivonex.doctor.api.readme.data;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import app.core.main.data.entity.comment.CommentPageData;

/**
 * What a readme request answers (ReadmeApi): the article (README_DETAIL), a page of comments
 * (README_COMMENT_LIST) or the id of the comment just saved (README_COMMENT_SAVE).
 */
public class ReadmeResult extends CommonResult {
    public ArticleModel article;
    public CommentPageData page = new CommentPageData();
    public String commentId;
}
