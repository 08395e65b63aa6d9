/*
 * Uploads the lesson cover and courseware pictures, then saves the lesson or its courseware list,
 * reporting to the one CoursewareView given at construction. Both upload methods share upload,
 * whose cover flag decides which view callbacks get the outcome: onImageSelected and onError for
 * the cover, pageSize and onLoadError for courseware. saveCourse and saveCoursewares send pictures
 * by their ids, the courseware ones as one comma-joined string built by joinIds.
 */
package doctor.operations.video.mvp.courseware;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageUploadHelper;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.util.ArrayList;
import java.util.List;

import doctor.operations.video.api.videolive.courseware.UpCoursewareApi;
import doctor.operations.video.api.videolive.courseware.UpCoursewareResult;
import doctor.operations.video.api.videolive.create.VideoLiveCreateApi;
import doctor.operations.video.api.videolive.create.VideoLiveCreateResult;
import doctor.operations.video.model.VideoLiveCourseModel;

/**
 * Uploads pictures through ImageUploadHelper (pictures that already have an id are not sent
 * again) and saves lessons and courseware through the legacy lesson actions.
 */
public class CoursewarePresenterImpl implements CoursewarePresenter {
    private final CoursewareView view;

    public CoursewarePresenterImpl(CoursewareView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void uploadImage(List<PhotoModel> photos) {
        upload(photos, true);
    }

    @Override
    public void uploadImages(List<PhotoModel> photos) {
        upload(photos, false);
    }

    private void upload(List<PhotoModel> photos, boolean cover) {
        // The list is copied before it is handed over, so later changes to the caller's list do
        // not change what is uploaded.
        ImageUploadHelper.getInstance().uploadImage(new ArrayList<>(photos), new ImageUploadHelper.ImageUploadingListener() {
            // The per-picture events are left empty; only the final all-finished event reports to
            // the view.
            @Override
            public void onUploadingStarted(int position, PhotoModel photoModel) {
            }

            @Override
            public void onUploadingComplete(int position, PhotoModel photoModel) {
            }

            @Override
            public void onUploadingFailed(int position, PhotoModel photoModel) {
            }

            @Override
            public void onUploadingCancelled(int position, PhotoModel photoModel) {
            }

            @Override
            public void onAsyncImageAllStarted(List<PhotoModel> allPhotoModelList) {
            }

            @Override
            public void onAsyncImageAllFinish(List<PhotoModel> all, List<PhotoModel> success, List<PhotoModel> failed) {
                // One failure is enough. If one of three pictures fails, the error is reported and
                // none of the uploaded ones reach the view. An empty success list also counts as a
                // failure.
                if (!failed.isEmpty() || success.isEmpty()) {
                    ErrorItem error = new ErrorItem("-1", "图片上传失败，请重试");
                    if (cover) {
                        view.onError(error);
                    } else {
                        view.onLoadError(error);
                    }
                } else if (cover) {
                    // The cover is the first uploaded picture; any others in success are not
                    // reported.
                    view.onImageSelected(success.get(0));
                } else {
                    // The helper's full list is passed on; failed is empty at this point.
                    view.pageSize(all);
                }
            }
        });
    }

    @Override
    public void saveCourse(String flag, VideoLiveCourseModel course) {
        VideoLiveCreateApi api = new VideoLiveCreateApi(this, new IReturnCallback<VideoLiveCreateResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, VideoLiveCreateResult result) {
                // Only SUCCESS and ERROR are handled; other events, such as the start, are
                // ignored.
                if (event == ResponseEvent.SUCCESS) {
                    if (result.isOkApi) {
                        view.onCourseSaved(flag, result.id);
                    } else {
                        view.onError(result.errorItem);
                    }
                } else if (event == ResponseEvent.ERROR) {
                    view.onError(result.errorItem);
                }
            }
        });
        // flag is sent as isAddOrModify and handed back to onCourseSaved, so the view can tell a
        // create ("1") from an update ("2").
        api.isAddOrModify = flag;
        api.lessonId = course.getLessonId();
        // A lesson without a cover picture sends a null image id instead of calling getPic_Id on
        // null.
        api.lessonsImageId = course.getLessonImage() == null ? null : course.getLessonImage().getPic_Id();
        api.lessonsName = course.getLessonName();
        api.lessonsPrice = course.getLessonPrice();
        api.lessonsStartTime = course.getLessonsStartTime();
        api.lessonsEndTime = course.getLessonsEndTime();
        api.lessonsIntroduction = course.getLessonsIntroduction();
        api.lecturerIntroduction = course.getLecturerIntroduction();
        api.exec();
    }

    @Override
    public void saveCoursewares(List<PhotoModel> photos, String lessonId, boolean added) {
        UpCoursewareApi api = new UpCoursewareApi(this, new IReturnCallback<UpCoursewareResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, UpCoursewareResult result) {
                if (event == ResponseEvent.SUCCESS) {
                    if (result.isOkApi) {
                        // Errors here go to onLoadError, the courseware channel, not to onError as
                        // in saveCourse; added is passed through unchanged.
                        view.onCoursewaresSaved(result.mPhotoModels, added);
                    } else {
                        view.onLoadError(result.errorItem);
                    }
                } else if (event == ResponseEvent.ERROR) {
                    view.onLoadError(result.errorItem);
                }
            }
        });
        api.lessonId = lessonId;
        // The ids are sent in the list's order, which is the order being saved.
        api.imageId = joinIds(photos);
        api.exec();
    }

    /** The pictures' ids in their order, joined with commas ("12,34,56"). */
    static String joinIds(List<PhotoModel> photos) {
        // A comma goes before every id but the first, so ids 12 and 34 give "12,34", and an empty
        // list gives an empty string.
        StringBuilder ids = new StringBuilder();
        for (PhotoModel photo : photos) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(photo.getPic_Id());
        }
        return ids.toString();
    }
}
