/*
 * Decides whether a paged list request has more pages from the total count and the page and size
 * of that request; a deprecated overload passes a ResultItem to the common library's version
 * instead.
 */
package doctor.operations.promote.utils;

import com.elvishew.xlog.XLog;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import doctor.operations.promote.api.ListMoreData;

public class ActivityUtils {

  public static final String TAG = "promote_ActivityUtils";

  /**
   * Rounds total/size up to a page count: total 23 and size 10 give 2 remainder 3, so 3 pages;
   * page 2 returns true, page 3 false. An empty listMoreData, or a total not above size, returns
   * false.
   */
  public static boolean pageableCount(int total, ListMoreData listMoreData) {
    boolean hasNextPage = false;
    if (BeanUtils.isEmpty(listMoreData)) return false;

    int currentpage = listMoreData.getPage();
    int datasize = listMoreData.getSize();

    XLog.tag(TAG).d("总共有数据total:" + total + " 条，当前请求的页数是currentpage:" + currentpage + ",每页请求的数据为 datasize:" + datasize);
    if (total > datasize) {
      int pageCount = total / datasize;
      pageCount = (total % datasize) == 0 ? pageCount : pageCount + 1;

      XLog.tag(TAG).d("总的页数 pageCount=" + pageCount);

      hasNextPage = pageCount > currentpage ? true : false;

      XLog.tag(TAG).d("是否还有加载更多 hasNextPage=" + hasNextPage);
    }
    return hasNextPage;
  }
  @Deprecated
  public static boolean pageableCount(ResultItem listMoreData) {
    return com.brivonex.doctor.commonlibrary.utils.ActivityUtils.pageableCount(listMoreData);
  }

}
