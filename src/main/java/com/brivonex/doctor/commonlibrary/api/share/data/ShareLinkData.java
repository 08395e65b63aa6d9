/*
 * Holds a list of LinkShareModel entries returned for link sharing, on top of CommonResult.
 */
package com.brivonex.doctor.commonlibrary.api.share.data;

import com.brivonex.doctor.commonlibrary.entity.LinkShareModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.List;

public class ShareLinkData extends CommonResult {
  public List<LinkShareModel> linkModels;
}
