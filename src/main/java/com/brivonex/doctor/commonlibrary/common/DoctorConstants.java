/*
 * Groups constants shared across the doctor app. Paging starts at page 1 with 10 items per page.
 * Community and share type codes are strings. Share-edit stages are the integers 1 to 4. Router
 * paths begin with /common/, and the Weibo share text is capped at 1000.
 */
package com.brivonex.doctor.commonlibrary.common;

public final class DoctorConstants {

    /**
     * 分页参数
     */
    public static final int INDEX_PAGE = 1;
    /**
     * Used alongside INDEX_PAGE; page 2 starts at item 11 when each page holds 10.
     */
    public static final int PAGE_SIZE = 10;


    public interface CommunitySubmitType {
        String ARTICLE_TYPE = "1";//文章
        String VIDEO_TYPE = "2";//视频
    }

    public interface SharePromotionType {
        String SHARE_TYPE_ARTICLE_OR_ARTICLE = "share_type_article_or_video";//插取文章 or 视频
        String SHARE_INSRT_ARTICLE_OR_VIDEO = "share_insert_article_or_video";//插取科普文章或者视频
    }

    public interface GuidePageType {
        String SCENE_SUBJECT_GUIDE = "scene_subject_guide";
    }

    public interface H5WebKey {

        /**
         * 加入案例社区参数
         */
        String COMMUNITY_JOIN = "docJoinComty";

        /**
         * 跳转案例社区首页
         */
        String COMMUNITY_HOME_PAGE = "openCommunityHomePage";
    }

    public interface ShareEdit {
        int START = 1;
        int CONDUCT = 2;
        int END = 3;
        int NIGHT = 4;//晚安
    }

    /**
     * 路由path
     */
    public interface IntentPath {
        /* 公共Acitivty*/
        String COMMON_PATH_IMAGEACTIVITY = "/common/ImageActivity";

        /**
         * A key rather than a route path, although it sits among the paths.
         */
        String IMAGE_SELECT_MODEL = "image_select_model";
        /**
         * H5跳转
         */
        String COMMON_PATH_DOCTORH5_ACTIVITY = "/common/DoctorH5Activity";
        /*微我新的分享模块*/
        String COMMON_NEW_SHARE_ACTIVITY = "/common/newShareActivity";
    }


    /**
     * 分享规则定义
     */
    public interface CommonConstants {
        /**
         * 微博分享最大字数
         */
        int WEIBO_SHARE_LIMIT_MAX = 1000;
    }

}
