/*
 * Adds the four ACTIVITY routes of the "common" group. None declare parameters, and all use
 * priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.doctor.commonlibrary.ui.image.ImageActivity;
import com.brivonex.doctor.commonlibrary.ui.share.NewShareActivity;
import com.brivonex.doctor.commonlibrary.ui.webview.DoctorH5Activity;
import com.brivonex.doctor.commonlibrary.ui.webview.GaoDengWebViewActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/DoctorH5Activity", RouteMeta.build(RouteType.ACTIVITY, DoctorH5Activity.class, "/common/doctorh5activity", "common", null, -1, -2147483648));
    atlas.put("/common/ImageActivity", RouteMeta.build(RouteType.ACTIVITY, ImageActivity.class, "/common/imageactivity", "common", null, -1, -2147483648));
    // This key starts with a lowercase n, as in "/common/newShareActivity", while the class is
    // NewShareActivity. Because String keys match case-sensitively, "/common/NewShareActivity"
    // would not find this entry in the atlas.
    atlas.put("/common/newShareActivity", RouteMeta.build(RouteType.ACTIVITY, NewShareActivity.class, "/common/newshareactivity", "common", null, -1, -2147483648));
    atlas.put("/common/GaoDengWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, GaoDengWebViewActivity.class, "/common/gaodengwebviewactivity", "common", null, -1, -2147483648));
  }
}
