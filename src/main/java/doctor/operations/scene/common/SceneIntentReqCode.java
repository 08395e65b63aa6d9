package doctor.operations.scene.common;

/**
 * intent 跳转 请求码
 */
public interface SceneIntentReqCode {
    // 基础代码
    int BASE = 1;

    // 编辑群分享id
    int CONSULT_SHARE_EDIT = 2;

    // 微博分享
    int SUBJECT_SHARE_WEIBO = 3;

    // 不推荐
    int SUBJECT_REFUSE = 4;
}
