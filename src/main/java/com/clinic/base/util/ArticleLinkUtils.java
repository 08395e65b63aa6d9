package com.clinic.base.util;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.basenet.BaseBuildConfig;

/**
 * The link of a doctor's article as the old consult chat sends it: the H5 host, then the
 * article's id and type (https://host/{id}/{type}), the form ChatDetailAdapter reads back from a
 * tapped link (id and type as the 4th and 5th "/" parts).
 */
public final class ArticleLinkUtils {

    private ArticleLinkUtils() {
    }

    public static String getArticleUrl(ArticleModel article) {
        return BaseBuildConfig.INSTANCE.getH5Domain() + article.getId() + "/" + article.getArticleType();
    }
}
