/*
 * Shows a topic team's task list: each row binds deadline text, cover image, an activity-state
 * icon, a title that may carry a leading red dot, and a progress stamp. The stamp depends on two
 * fields read together: taskType selects which status code table applies, and status selects the
 * image within it. Each element is set on every bind unless the item is null, so recycled rows
 * take on the new item's look.
 */
package doctor.operations.scene.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;
import com.brivonex.doctor.commonlibrary.widgets.MiddleImageSpan;
import com.brivonex.doctor.sdk.image.IAskImageLoader;

import doctor.operations.scene.R;
import doctor.operations.scene.model.SubjectTaskModel;

import java.util.List;

/**
 * 专题战队任务列表
 */
public class SubjectTaskAdapter extends BaseDoctorAdapter<SubjectTaskModel> {

    public SubjectTaskAdapter(Context context, List<SubjectTaskModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.scene_item_subject_task
                    , null);
        }
        TextView promoteIndexAdapterTitle = ViewHolder.get(convertView, R.id.promote_index_adapter_title);
        TextView promoteIndexAdapterDeadline = ViewHolder.get(convertView, R.id.promote_index_adapter_deadline);
        ImageView promoteIndexAdapterThemePicture = ViewHolder.get(convertView, R.id.promote_index_adapter_theme_picture);
        ImageView promoteIndexAdapterStatus = ViewHolder.get(convertView, R.id.promote_index_adapter_status);
        ImageView activityStatus = ViewHolder.get(convertView, R.id.scene_activity_status);
        // getItem is already typed as SubjectTaskModel, so this check is false only for a null
        // item, in which case the row is returned without binding.
        if (!(getItem(position) instanceof SubjectTaskModel)) {
            return convertView;
        }
        SubjectTaskModel data = getItem(position);
        promoteIndexAdapterDeadline.setText(data.getTaskEndTime());
        IAskImageLoader.displayImage(data.getTaskCover(), promoteIndexAdapterThemePicture);
        String title = data.getTaskTitle();
        // Task state 1 shows the in-progress icon, 2 the ended icon, and every other value the off
        // icon.
        if (data.getTaskStatus() == 1) {
            activityStatus.setImageResource(R.mipmap.icon_subject_proceeing);
        } else if (data.getTaskStatus() == 2) {
            activityStatus.setImageResource(R.mipmap.scene_end_state);
        } else {
            activityStatus.setImageResource(R.mipmap.scene_off_state);
        }
        // A redPoint value of 1 gives the plain title; any other value draws the red dot before
        // it.
        if (data.getRedPoint() == 1) {
            SpannableString spannableString = new SpannableString(title);
            promoteIndexAdapterTitle.setText(spannableString);
        } else {
            // Two tabs are prepended and the span over 0 to 1 replaces only the first with the dot
            // image, leaving the second tab as the gap before the title; a title Foo becomes dot,
            // tab, Foo.
            SpannableString spannableString = new SpannableString("\t\t" + title);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.common_red_dot);
            // The bounds fix the dot at 14 by 14 pixels regardless of the resource's own size.
            drawable.setBounds(0, 0, 14, 14);
            MiddleImageSpan imageSpan = new MiddleImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            promoteIndexAdapterTitle.setText(spannableString);
        }
        // Article tasks use a table that includes 2 for awaiting confirmation and 4 for not
        // completed.
        if (data.getTaskType() == 1) { //文章
            switch (data.getStatus()) { //1,已通过  2待确认  3已完成  4未完成  6已截稿   7系统任务已关闭
                case 1:
                    promoteIndexAdapterStatus.setVisibility(View.GONE);
                    break;
                case 2:
                    promoteIndexAdapterStatus.setVisibility(View.VISIBLE);
                    promoteIndexAdapterStatus.setImageResource(R.mipmap.scene_to_be_confirmed);
                    break;
                case 3:
                    promoteIndexAdapterStatus.setVisibility(View.VISIBLE);
                    promoteIndexAdapterStatus.setImageResource(R.mipmap.scene_complete);//已完成
                    break;
                case 4:
                    promoteIndexAdapterStatus.setVisibility(View.VISIBLE);
                    promoteIndexAdapterStatus.setImageResource(R.mipmap.scene_no_complete);//未完成
                    break;
                case 6:
                    promoteIndexAdapterStatus.setVisibility(View.VISIBLE);
                    promoteIndexAdapterStatus.setImageResource(R.mipmap.scene_has_been_expired);
                    break;
                case 7:
                    promoteIndexAdapterStatus.setVisibility(View.VISIBLE);
                    promoteIndexAdapterStatus.setImageResource(R.mipmap.scene_has_been_close);
                    break;
                // Unlisted codes, including 5 for articles, hide the stamp.
                default:
                    promoteIndexAdapterStatus.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Other task types have no awaiting-confirmation code and mark not completed with 5
            // rather than 4, so the same number can mean different things depending on taskType.
            // For example, status 4 shows the not completed stamp for an article but hides the
            // stamp here.
            switch (data.getStatus()) {
                case 1: //1,已通过
                    promoteIndexAdapterStatus.setVisibility(View.GONE);
                    break;
                case 3: //3,已完成
                    promoteIndexAdapterStatus.setVisibility(View.VISIBLE);
                    promoteIndexAdapterStatus.setImageResource(R.mipmap.scene_complete);
                    break;
                case 5: //5,未完成
                    promoteIndexAdapterStatus.setVisibility(View.VISIBLE);
                    promoteIndexAdapterStatus.setImageResource(R.mipmap.scene_no_complete);
                    break;
                case 6: //6,已截稿
                    promoteIndexAdapterStatus.setVisibility(View.VISIBLE);
                    promoteIndexAdapterStatus.setImageResource(R.mipmap.scene_has_been_expired);
                    break;
                case 7: //7,已关闭
                    promoteIndexAdapterStatus.setVisibility(View.VISIBLE);
                    promoteIndexAdapterStatus.setImageResource(R.mipmap.scene_has_been_close);
                    break;
                default:
                    promoteIndexAdapterStatus.setVisibility(View.GONE);
                    break;
            }
        }

        return convertView;
    }
}
