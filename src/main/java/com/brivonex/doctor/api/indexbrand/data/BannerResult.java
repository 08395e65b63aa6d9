/*
 * Wraps the banner list in one public field that callers assign and read directly, with no
 * accessors; it is null until set.
 */
package com.brivonex.doctor.api.indexbrand.data;

import com.brivonex.doctor.api.model.BannerModel;

import java.util.List;

public class BannerResult {
    public List<BannerModel> bannerList;
}
