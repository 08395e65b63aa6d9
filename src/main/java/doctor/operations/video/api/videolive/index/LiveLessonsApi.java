/*
 * Fetches one page of the doctor's live lessons from the ProtocolUrls host. buildParams sends only
 * the page number. parseData reads the lesson notices, the page of single lessons, their total and
 * the next-page flag from the reply's "data" item, and uses an empty item when that is absent. The
 * static, package-visible courses turns each lesson item into a VideoLiveCourseModel.
 */
package doctor.operations.video.api.videolive.index;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.util.ArrayList;
import java.util.List;

import app.core.config.ApiHosts;
import doctor.operations.video.model.VideoLiveCourseModel;

/**
 * One page of the doctor's lessons for the live index: the lessons about to start (lessonNotice),
 * the page of single lessons, their total and whether a next page exists (isHasNext "1").
 */
public class LiveLessonsApi extends BaseRequest<LiveIndexResult> {
    public LiveLessonsApi(Object tag, IReturnCallback<LiveIndexResult> callback) {
        super(tag, callback);
        BASE_URL = ApiHosts.ProtocolUrls.getUrl();
    }

    public int page;

    @Override
    public void buildParams() {
        // Only "page" is put here, since super.buildParams is not called; 3 goes out as "3".
        requestParam.put("page", String.valueOf(page));
    }

    @Override
    public LiveIndexResult getResultObj() {
        return new LiveIndexResult();
    }

    @Override
    public void parseData(LiveIndexResult result, ResultItem data) {
        ResultItem item = data.getItem("data") == null ? new ResultItem() : data.getItem("data");
        // Both lists are replaced rather than appended to, so the result holds just this page. A
        // missing key yields an empty list from courses, never null.
        result.lessonNotice = courses(item.getItems("lessonNotice"));
        result.singleLesson = courses(item.getItems("singleLesson"));
        result.singleLessonNum = item.getString("singleLessonNum");
        // isHasNext is read through getBooleanValue, while singleLessonNum stays text, as the
        // screen shows it.
        result.isHasNext = item.getBooleanValue("isHasNext");
    }

    /** The lesson items of a list (the same keys as the lesson details). */
    static List<VideoLiveCourseModel> courses(List<ResultItem> items) {
        List<VideoLiveCourseModel> list = new ArrayList<>();
        // A null list gives a new, empty and modifiable list, so the callers of courses never get
        // null.
        if (items == null) return list;
        for (ResultItem course : items) {
            VideoLiveCourseModel model = new VideoLiveCourseModel();
            model.setLessonId(course.getString("lessonId"));
            model.setLessonName(course.getString("lessonName"));
            // A PhotoModel is built for each lesson from two keys of differing form, "lessonImage"
            // for the url and "lessonsImageId" for the id, and both must stay as written.
            PhotoModel image = new PhotoModel();
            image.setUrl(course.getString("lessonImage"));
            image.setPic_Id(course.getString("lessonsImageId"));
            model.setLessonImage(image);
            model.setLessonType(course.getString("lessonType"));
            model.setLessonPrice(course.getString("lessonPrice"));
            model.setLessonsStartTime(course.getString("lessonsStartTime"));
            model.setLessonsEndTime(course.getString("lessonsEndTime"));
            model.setLessonStatus(course.getString("lessonStatus"));
            model.setSignUpNum(course.getString("signUpNum"));
            model.setStudentsNumber(course.getString("studentsNumber"));
            list.add(model);
        }
        return list;
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return "appVideoLessonsList";
    }
}
