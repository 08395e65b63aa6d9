/*
 * Binds each InterviewsQuestionModel into a row: the asker, the question, its pictures and, once
 * answered, the answer block. A question counts as answered when its answer text is not empty.
 * That one test decides the answer block and the answer text, and, together with edit mode, the
 * answer button. The answer HTML is parsed, and its app: links are rewired to report ArticleModels
 * to the listener. Pictures, the answer button and article links all report through fire, which
 * drops events while no listener is set.
 */
package com.brivonex.doctor.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.InterviewsQuestionModel;
import com.brivonex.doctor.api.model.PhonePostionModel;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.sdk.image.ImageLoader;
import com.brivonex.utils.string.StringUtils;

import java.util.List;

/**
 * The questions of an interview with the expert's answers. Actions to the listener: 1 answer a
 * question (edit mode only, an unanswered question), 2 a question's picture tapped
 * (PhonePostionModel: the pictures and the one tapped), 3 an article linked in an answer
 * ("app:/article/psp/ID/TYPE", ArticleModel).
 */
public class InterviewHistoryAdapter extends BaseDoctorAdapter<InterviewsQuestionModel> {

    public static final int ACTION_ANSWER = 1;
    public static final int ACTION_PHOTO = 2;
    public static final int ACTION_ARTICLE = 3;

    /**
     * False until setEditMode(true); the answer button needs it on.
     */
    private boolean editMode;
    private PatientItemCallback.ActionListener actionListener;

    public InterviewHistoryAdapter(Context context, List<InterviewsQuestionModel> data) {
        super(context, data);
    }

    /** Edit mode (a running interview) lets the expert answer from the list; the history has none. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Redraws so the answer buttons appear or disappear at once.
        notifyDataSetChanged();
    }

    public void setActionListener(PatientItemCallback.ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private void fire(int action, Object data) {
        if (actionListener != null) {
            actionListener.onAction(action, data);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_interview_question, parent, false);
        final InterviewsQuestionModel model = getItem(position);
        ((TextView) row.findViewById(R.id.interview_ask_name)).setText(model.getAskUserNickName());
        ((TextView) row.findViewById(R.id.interview_question_time)).setText(model.getQuestionTime());
        ((TextView) row.findViewById(R.id.interview_question)).setText(model.getQuestionInfo());

        LinearLayout photos = row.findViewById(R.id.interview_question_photos);
        // A reused row still holds the previous question's pictures, so they are cleared before
        // this question's are added.
        photos.removeAllViews();
        final List<PhotoModel> images = model.getQuestionImgs();
        // A null list adds no pictures, and the strip is hidden below.
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                ImageView image = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_interview_photo, photos, false);
                ImageLoader.loadImage(images.get(i).getUrl(), image, R.drawable.icon_default_doctor);
                // The loop index is copied into a final local so each picture's click reports its
                // own position.
                final int index = i;
                image.setOnClickListener(v -> {
                    PhonePostionModel tapped = new PhonePostionModel();
                    // The event carries the whole picture list and the tapped index; tapping the
                    // third picture gives postion 2.
                    tapped.data = images;
                    tapped.postion = index;
                    fire(ACTION_PHOTO, tapped);
                });
                photos.addView(image);
            }
        }
        // Hidden when nothing was added, as with a null or empty list.
        photos.setVisibility(photos.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        boolean answered = StringUtils.isNotEmpty(model.getAnswerInfo());
        View answerBlock = row.findViewById(R.id.interview_answer_block);
        answerBlock.setVisibility(answered ? View.VISIBLE : View.GONE);
        ((TextView) row.findViewById(R.id.interview_answer_name)).setText(model.getAnswerNickName());
        ((TextView) row.findViewById(R.id.interview_answer_time)).setText(model.getAnswerTimer());
        TextView answer = row.findViewById(R.id.interview_answer);
        // An unanswered row gets empty text, so a reused view does not keep an old answer.
        answer.setText(answered ? linkArticles(model.getAnswerInfo()) : "");
        // Without LinkMovementMethod the spans in the answer would not respond to taps.
        answer.setMovementMethod(LinkMovementMethod.getInstance());

        TextView answerButton = row.findViewById(R.id.interview_answer_button);
        // Shown only in edit mode for an unanswered question; the click listener is set either
        // way.
        answerButton.setVisibility(editMode && !answered ? View.VISIBLE : View.GONE);
        answerButton.setOnClickListener(v -> fire(ACTION_ANSWER, model));
        return row;
    }

    /** The answer's HTML with each "app:" article link handed to the listener as an ArticleModel. */
    private CharSequence linkArticles(String html) {
        // Html.fromHtml turns the anchors into URLSpans; copying the result into a builder lets
        // them be removed and replaced.
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            final String url = span.getURL();
            // Links without the app: prefix keep their URLSpan and its usual tap behaviour.
            if (url == null || !url.startsWith("app:")) {
                continue;
            }
            // The range is read before removeSpan, since a removed span no longer has a start or
            // end.
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // The URLSpan is removed so that only the new ClickableSpan handles the tap.
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The app: prefix is dropped and the rest is split on "/"; piece 3 is taken as
                    // the article id and piece 4 as its type.
                    String[] arr = StringUtils.split(url.replace("app:", ""), "/");
                    // With fewer than five pieces the tap does nothing.
                    if (arr.length > 4) {
                        ArticleModel article = new ArticleModel();
                        article.setId(arr[3]);
                        article.setArticlStatus(ArticleModel.STATUS_PUBLISHED);
                        // The type piece must be a decimal integer for Integer.parseInt.
                        article.setArticleType(Integer.parseInt(arr[4]));
                        fire(ACTION_ARTICLE, article);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
