package doctor.operations.video.api.videolive.index;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.ArrayList;
import java.util.List;

import doctor.operations.video.model.VideoLiveCourseModel;

/**
 * The live index: the doctor's statistics (LiveIndexApi) and one page of lessons (LiveLessonsApi).
 * The counts are text, as the screen shows them.
 */
public class LiveIndexResult extends CommonResult {
    /** 开课次数 */
    public String startClassNum;
    /** 报名人数 */
    public String signUpNum;
    /** 听课人数 */
    public String listenClassNum;
    /** 获得金币 */
    public String getGoldNum;
    /** The lecturer introduction last used, offered to a new lesson. */
    public String lecturerIntroduction;

    /** Lessons about to start (开课通知); sent with the first page. */
    public List<VideoLiveCourseModel> lessonNotice = new ArrayList<>();
    /** This page of the doctor's single lessons. */
    public List<VideoLiveCourseModel> singleLesson = new ArrayList<>();
    /** The number of all single lessons (not of this page). */
    public String singleLessonNum;
    public boolean isHasNext;
}
