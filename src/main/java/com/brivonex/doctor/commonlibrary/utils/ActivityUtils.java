package com.brivonex.doctor.commonlibrary.utils;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.utils.StringUtils;

/** Paging and text helpers of the legacy lists. */
public class ActivityUtils {

    /**
     * Whether a legacy list reply has a next page: it reads total and pageable {page, size}
     * (page counted from 1) and compares the page with the number of pages, e.g. total 23, size 10
     * gives 3 pages, so page 2 has a next page and page 3 does not. False without paging data.
     */
    public static boolean pageableCount(ResultItem data) {
        if (data == null) {
            return false;
        }
        ResultItem pageable = data.getItem("pageable");
        if (pageable == null) {
            return false;
        }
        int total = data.getIntValue("total");
        int page = pageable.getIntValue("page");
        int size = pageable.getIntValue("size");
        if (size <= 0 || total <= size) {
            return false;
        }
        int pageCount = total / size + (total % size == 0 ? 0 : 1);
        return pageCount > page;
    }

    /** The visible text of HTML content, cut to total characters. */
    public static String getArticleSub(int total, String content) {
        return StringUtils.getSubstring(HtmlUtils.delHtmlTag(content), total);
    }
}
