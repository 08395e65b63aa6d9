/*
 * Reuses the indexbrand BannerResult under this package name and adds no members of its own.
 */
package com.brivonex.doctor.api.home;

public class BannerResult extends com.brivonex.doctor.api.indexbrand.data.BannerResult {
}
