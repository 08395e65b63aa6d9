/*
 * Holds only fixed string keys for course id, title, share position, share source, topic type and
 * course type, plus a singleton. The private constructor makes INSTANCE the only object.
 */
package com.brivonex.course_export.constant;

import org.jetbrains.annotations.NotNull;

public final class CourseConst {
    @NotNull
    public static final CourseConst INSTANCE = new CourseConst();
    @NotNull
    public static final String BUNDLE_COURSE_ID = "course_id";
    @NotNull
    public static final String BUNDLE_COURSE_TITLE = "course_title";
    @NotNull
    public static final String BUNDLE_SHARE_POSITION = "share_position";
    @NotNull
    public static final String BUNDLE_SHARE_COME_SOURCE = "share_come_source";
    @NotNull
    public static final String BUNDLE_SHARE_TOPIC_TYPE = "share_topic_type";
    @NotNull
    public static final String BUNDLE_COURSE_TYPE = "course_type"; // 课程类型

    private CourseConst() {
    }
}
