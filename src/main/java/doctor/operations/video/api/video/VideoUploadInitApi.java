/*
 * Starts a video upload by sending an optional cover image file and the video's md5, play length
 * and source to "/files/upload_init". The JSON reply is parsed into the uploadInitData field of
 * the VideoApiResult from getResultObj.
 */
package doctor.operations.video.api.video;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.net.okhttp.ParamO;
import com.brivonex.doctor.sdk.net.okhttp.ResponseDataType;
import com.brivonex.doctor.sdk.utils.EmptyUtils;

import doctor.operations.video.api.VideoBaseApi;
import doctor.operations.video.api.VideoApiResult;
import doctor.operations.video.api.video.data.VideoUploadInitData;

import java.io.File;

public class VideoUploadInitApi extends VideoBaseApi<VideoApiResult> {
    public VideoUploadInitApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    /**封面图路径*/
    public String cover_img;
    /**文件md5*/
    public String file_md5;
    /**播放时长*/
    public int play_length;
    /**视频来源*/
    public String source;

    @Override
    protected void parseJsonData(Object headerO, String result) {
        ((VideoApiResult)headerO).uploadInitData = mGson.fromJson(result,VideoUploadInitData.class);
    }

    @Override
    public CommonResult getResultObj() {
        return new VideoApiResult();
    }

    @Override
    public void buildParams() {
        super.buildParams();
        // After the base parameters are built, the request is set to upload type 1 and to the
        // UPLOAD request type, and every parameter below goes into reqpuestParamOList.
        uploadType = 1;
        requestType = ResponseDataType.RequestType.UPLOAD;
        // The cover part is added only for a non-empty path, and the File is made from that path
        // as given, without checking that it exists.
        if(!EmptyUtils.isEmpty(cover_img)){
            ParamO param = new ParamO();
            param.key = "cover_image";
            param.name = "cover_image";
            File f = new File(cover_img);
            param.value = f;
            reqpuestParamOList.add(param);
        }
        reqpuestParamOList.add(new ParamO("file_md5", file_md5));
        // play_length is sent as a decimal string, so an unset value sends "0"; source is sent
        // under the key video_source.
        reqpuestParamOList.add(new ParamO("play_length", String.valueOf(play_length)));
        reqpuestParamOList.add(new ParamO("video_source", source));
    }


    @Override
    public String getTypeURL() {
        return "/files/upload_init";
    }
}
