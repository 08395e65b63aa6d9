/*
 * Collects router path strings for the course collection, course, search and poster screens. Each
 * value is /course/ followed by a class name, for example /course/PosterActivity, and INSTANCE is
 * the only object.
 */
package com.brivonex.course_export.router;

import org.jetbrains.annotations.NotNull;

public final class CourseRouterPath {
    @NotNull
    public static final CourseRouterPath INSTANCE = new CourseRouterPath();
    @NotNull
    public static final String COURSE_COLLECTION = "/course/CourseCollectionFragment";
    @NotNull
    public static final String COURSE_FRAGMENT = "/course/CourseFragment";
    @NotNull
    public static final String SEARCH_COURSE_FRAGMENT = "/course/SearchCourseFragment";
    @NotNull
    public static final String POSTER_ACTIVITY = "/course/PosterActivity";

    private CourseRouterPath() {
    }
}
