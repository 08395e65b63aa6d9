package doctor.operations.video.mvp.courseware;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import java.util.List;

/**
 * The screens the CoursewarePresenter reports to: the lesson form uses the lesson callbacks, the
 * courseware screen the picture callbacks; each screen overrides the ones it has.
 */
public interface CoursewareView {
    void setPresenter(CoursewarePresenter presenter);

    /** The cover is uploaded (it now has its picture id). */
    default void onImageSelected(PhotoModel model) {
    }

    /** The lesson is saved: flag "1" created, "2" updated; id is the lesson id. */
    default void onCourseSaved(String flag, String id) {
    }

    /** A lesson request failed. */
    default void onError(ErrorItem error) {
    }

    /** The picked courseware pictures are uploaded. */
    default void pageSize(List<PhotoModel> models) {
    }

    /** The courseware list is saved; added tells whether pictures were added. */
    default void onCoursewaresSaved(List<PhotoModel> list, boolean added) {
    }

    default void refreshList() {
    }

    /** A courseware request failed. */
    default void onLoadError(ErrorItem error) {
    }
}
