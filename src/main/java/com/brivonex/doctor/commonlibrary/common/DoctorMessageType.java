/*
 * Holds integer codes in two groups: message codes from 3333 to 3339 for photo handling, and
 * request codes for trading, activity, share-edit and image-select screens.
 */
package com.brivonex.doctor.commonlibrary.common;

public interface DoctorMessageType {

    interface CommonMessageType {
        int REQUEST_CAMERAPIC = 3333;
        int REQUEST_GELLERYPIC = 3334;
        int REFRESH_PHOTO = 3335;
        int LOOK_PHOTO = 3336;
        int PHOTO_REQUEST_CUT = 3339;
    }

    interface ReqCode {
        int BASE = 1;

        /**
         * 保存或者设置
         */
        int TRADING_SETTING = 40;

        /**
         * 完成任务
         */
        int TRADING_COMPLETE = 39;


        /**
         * 查看任务详情
         */
        int TRADING_DETAILS = 44;


        /*活动详情(设置任务签名使用)*/
        int ACTIVITY_SETTING_OR_SING = 45;


        /*咨询分享编辑*/
        int CONSULT_SHARE_EDIT = 47;


        /* ============ 公共Activity  ============ */
        /**
         * 图片挑选
         */
        int REQUSET_CODE_IMAGE_SELECT = 0x608;

    }
}
