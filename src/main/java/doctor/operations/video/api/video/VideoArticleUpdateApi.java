/*
 * Submits edits to an existing article at "/articles/update", adding its own parameters after
 * those of VideoBaseApi. The JSON reply is parsed into the saveData field of the VideoApiResult
 * that getResultObj creates.
 */
package doctor.operations.video.api.video;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.EmptyUtils;

import doctor.operations.video.api.VideoBaseApi;
import doctor.operations.video.api.VideoApiResult;
import doctor.operations.video.api.video.data.VideoSaveData;

/**
 * 文章更新
 */

public class VideoArticleUpdateApi extends VideoBaseApi<VideoApiResult> {
    public VideoArticleUpdateApi(Object tag, IReturnCallback callback) {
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

    /**
     * headerO is cast to VideoApiResult, the type getResultObj returns, and Gson maps the whole
     * reply string onto VideoSaveData.
     */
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
        // id is left out when article_id is null or empty, while the next four fields are put
        // whatever their value.
        if(EmptyUtils.isNotEmpty(article_id))requestParam.put("id", article_id);
        requestParam.put("series_id", series_id);
        requestParam.put("subject", subject);
        requestParam.put("intro", intro);
        requestParam.put("file_id", file_id);
    }

    @Override
    public String getTypeURL() {
        return "/articles/update";
    }


}
