/*
 * Publishes an article by posting to "/articles/publish" with the base parameters from
 * VideoBaseApi plus the fields set on this object. Only pub_time is sent every time; the id, sync,
 * promotion, share, channel and grading parameters go out only when their fields are non-empty.
 * parseJsonData stores nothing, so callers get only the base fields of a VideoApiResult.
 */
package doctor.operations.video.api.video;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.EmptyUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;

import doctor.operations.video.api.VideoBaseApi;
import doctor.operations.video.api.VideoApiResult;

/**
 * 文章发布接口
 */

public class VideoPublishApi extends VideoBaseApi<VideoApiResult> {

    public VideoPublishApi(Object tag, IReturnCallback callback){
        super(tag, callback);
    }

    /**文章ID*/
    public String id;
    /**发布时间*/
    public long pub_time;
    /**同步合作方简码*/
    public String weibo_type;
    /**文章同步状态*/
    public String weibo_status;

    public String resourcesId;
    public String taskId;
    public String shareInfo;
    public String actType;
    public String contentLevel;

    @Override
    public CommonResult getResultObj() {
        return new VideoApiResult();
    }

    @Override
    public void buildParams() {
        super.buildParams();
        if(EmptyUtils.isNotEmpty(id))requestParam.put("id",id);
        // pub_time is sent as the decimal string of the long, so a field that was never set sends
        // "0".
        requestParam.put("pub_time", String.valueOf(pub_time));
        // weibo_status depends on weibo_type: it is sent, even when empty, only if weibo_type is
        // non-empty, and is dropped otherwise.
        if(EmptyUtils.isNotEmpty(weibo_type)){
            requestParam.put("weibo_type", weibo_type);
            requestParam.put("weibo_status", weibo_status);
        }
        if(StringUtils.isNotEmpty(taskId)){
            requestParam.put("promote_task", taskId);//推广任务ID
        }
        if(StringUtils.isNotEmpty(resourcesId)){
            requestParam.put("promote_resource", resourcesId);// 推广资源ID
        }
        if(EmptyUtils.isNotEmpty(shareInfo)){
            requestParam.put("share_info", shareInfo);//分享出去的信息
        }
        if(EmptyUtils.isNotEmpty(actType)){
            requestParam.put("actType", actType);//发文渠道
        }
        if (EmptyUtils.isNotEmpty(contentLevel))
            requestParam.put("contentLevel", contentLevel);// 分级内容
    }

    @Override
    public String getTypeURL() {
        return "/articles/publish";
    }

    @Override
    protected void parseJsonData(Object headerO, String result) {

    }
}
