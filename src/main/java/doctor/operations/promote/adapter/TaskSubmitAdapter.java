/*
 * Lists submitted task content, filling each row with a type name, a hint, a content name, and a
 * status text and image chosen from the item's task type and docTaskStatus codes. The content name
 * is made clickable through getClickableSpan. That method waits for the TextView's layout, cuts
 * text longer than one line to the first line's visible length plus an ellipsis, and then styles
 * the part from a start index onward as a blue underlined link. Taps on that link call
 * listener.checkClickListener with the row position, and the movement method set in getView is
 * what lets the spans receive those taps.
 */
package doctor.operations.promote.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;

import doctor.operations.promote.R;
import doctor.operations.promote.model.SubmitContentModel;

import java.util.List;

/**
 * @Description: 任务提交的adapter
 *
 */
public class TaskSubmitAdapter extends BaseDoctorAdapter<SubmitContentModel> {

    public TaskSubmitAdapter(Context context, List<SubmitContentModel> data) {
        super(context, data);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.promote_adapter_task_submit, null);
        }

        TextView typeName = ViewHolder.get(convertView, R.id.typeName);//提交内容类型的名称
        TextView typeNameHint = ViewHolder.get(convertView, R.id.typeNameHint);//提交内容类型名称的提示
        TextView submitContentName = ViewHolder.get(convertView, R.id.submitContentName);//内容的名称
        TextView submitStatus = ViewHolder.get(convertView, R.id.submitStatus);//提交状态
        ImageView statusImage = ViewHolder.get(convertView, R.id.statusImage);//提交内容的状态图标

        SubmitContentModel bean = mData.get(position);
        // When BeanUtils.isNotEmpty is false for the bean, no view is filled and the recycled row
        // is returned as it was.
        if (BeanUtils.isNotEmpty(bean)) {
            if (StringUtils.isNotEmpty(bean.getTaskType())) {
                switch (bean.getTaskType()) {
                    case "1"://微博链接
                        typeName.setText(mContext.getResources().getString(R.string.promote_weibo));
                        typeNameHint.setText(mContext.getResources().getString(R.string.promote_submit_weibo));
                        // For weibo links the shown text is two resource strings joined together,
                        // and link styling starts at index 3, so the first three characters stay
                        // unstyled.
                        submitContentName.setText(mContext.getResources().getString(R.string.promote_look));
                        submitContentName.append(mContext.getResources().getString(R.string.promote_copy_link));
                        submitContentName.setMaxLines(1);
                        getClickableSpan(submitContentName, 3, position);
                        break;
                    case "2"://文章
                        typeName.setText(mContext.getResources().getString(R.string.promote_article));
                        typeNameHint.setText(mContext.getResources().getString(R.string.promote_article_title));
                        submitContentName.setText(bean.getArticleTitle());
                        submitContentName.setMaxLines(1);
                        // Article and video rows style the whole title from index 0.
                        getClickableSpan(submitContentName, 0, position);
                        break;
                    case "4"://视频
                        typeName.setText(mContext.getResources().getString(R.string.promote_video));
                        typeNameHint.setText(mContext.getResources().getString(R.string.promote_video_title));
                        submitContentName.setText(bean.getArticleTitle());
                        submitContentName.setMaxLines(1);
                        getClickableSpan(submitContentName, 0, position);
                        break;
                    default:
                        break;
                }
            }

            // Set for every row so taps on a ClickableSpan reach its onClick; without it the spans
            // are drawn but do not respond.
            submitContentName.setMovementMethod(LinkMovementMethod.getInstance());

            // An empty status, or a code not listed, leaves the status image and text as the
            // recycled row last had them.
            if (StringUtils.isNotEmpty(bean.getDocTaskStatus())) {//提交的状态
                switch (bean.getDocTaskStatus()) {
                    case "3"://提交完成，待审核
                        statusImage.setImageResource(R.mipmap.promote_pending_review);
                        submitStatus.setText(mContext.getResources().getString(R.string.promote_pending_review_text));
                        break;
                    case "5":
                        statusImage.setImageResource(R.mipmap.promote_label_20);
                        submitStatus.setText(mContext.getResources().getString(R.string.promote_due_to_text));
                        // The close reason is placed between two resource strings, giving the
                        // due-to text, then the reason, then the not-completed text.
                        submitStatus.append(bean.getCloseReason());
                        submitStatus.append(mContext.getResources().getString(R.string.promote_no_completed_reason_text));
                        break;
                    case "6"://审核通过，已领奖
                        statusImage.setImageResource(R.mipmap.promote_label_11);
                        // isReward chooses between two rewarded texts; both cases use the same
                        // image.
                        if (bean.isReward()) {
                            submitStatus.setText(mContext.getResources().getString(R.string.promote_rewarded_text));
                        } else {
                            submitStatus.setText(mContext.getResources().getString(R.string.promote_rewarded_text_two));
                        }
                        break;
                    case "7":
                        statusImage.setImageResource(R.mipmap.promote_completed_icon);
                        submitStatus.setText(mContext.getResources().getString(R.string.promote_no_prize_text));
                        break;
                    case "8"://现金奖励
                        statusImage.setImageResource(R.mipmap.promote_label_21);
                        submitStatus.setText(mContext.getResources().getString(R.string.promote_has_rewarded_text));
                        break;
                    default:
                        break;
                }
            }
        }

        return convertView;
    }

    /**
     * Each call adds its own layout listener, and getView calls this on every bind of a weibo,
     * article or video row.
     */
    public final void getClickableSpan(TextView text, int startValue, final int position) {
        //布局完成后，超过一行时按首行可见长度截断并加省略号，再设置可点击的链接样式。
        ViewTreeObserver vto = text.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // The listener removes itself first so it runs once; the setText below starts
                // another layout pass, which would otherwise call it again.
                text.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                String content = text.getText().toString();
                // textViewWidth holds the line count, not a width, and any count above one
                // triggers shortening.
                int textViewWidth = text.getLineCount();
                if (textViewWidth > 1) {
                    String subStr = "";
                    // getLineVisibleEnd(0) is the index just past the last visible character of
                    // the first line. With lastCharDown 20 and startValue 0, subStr is the first
                    // 17 characters and the result is those plus "…", 18 in all.
                    int lastCharDown = text.getLayout().getLineVisibleEnd(0);

                    // subStr stays empty unless startValue is below lastCharDown - 3; with
                    // startValue 3 and lastCharDown 6, the test 3 < 3 fails and the text becomes
                    // just the ellipsis.
                    if (lastCharDown >= 3) {
                        if (startValue < lastCharDown - 3) {
                            subStr = content.substring(0, lastCharDown - 3);
                        }
                    }

                    // The kept text starts at index 0, so characters before startValue are kept. If
                    // too little fits on the first line, the text becomes just "…".
                    content = subStr + "…";


                }


                SpannableString ss = new SpannableString(content);

                // Underline and colour are each added only when startValue falls inside the final
                // text; for startValue 0 and a shortened result they also cover the ellipsis.
                if (startValue < content.length()) {
                    UnderlineSpan underlineSpanBlue = new UnderlineSpan();//设置下划线
                    ss.setSpan(underlineSpanBlue, startValue, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }


                // The click reports type 0 and the row position captured when getClickableSpan was
                // called; nothing is sent while listener is null.
                ClickableSpan clickableSpanBlue = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null)
                            listener.checkClickListener(0, position);
                    }
                };
                ss.setSpan(clickableSpanBlue, startValue, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (startValue < content.length()) {
                    ForegroundColorSpan foregroundColorBlue = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.common_c_423BB8));
                    ss.setSpan(foregroundColorBlue, startValue, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The new text is the possibly shortened string, so after this runs the view no
                // longer holds the full title.
                text.setText(ss);

            }

        });
    }
}
