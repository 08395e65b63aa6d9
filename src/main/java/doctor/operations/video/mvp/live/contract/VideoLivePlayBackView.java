/*
 * Callbacks the play-back screen gets from VideoLivePresenter: setPresenter on construction,
 * onLiveUrlLoaded after loadLiveUrl, onChatLoaded after loadChatMessages, and onLoadError when
 * either request fails.
 */
package doctor.operations.video.mvp.live.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.video.api.videolive.live.data.LiveChatResult;
import doctor.operations.video.api.videolive.live.data.LiveUrlReplyResult;

/** The play-back of a finished lesson (recording and its chat). */
public interface VideoLivePlayBackView {
    void setPresenter(CoursewarePresenter presenter);

    void onLiveUrlLoaded(LiveUrlReplyResult result);

    void onChatLoaded(LiveChatResult result);

    void onLoadError(ErrorItem error);
}
