/*
 * Holds string constants and a singleton that reports share and click analytics events. Each
 * method fills the map returned by StatisticsUtil.getMap() with its arguments under fixed keys,
 * then passes that map to StatisticsUtil.clickEvent with a fixed event name. The methods keep no
 * state of their own, so what the map holds between calls depends on getMap.
 */
package com.brivonex.course_export.constant;

import com.brivonex.statistics.StatisticsUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CourseClickEvent {

    /**
     * COURSE through PYQ hold literal Chinese-text values, while CONTENT_SOURCE and
     * CONTENT_SOURCE_COMTY_ID equal their own constant names.
     */
    @NotNull
    public static final String COURSE = "课程";
    @NotNull
    public static final String LIVE = "直播";
    @NotNull
    public static final String COURSE_HOME_PAGE = "课程主页";
    @NotNull
    public static final String SHARE = "分享";
    @NotNull
    public static final String DOWNLOAD = "下载";
    @NotNull
    public static final String WE_CHAT = "微信好友";
    @NotNull
    public static final String PYQ = "朋友圈";
    @NotNull
    public static final String CONTENT_SOURCE = "CONTENT_SOURCE";
    @NotNull
    public static final String CONTENT_SOURCE_COMTY_ID = "CONTENT_SOURCE_COMTY_ID";
    @NotNull
    public static final CourseClickEvent INSTANCE = new CourseClickEvent();

    private CourseClickEvent() {
    }

    /**
     * Each nullable argument goes into the map as it is. HashMap accepts null values, so a null
     * courseId is stored as a null entry under curriculum_id rather than left out. The course list
     * is put in as one value, not spread into separate entries.
     */
    public final void shareCourseClick(@Nullable Integer courseId, @Nullable String curriculumTitle, @Nullable String shareChannel, @Nullable String sharePosition, @Nullable ArrayList<String> course, @Nullable String curriculumType, @Nullable String contentSource, @Nullable String contentSourceComtyId) {
        StatisticsUtil statisticsUtil = StatisticsUtil.INSTANCE;
        HashMap<String, Object> map = statisticsUtil.getMap();
        map.put("curriculum_id", courseId);
        map.put("curriculum_title", curriculumTitle);
        map.put("share_channel", shareChannel);
        map.put("share_position", sharePosition);
        map.put("course", course);
        map.put("curriculum_type", curriculumType);
        map.put("content_source", contentSource);
        map.put("content_source_comty_id", contentSourceComtyId);
        // Each method sends under its own event name. shareCourseClick and posterShareClick both
        // carry share_channel, but they land in different events.
        statisticsUtil.clickEvent("ncme_curriculum_share_2", map);
    }

    public final void posterShareClick(@Nullable String type, @Nullable String shareChannel, @Nullable String joinSource, @Nullable String contentId, @Nullable String contentName, @Nullable String contentSource, @Nullable String contentSourceComtyId) {
        StatisticsUtil statisticsUtil = StatisticsUtil.INSTANCE;
        HashMap<String, Object> map = statisticsUtil.getMap();
        map.put("type", type);
        map.put("share_channel", shareChannel);
        // curriculumClick uses this same key for joinSource, so keep the two identical when
        // changing either.
        map.put("Join_scoure", joinSource);
        map.put("content_id", contentId);
        map.put("content_name", contentName);
        map.put("content_source", contentSource);
        map.put("content_source_comty_id", contentSourceComtyId);
        statisticsUtil.clickEvent("ncme_poster_share", map);
    }

    public final void curriculumClick(@Nullable Integer courseId, @Nullable String curriculumName, @Nullable String joinSource, @Nullable String contentSource, @Nullable String contentSourceComtyId) {
        StatisticsUtil statisticsUtil = StatisticsUtil.INSTANCE;
        HashMap<String, Object> map = statisticsUtil.getMap();
        map.put("curriculum_id", courseId);
        map.put("curriculum_name", curriculumName);
        map.put("Join_scoure", joinSource);
        map.put("content_source", contentSource);
        map.put("content_source_comty_id", contentSourceComtyId);
        statisticsUtil.clickEvent("ncme_curriculum_click", map);
    }

    public final void specialShareChannel(@Nullable String specialName, @Nullable String contentType, @Nullable String shareChannel) {
        StatisticsUtil statisticsUtil = StatisticsUtil.INSTANCE;
        HashMap<String, Object> map = statisticsUtil.getMap();
        // specialName is recorded as special_name here but as special_area_name in
        // specialAreaShareChannel. The same-named parameter therefore reports as two different
        // fields.
        map.put("special_name", specialName);
        map.put("content_type", contentType);
        map.put("share_channel", shareChannel);
        statisticsUtil.clickEvent("special_share_2", map);
    }

    public final void specialAreaShareChannel(@Nullable String specialName, @Nullable String shareChannel) {
        StatisticsUtil statisticsUtil = StatisticsUtil.INSTANCE;
        HashMap<String, Object> map = statisticsUtil.getMap();
        map.put("special_area_name", specialName);
        map.put("share_channel", shareChannel);
        statisticsUtil.clickEvent("special_area_share_2", map);
    }
}
