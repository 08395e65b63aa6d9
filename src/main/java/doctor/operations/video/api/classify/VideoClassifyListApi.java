package doctor.operations.video.api.classify;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.video.api.VideoBaseApi;
import doctor.operations.video.api.classify.data.VideoClassifyData;

import java.util.ArrayList;

/**
 * 我的视频集列表
 */
public class VideoClassifyListApi extends VideoBaseApi<VideoClassifyResult> {

    public VideoClassifyListApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    /**
     * The reply's data holds series_list; a reply without it reads as an empty list, so the screens
     * show their empty page.
     */
    @Override
    protected void parseJsonData(Object headerO, String result) {
        VideoClassifyData data = mGson.fromJson(result, VideoClassifyData.class);
        if (data.series_list == null) {
            data.series_list = new ArrayList<>();
        }
        ((VideoClassifyResult) headerO).classifyData = data;
    }

    @Override
    public CommonResult getResultObj() {
        return new VideoClassifyResult();
    }

    @Override
    public String getTypeURL() {
        return "/series/list";
    }
}
