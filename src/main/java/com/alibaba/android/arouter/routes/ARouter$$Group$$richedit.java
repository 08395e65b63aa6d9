/*
 * Registers the five rich-edit screens of the "richedit" group into the caller's route map when
 * loadInto runs. Every entry uses priority -1 and extra Integer.MIN_VALUE, and all but
 * InsertArticleActivity declare a "router_bundle" parameter with type code 10.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.richedit.ui.RichEditActivity;
import com.brivonex.richedit.ui.RichEditCaseActivity;
import com.brivonex.richedit.ui.RichEditCaseReviewActivity;
import com.brivonex.richedit.ui.RichEditPreviewActivity;
import com.brivonex.richedit.ui.article.InsertArticleActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$richedit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/richedit/InsertArticleActivity", RouteMeta.build(RouteType.ACTIVITY, InsertArticleActivity.class, "/richedit/insertarticleactivity", "richedit", null, -1, Integer.MIN_VALUE));
    // The keys RICH_EDIT_CASE_REVIEW and RICH_EDIT_PREVIEW are upper snake case, and their stored
    // paths are the same text lowercased, e.g. "/richedit/rich_edit_preview". A lookup must still
    // use the uppercase key.
    atlas.put("/richedit/RICH_EDIT_CASE_REVIEW", RouteMeta.build(RouteType.ACTIVITY, RichEditCaseReviewActivity.class, "/richedit/rich_edit_case_review", "richedit", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/richedit/RICH_EDIT_PREVIEW", RouteMeta.build(RouteType.ACTIVITY, RichEditPreviewActivity.class, "/richedit/rich_edit_preview", "richedit", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/richedit/RichEditActivity", RouteMeta.build(RouteType.ACTIVITY, RichEditActivity.class, "/richedit/richeditactivity", "richedit", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/richedit/RichEditCaseActivity", RouteMeta.build(RouteType.ACTIVITY, RichEditCaseActivity.class, "/richedit/richeditcaseactivity", "richedit", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, Integer.MIN_VALUE));
  }
}
