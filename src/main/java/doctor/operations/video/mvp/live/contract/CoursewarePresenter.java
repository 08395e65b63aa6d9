package doctor.operations.video.mvp.live.contract;

import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

/**
 * The requests of the live index, the lesson details and share screens and the play-back screen
 * (VideoLivePresenter); each screen calls the ones it shows.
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

    /** The lesson's details; they go to VideoLiveDetailsView#onDetailsLoaded. */
    void loadDetails(String lessonId);

    /** Whether deviceId may broadcast the lesson; the answer goes to VideoLiveDetailsView#onCanLiveChecked. */
    void checkCanLive(String lessonId, String deviceId);

    /** Cancels the lesson; VideoLiveDetailsView#onLessonCancelled follows. */
    void cancelLesson(String lessonId);
}
