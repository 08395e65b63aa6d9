package doctor.operations.video.api.videolive.live.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.ArrayList;
import java.util.List;

import doctor.operations.video.model.VideoLiveChatModel;

/** One batch of a lesson's chat messages, oldest first. */
public class LiveChatResult extends CommonResult {
    public List<VideoLiveChatModel> eventInformations = new ArrayList<>();
    /** 1: older messages remain; 2: this was the oldest page. */
    public int isHaveNext;
}
