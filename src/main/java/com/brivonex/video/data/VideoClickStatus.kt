package com.brivonex.video.data

/**
 * Actions a click on a video or comment entry can request.
 */
enum class VideoClickStatus {
    VIDEO_LIST_DELETE,//删除
    VIDEO_LIST_EDIT,//编辑
    VIDEO_LIST_CANCEL_PUBLISH,//发布取消
    VIDEO_LIST_SHARE,//分享
    VIDEO_MOVE_COLLECTOR,//移到合集
    VIDEO_COMMENT_DELETE,//删除评论
    VIDEO_COMMENT_REPLY,//评论回复
    VIDEO_COMMENT_TO_REPORT,//评论举报
}
