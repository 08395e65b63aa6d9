/*
 * Shared request identifiers: numeric aid strings, path fragments, and a business base URL. The
 * base URL is built once, when the class loads, from the configured domain followed by
 * doCommercial/.
 */
package com.brivonex.doctor.commonlibrary.api;

import com.brivonex.basenet.BaseBuildConfig;

public class ApiProtocol {
    public static final String BASE_URL_BUSINNESS = BaseBuildConfig.INSTANCE.getDomain() + "doCommercial/";
    //上传文件
    public static final String UPLOAD_IMAGE = "115";
    //百姓文化
    public static final String PUBLIC_WELFARE_ACTIVITY_DETAILS_LIST = "228";//活动详情列表接口
    //分享到微博
    public static final String SHARE_WEIBO_API = "doctorShareWeibo";
    //查看
    public static final String LOOK_RECORD = "record";
    public static final String BASE_URL_B = "/doCommonwealAction";
    public static final String INSERT_VIDEO_LIST = "doSharingPromotion/getPopScienceList";//插取科普视频集合接口.
}
