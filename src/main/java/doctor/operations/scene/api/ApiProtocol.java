/*
 * Holds the base URL for commercial-consult requests and the path names that request classes
 * return from getTypeURL.
 */
package doctor.operations.scene.api;

import com.brivonex.basenet.BaseBuildConfig;

public class ApiProtocol {

    /**
     * Evaluated once when the class loads, so a later domain change is not seen; slash-free names
     * such as baseData append directly after its trailing slash.
     */
    public  static final String BASE_URL = BaseBuildConfig.INSTANCE.getDomain() + "doCommercial/";
    /**
     * 获取话题交易信息
     */
    public static final String CONSULT_DETAILS_OBTAIN = "baseData";
    /**
     * 获取话题详情
     */
    public static final String CONSULT_SIMPLE_DETAILS_OBTAIN = "detailData";
    /**
     * 获取设置信息
     */
    public static final String CONSULT_SETTING_OBTAIN = "setting";
    /**
     * 设置信息提交
     */
    public static final String CONSULT_SETTTING_SUBMIT = "submit";
    /**
     * 获取任务 列表
     */
    public static final String SUBJECT_NEWTASKLIST = "/subjectNewTaskList";
    /**
     * 获取付费详情信息
     */
    public static final String SUBJECT_FEETOPICDETAIL = "/subjectCommercialTopicDetail";
    /**
     * 获取免费详情
     */
    public static final String SUBJECT_FREETOPICDETAIL = "/subjectFreeTopicDetail";

    /**
     * 获取分享内容(只分享赠送的任务)
     */
    public static final String SPECIAL_TOPIC_SHARECONTENT="/specialTopicShareContent";
    /**
     * 获取平台任务详情
     */
    public static final String SUBJECT_COMMERCIALDETAIL ="/subjectCommercialDetail" ;

    /**
     * 判断是否可以回答
     */
    public static final String SUBJECT_JOIN ="/subjectJoin" ;

    /**
     * 获取文章草稿
     */
    public static final String SUBJECT_DRAFTDATA="/subjectDraftData";

    /**
     * 获取历史任务列表
     */
    public static final String SUBJECT_HISTORYTASKLIST = "/subjectHistoryTaskList";
    /**
     * 分享到微博
     */
    public static final String SUBJECT_SHARETOWEIBO = "/subjectShareToWeibo";

    /**
     * The slash-prefixed paths suit BaseGsonRequestApi subclasses, whose base is the domain
     * without its trailing slash; joined with BASE_URL here they would give a double slash.
     */
    public static final String SUBJECT_INDEX="/subjectIndex";



}
