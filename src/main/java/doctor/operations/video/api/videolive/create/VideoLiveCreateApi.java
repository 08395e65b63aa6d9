/*
 * Creates a new video live lesson or updates an existing one. The caller sets isAddOrModify to
 * ADD_NEW or MODIFY_OLD and fills in the lesson fields. buildParams sends all nine fields, and
 * parseData stores the lessonId the server returns in the result.
 */
package doctor.operations.video.api.videolive.create;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import app.core.config.ApiHosts;

public class VideoLiveCreateApi extends BaseRequest<VideoLiveCreateResult> {
    /**
     * These are the only values defined here for isAddOrModify: "1" adds a new lesson and "2"
     * modifies an existing one.
     */
    public static final String ADD_NEW = "1";
    public static final String MODIFY_OLD = "2";

    public VideoLiveCreateApi(Object tag, IReturnCallback<VideoLiveCreateResult> callback) {
        super(tag, callback);
        BASE_URL = ApiHosts.ProtocolUrls.getUrl();
    }

    //是新增还是更新
    public String isAddOrModify;
    //课程id
    public String lessonId;
    //课程封面id
    public String lessonsImageId;
    //课程名
    public String lessonsName;
    //购买课程所需费用
    public String lessonsPrice;
    //开始时间
    public String lessonsStartTime;
    //结束时间
    public String lessonsEndTime;
    //课程简介
    public String lessonsIntroduction;
    //“主讲人介绍”模块文字
    public String lecturerIntroduction;

    @Override
    public void buildParams() {
        // Every field is sent as the caller set it. Price and times are plain strings, and nothing
        // is formatted or validated here.
        requestParam.put("isAddOrModify", isAddOrModify);
        requestParam.put("lessonId", lessonId);
        requestParam.put("lessonsImageId", lessonsImageId);
        requestParam.put("lessonsName", lessonsName);
        requestParam.put("lessonsPrice", lessonsPrice);
        requestParam.put("lessonsStartTime", lessonsStartTime);
        requestParam.put("lessonsEndTime", lessonsEndTime);
        requestParam.put("lessonsIntroduction", lessonsIntroduction);
        requestParam.put("lecturerIntroduction", lecturerIntroduction);
    }

    @Override
    public VideoLiveCreateResult getResultObj() {
        return new VideoLiveCreateResult();
    }

    @Override
    public void parseData(VideoLiveCreateResult result, ResultItem data) {
        // The server's data.lessonId is read, not the lessonId field that was sent.
        result.id = data.getItem("data").getString("lessonId");
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return "appVideoAddLessons";
    }
}
