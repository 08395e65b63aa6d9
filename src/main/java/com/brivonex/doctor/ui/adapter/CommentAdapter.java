package com.brivonex.doctor.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.entity.CommentsModel;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.sdk.image.ImageLoader;

import java.util.List;

/**
 * The comments under a patient's readme: writer's head picture and name, time, the text (a reply
 * names whom it answers) and the like count. Actions to the listener, each with the row's comment:
 * 1 the like count tapped, 2 回复 tapped, 3 the text tapped (the whole comment). A long press is
 * left to the list.
 */
public class CommentAdapter extends BaseDoctorAdapter<CommentsModel> {

    public static final int ACTION_LIKE = 1;
    public static final int ACTION_REPLY = 2;
    public static final int ACTION_DETAIL = 3;

    private PatientItemCallback.ActionListener actionListener;

    public CommentAdapter(Context context, List<CommentsModel> data) {
        super(context, data);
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
                : LayoutInflater.from(mContext).inflate(R.layout.item_readme_comment, parent, false);
        final CommentsModel model = getItem(position);
        ImageLoader.loadImage(model.getPhoto() == null ? null : model.getPhoto().getUrl(),
                (ImageView) row.findViewById(R.id.readme_comment_head), R.drawable.icon_default_doctor);
        ((TextView) row.findViewById(R.id.readme_comment_name)).setText(model.getName());
        ((TextView) row.findViewById(R.id.readme_comment_time)).setText(model.getTime());
        TextView content = row.findViewById(R.id.readme_comment_content);
        if (TextUtils.isEmpty(model.getToNickName())) {
            content.setText(model.getContent());
        } else {
            content.setText("回复" + model.getToNickName() + "：" + model.getContent());
        }
        TextView like = row.findViewById(R.id.readme_comment_like);
        like.setText(TextUtils.isEmpty(model.getGoodNum()) ? "0" : model.getGoodNum());
        like.setSelected(model.isHasLike());
        like.setOnClickListener(v -> fire(ACTION_LIKE, model));
        row.findViewById(R.id.readme_comment_reply).setOnClickListener(v -> fire(ACTION_REPLY, model));
        content.setOnClickListener(v -> fire(ACTION_DETAIL, model));
        return row;
    }
}
