/*
 * Sends two analytics click events through the shared StatisticsUtil.INSTANCE, and tags both with
 * the same fixed content_category value. Callers go through the INSTANCE singleton. Each method
 * fills the map returned by StatisticsUtil.getMap and passes it to clickEvent. The event name it
 * uses equals the matching public string constant.
 */
package com.brivonex.video_export.constant;

import com.brivonex.statistics.StatisticsUtil;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoClickEvent {
    @NotNull
    public static final VideoClickEvent INSTANCE =new VideoClickEvent();
    @NotNull
    public static final String doc_content_publish = "doc_content_publish";
    @NotNull
    public static final String doc_content_choosetype = "doc_content_choosetype";

    /**
     * @param club_dept_id 部门id
     */
    public final void videoPublishEvent( @Nullable String club_dept_id) {
        StatisticsUtil statisticsUtil = StatisticsUtil.INSTANCE;
        HashMap<String, Object> map = statisticsUtil.getMap();
        map.put("content_category", "\u79d1\u666e\u89c6\u9891");
        // Null or empty ids are skipped. For example, "" sends no content_deptid key, while "42"
        // sends content_deptid=42 along with the category.
        if (club_dept_id != null && club_dept_id.length() != 0) {
            map.put("content_deptid", club_dept_id);
        }

        statisticsUtil.clickEvent("doc_content_publish", map);
    }

    /**
     * Unlike videoPublishEvent, this event never carries a department id, only the category.
     */
    public final void videoChooseType() {
        StatisticsUtil statisticsUtil = StatisticsUtil.INSTANCE;
        HashMap<String, Object> map = statisticsUtil.getMap();
        map.put("content_category", "\u79d1\u666e\u89c6\u9891");
        statisticsUtil.clickEvent("doc_content_choosetype", map);
    }
}
