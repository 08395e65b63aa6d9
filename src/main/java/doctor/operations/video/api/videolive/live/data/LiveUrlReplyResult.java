package doctor.operations.video.api.videolive.live.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.ArrayList;
import java.util.List;

/** A finished lesson's recording: its play-back urls (empty while transcoding) and its audience. */
public class LiveUrlReplyResult extends CommonResult {
    public List<String> urlList = new ArrayList<>();
    public String numberOfAudience;
}
