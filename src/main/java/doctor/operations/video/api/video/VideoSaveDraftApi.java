/*
 * Saves an article as a draft by posting to "/articles/save_draft" after the base parameters of
 * VideoBaseApi. Gson maps the JSON reply onto VideoSaveData, which is stored in the saveData field
 * of the VideoApiResult from getResultObj.
 */
package doctor.operations.video.api.video;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.EmptyUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;

import doctor.operations.video.api.VideoBaseApi;
import doctor.operations.video.api.VideoApiResult;
import doctor.operations.video.api.video.data.VideoSaveData;

/**
 * 文章保存为草稿
 */

public class VideoSaveDraftApi extends VideoBaseApi<VideoApiResult>{


    /**
     * contentLevel :  分级内容
     * actType :  发文渠道
     */
    public String contentLevel;
    public String actType;


    /**
     * The field is public, so contentLevel can be set through this accessor pair or directly; both
     * routes feed the same check in buildParams.
     */
    public String getContentLevel() {
        return contentLevel;
    }

    public void setContentLevel(String contentLevel) {
        this.contentLevel = contentLevel;
    }

    public VideoSaveDraftApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    /**文章ID*/
    public String article_id;
    /**此文章所在文章合辑*/
    public String series_id;
    /**此文章标题*/
    public String subject;
    /**文章简介*/
    public String intro;
    /**上传文件ID*/
    public String file_id;
    public String taskId;

    @Override
    protected void parseJsonData(Object headerO, String result) {
        ((VideoApiResult)headerO).saveData = mGson.fromJson(result,VideoSaveData.class);
    }

    @Override
    public CommonResult getResultObj() {
        return new VideoApiResult();
    }

    @Override
    public void buildParams() {
        super.buildParams();
        // A draft with an empty article_id is sent without an id parameter; series_id, subject,
        // intro and file_id are always put, whatever their value.
        if(EmptyUtils.isNotEmpty(article_id))requestParam.put("id", article_id);
        requestParam.put("series_id", series_id);
        requestParam.put("subject", subject);
        requestParam.put("intro", intro);
        requestParam.put("file_id", file_id);
        // The three optional values are added only when StringUtils reports them non-empty, and
        // taskId is sent under the key promote_task.
        if (StringUtils.isNotEmpty(actType))
            requestParam.put("actType", actType);//发文渠道
        if(StringUtils.isNotEmpty(taskId))
            requestParam.put("promote_task", taskId);
        if (StringUtils.isNotEmpty(contentLevel))
            requestParam.put("contentLevel", contentLevel);
    }
    @Override
    public String getTypeURL() {
        return "/articles/save_draft";
    }
}
