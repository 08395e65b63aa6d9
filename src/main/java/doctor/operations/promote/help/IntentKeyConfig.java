/*
 * Declares constant string keys, a guide page address and a nested group of integer request codes.
 * As interface fields they are implicitly public, static and final, so they are inlined wherever
 * they are used.
 */
package doctor.operations.promote.help;

public interface IntentKeyConfig {

    String WEB_TITLE = "web_title";
    String WEB_URL = "web_url";
    String RESOURCES_MODEL = "resource_model";
    String RESOURCE_TIME = "resource_time";
    String SUBMIT_MODEL = "submit_model";
    /**
     * ACTIVITY_TYPE and INDEX_TYPE hold the same key, so a value stored under one is read back
     * under the other.
     */
    String ACTIVITY_TYPE = "index_type";/*1格式一、2格式二、3格式三*/
    String INDEX_TYPE = "index_type";/*1格式一、2格式二、3格式三*/
    String SELECT_TYPE = "select_type";
    String INTENT_ARTICLE_TYPE = "intent_article_type";
    String INDEX_LIST_DATA = "com.brivonex.promote.index";
    String GUIDE_URL = "https://appdr.promote.example/static/app/brandPromotion/brandGuide.html";
    String INCENTIVE_PRESENTATION_URL = "incentive_presentation";
    String INTENT_SUBMIT_CONTENT = "intent_submit_type";
    String TASK_MODEL = "promote_task_model";


    interface IntentCode {
        /**
         * The codes are offsets from this base, giving 1001 and 1002.
         */
        int baseCode = 1000;
        int PUT_ARTICLE_CODE = baseCode + 1;/*上传文章的请求码*/
        int TASK_CONFIRM_CODE = baseCode + 2;/*任务收货地址确认*/
    }

}
