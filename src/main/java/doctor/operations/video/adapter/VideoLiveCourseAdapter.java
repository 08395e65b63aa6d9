/*
 * Binds the doctor's live lessons to rows: cover url, name, a start–end time line, a status text
 * from statusText and the sign-up count. statusText is public and static, so other screens can
 * show the same wording for a lesson state.
 */
package doctor.operations.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.sdk.image.ImageLoader;

import java.util.List;

import doctor.operations.video.R;
import doctor.operations.video.model.VideoLiveCourseModel;

/** The doctor's lessons on the live index: cover, title, time, state and sign-ups. */
public class VideoLiveCourseAdapter extends BaseAdapter {
    private final Context context;
    private final List<VideoLiveCourseModel> courses;

    public VideoLiveCourseAdapter(Context context, List<VideoLiveCourseModel> courses) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public VideoLiveCourseModel getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.video_item_live_course, parent, false);
        }
        VideoLiveCourseModel course = courses.get(position);
        ImageView cover = convertView.findViewById(R.id.img_lesson_cover);
        // A lesson without an image passes a null url to the loader.
        ImageLoader.loadImage(course.getLessonImage() == null ? null : course.getLessonImage().getUrl(), cover);
        ((TextView) convertView.findViewById(R.id.tv_lesson_name)).setText(course.getLessonName());
        // A null start becomes empty and the end is added only when present, so start "9:00" with
        // end "10:00" shows "9:00 - 10:00", start only shows "9:00", and end only shows " -
        // 10:00".
        String time = course.getLessonsStartTime() == null ? "" : course.getLessonsStartTime();
        if (course.getLessonsEndTime() != null) time += " - " + course.getLessonsEndTime();
        ((TextView) convertView.findViewById(R.id.tv_lesson_time)).setText(time);
        ((TextView) convertView.findViewById(R.id.tv_lesson_status)).setText(statusText(context, course.getLessonStatus()));
        // A missing sign-up count shows as 0.
        String signUp = course.getSignUpNum() == null ? "0" : course.getSignUpNum();
        ((TextView) convertView.findViewById(R.id.tv_lesson_sign_up)).setText(context.getString(R.string.video_live_sign_up_num, signUp));
        return convertView;
    }

    /** The lesson state as the lecturer reads it (here and on the lesson details); an unknown state shows nothing. */
    public static String statusText(Context context, String status) {
        // The null check comes first because a switch on a null String throws a
        // NullPointerException.
        if (status == null) return "";
        switch (status) {
            case VideoLiveCourseModel.LessonStatus.IN_LIVE:
                return context.getString(R.string.video_live_status_in_live);
            case VideoLiveCourseModel.LessonStatus.NOT_STARTED:
                return context.getString(R.string.video_live_status_not_started);
            case VideoLiveCourseModel.LessonStatus.IS_OVER:
                return context.getString(R.string.video_live_status_over);
            case VideoLiveCourseModel.LessonStatus.AUDIT_PASSE:
                return context.getString(R.string.video_live_status_audit_passed);
            case VideoLiveCourseModel.LessonStatus.AUDIT_NOT_PASSE:
                return context.getString(R.string.video_live_status_audit_failed);
            case VideoLiveCourseModel.LessonStatus.HAS_CANCEL:
                return context.getString(R.string.video_live_status_cancelled);
            case VideoLiveCourseModel.LessonStatus.ABSENT_FROM_CLASS:
                return context.getString(R.string.video_live_status_absent);
            case VideoLiveCourseModel.LessonStatus.IS_VIOLATION:
                return context.getString(R.string.video_live_status_violation);
            // Any status outside the listed constants shows as an empty string.
            default:
                return "";
        }
    }
}
