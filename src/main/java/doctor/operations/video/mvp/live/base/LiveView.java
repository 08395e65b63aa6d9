package doctor.operations.video.mvp.live.base;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.video.api.videolive.live.data.LiveChatResult;
import doctor.operations.video.api.videolive.live.data.LiveStateResult;
import doctor.operations.video.api.videolive.live.data.LiveUrlResult;

/** The broadcast screen (VideoLiveActivity), as its LivePresenter reports to it. */
public interface LiveView {
    void setPresenter(CoursewarePresenter presenter);

    /** A request the lecturer made failed. */
    void onLoadError(ErrorItem errorItem);

    /** The lecturer chose how to share the lesson (2: the share page). */
    void onShareSelected(int type);

    /** Chat messages: requestType 1 newer than the last one held, 2 an older page. */
    void onChatLoaded(LiveChatResult liveChatResult, int requestType);

    /** A chat request of this requestType is done (loaded or failed). */
    void onChatListRefresh(int requestType);

    void onLiveStateLoaded(LiveStateResult liveStateResult);

    void onLiveUrlLoaded(LiveUrlResult liveUrlResult);

    /** The lecturer's message was sent. */
    void dismissReplyDialog();
}
