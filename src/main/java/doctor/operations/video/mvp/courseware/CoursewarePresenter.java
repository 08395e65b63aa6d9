package doctor.operations.video.mvp.courseware;

import com.brivonex.commbean.PhotoModel;

import java.util.List;

import doctor.operations.video.model.VideoLiveCourseModel;

/**
 * Lesson and courseware requests of the live-lesson screens (create/edit a lesson, courseware
 * pictures).
 */
public interface CoursewarePresenter {
    /** Uploads the lesson cover (the first photo); the uploaded photo goes to onImageSelected. */
    void uploadImage(List<PhotoModel> photos);

    /** Creates ("1") or updates ("2") the lesson; the lesson id goes to onCourseSaved. */
    void saveCourse(String flag, VideoLiveCourseModel course);

    /** Uploads newly picked courseware pictures; the uploaded ones go to pageSize. */
    void uploadImages(List<PhotoModel> photos);

    /**
     * Saves the lesson's courseware pictures in the given order; the server's list goes to
     * onCoursewaresSaved with added (true after adding pictures, false after editing).
     */
    void saveCoursewares(List<PhotoModel> photos, String lessonId, boolean added);
}
