package doctor.operations.video.mvp.live.contract;

import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

/**
 * The requests of the live index and the play-back screen (VideoLivePresenter); each screen calls
 * the ones it shows.
 */
public interface CoursewarePresenter {
    /** The doctor's live statistics; they go to VideoLiveIndexView#showStatistics. */
    void loadIndexInfo();

    /** A page of the doctor's lessons; it goes to VideoLiveIndexView#onLiveIndexLoaded with reqType. */
    void loadCourses(int page, LoadStatus.DataReqType reqType);

    /** The lesson's play-back urls; they go to VideoLivePlayBackView#onLiveUrlLoaded. */
    void loadLiveUrl(String lessonId);

    /**
     * pageSize chat messages older than msgId (the newest ones when msgId is null); they go to
     * VideoLivePlayBackView#onChatLoaded.
     */
    void loadChatMessages(String lessonId, int pageSize, String msgId);
}
