package doctor.operations.video.mvp.live.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.video.model.VideoLiveCourseModel;

/**
 * One lesson: its details screen (state, broadcast check, cancelling) and its share screen (the
 * lesson shared); each screen overrides the callbacks it has.
 */
public interface VideoLiveDetailsView {
    void setPresenter(CoursewarePresenter presenter);

    void onDetailsLoaded(VideoLiveCourseModel course);

    /** Whether this device may enter the lesson's broadcast. */
    default void onCanLiveChecked(boolean canLive) {
    }

    /** The lesson is cancelled. */
    default void onLessonCancelled() {
    }

    void onLoadError(ErrorItem error);
}
