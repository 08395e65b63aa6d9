/*
 * Binds each QuestionModel to a row, choosing for each field between covered and original text by
 * the model's mosaic flag. While a row is covered it shows an original-text link. Tapping the link
 * reports ACTION_SHOW_ORIGINAL with the adapter's list and the row's position, and the listener
 * does the uncovering. Without a listener the taps are ignored.
 */
package com.brivonex.doctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivonex.commbean.QuestionModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;

import java.util.List;

/**
 * The patient's questions and the doctor's answers of a case article. A question is shown with
 * its mosaic (the patient's details covered) until the doctor asks for the original text:
 * action 9 with the row (ItemEvent).
 */
public class CaseQuestionAdapter extends BaseDoctorAdapter<QuestionModel> {

    /** The row whose original text was asked for. */
    public static class ItemEvent {
        /**
         * The adapter's own mData list, not a copy, so changes the listener makes to a model are
         * seen by this adapter.
         */
        public final List<QuestionModel> questions;
        public final int position;

        public ItemEvent(List<QuestionModel> questions, int position) {
            this.questions = questions;
            this.position = position;
        }
    }

    public static final int ACTION_SHOW_ORIGINAL = 9;

    private PatientItemCallback.ActionListener actionListener;

    public CaseQuestionAdapter(Context context, List<QuestionModel> data) {
        super(context, data);
    }

    public void setActionListener(PatientItemCallback.ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Covered text wins while mosaic is on, and also when the original is null or empty; e.g.
     * mosaic false with original "" still shows the covered text.
     */
    private static String pick(boolean mosaic, String covered, String original) {
        return mosaic || original == null || original.isEmpty() ? covered : original;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one and inflates only for new rows.
        View row = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.bloc_item_case_question, parent, false);
        QuestionModel model = getItem(position);
        boolean mosaic = model.getCase_mosaic();
        ((TextView) row.findViewById(R.id.case_question_title)).setText(pick(mosaic, model.getQuestionTitle_mosaic(), model.getQuestionTitle()));
        ((TextView) row.findViewById(R.id.case_question_content)).setText(pick(mosaic, model.getQuestionContent_mosaic(), model.getQuestionContent()));
        ((TextView) row.findViewById(R.id.case_question_answer)).setText(pick(mosaic, model.getAnswer_mosaic(), model.getAnswer()));
        TextView original = row.findViewById(R.id.case_question_original);
        // The link is shown only on covered rows.
        original.setVisibility(mosaic ? View.VISIBLE : View.GONE);
        // The listener is set again on every bind, so a reused row reports its current position,
        // not the one it was first made for.
        original.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onAction(ACTION_SHOW_ORIGINAL, new ItemEvent(mData, position));
            }
        });
        return row;
    }
}
