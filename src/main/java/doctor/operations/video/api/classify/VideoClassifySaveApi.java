/*
 * Saves a video set as a multipart form upload rather than as plain params. buildParams switches
 * the request to upload mode and fills reqpuestParamOList. getTypeURL picks the endpoint from the
 * same series_id test, so the "id" part goes out exactly when the update URL is used. Nothing is
 * read from the reply.
 */
package doctor.operations.video.api.classify;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.net.okhttp.ParamO;
import com.brivonex.doctor.sdk.net.okhttp.ResponseDataType;
import com.brivonex.doctor.sdk.utils.EmptyUtils;

import doctor.operations.video.api.VideoBaseApi;

import java.io.File;

/**
 * 新建或修改视频集: without series_id a new set is created (/series/create), with it that set is
 * changed (/series/update). Sent as a form upload, so a newly picked cover goes along as a file.
 */
public class VideoClassifySaveApi extends VideoBaseApi<VideoClassifyResult> {

    public VideoClassifySaveApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    /** 视频集ID，修改时才有 */
    public String series_id;
    /** 视频集名称 */
    public String name;
    /** 视频集简介 */
    public String intro;
    /** 新选的封面图路径；为空时封面不变 */
    public String cover_img;

    @Override
    protected void parseJsonData(Object headerO, String result) {
    }

    @Override
    public CommonResult getResultObj() {
        return new VideoClassifyResult();
    }

    @Override
    public void buildParams() {
        super.buildParams();
        // Both modes are set on every build, so the request is a form upload whether or not a
        // cover part is added.
        uploadType = ResponseDataType.FormData.FILE;
        requestType = ResponseDataType.RequestType.UPLOAD;
        if (EmptyUtils.isNotEmpty(series_id)) {
            reqpuestParamOList.add(new ParamO("id", series_id));
        }
        reqpuestParamOList.add(new ParamO("name", name));
        // A null intro goes out as an empty part, while name has no such guard and is sent as
        // given.
        reqpuestParamOList.add(new ParamO("intro", intro == null ? "" : intro));
        if (EmptyUtils.isNotEmpty(cover_img)) {
            // The file part takes the picked file's base name, so "/sdcard/DCIM/a.jpg" is sent as
            // "a.jpg". Without cover_img no cover part is added at all.
            ParamO cover = new ParamO("cover_image", new File(cover_img));
            cover.name = new File(cover_img).getName();
            reqpuestParamOList.add(cover);
        }
    }

    @Override
    public String getTypeURL() {
        return EmptyUtils.isNotEmpty(series_id) ? "/series/update" : "/series/create";
    }
}
