/*
 * Adds the four ACTIVITY routes of the "article_new" group. All use priority -1 and extra 100
 * rather than Integer.MIN_VALUE. The group string matches the first path segment, underscore
 * included.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.article.ui.detail.ArticleDetailActivity;
import com.brivonex.article.ui.list.ArticleActivity;
import com.brivonex.article.ui.report.ArticleCommentReportActivity;
import com.brivonex.article.ui.share.ShareArticleToWeiboActivity;

import java.util.Map;

public class ARouter$$Group$$article_new implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/article_new/ArticleActivity", RouteMeta.build(RouteType.ACTIVITY, ArticleActivity.class, "/article_new/articleactivity", "article_new", null, -1, 100));
    // Every route in this group except ArticleActivity declares router_bundle with type code 10.
    // Each declaration builds its own anonymous HashMap on every call.
    atlas.put("/article_new/ArticleCommentReportActivity", RouteMeta.build(RouteType.ACTIVITY, ArticleCommentReportActivity.class, "/article_new/articlecommentreportactivity", "article_new", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, 100));
    // Keys here need not match class names. "/article_new/ArticleDetailsActivity" targets
    // ArticleDetailActivity, and the share route below uses a key shorter than its class name.
    // Callers must navigate by the key.
    atlas.put("/article_new/ArticleDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ArticleDetailActivity.class, "/article_new/articledetailsactivity", "article_new", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/article_new/ShareWeiboActivity", RouteMeta.build(RouteType.ACTIVITY, ShareArticleToWeiboActivity.class, "/article_new/shareweiboactivity", "article_new", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, 100));
  }
}
