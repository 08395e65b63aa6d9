package doctor.operations.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;

import doctor.operations.video.R;
import doctor.operations.video.model.VideoClassifyModel;

import java.util.List;

/**
 * Rows of 选择视频集: the same row as the set list without the "more" button; tapping a row picks
 * that set.
 */
public class VideoClassifySelectAdapter extends BaseDoctorAdapter<VideoClassifyModel> {

    public interface OnClassifySelectListener {
        void onClassifySelected(VideoClassifyModel videoClassify);
    }

    private final OnClassifySelectListener selectListener;

    public VideoClassifySelectAdapter(Context context, List<VideoClassifyModel> data, OnClassifySelectListener listener) {
        super(context, data);
        this.selectListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Binds video sets for picking one: rows reuse the set list's layout and filling, hide the
        // "more" button, and hand the tapped set's model to the listener.
        View view = convertView;
        if (view == null) {
            view = View.inflate(mContext, R.layout.video_item_classify, null);
        }
        VideoClassifyModel model = mData.get(position);
        // Same cover, name and count filling as the set list, so both lists look alike.
        VideoClassifyAdapter.bindClassify(view, model);
        // The shared layout's "more" button is hidden here, while the set list shows it.
        ViewHolder.get(view, R.id.iv_classify_more).setVisibility(View.GONE);
        // The whole row is the click target; the model bound at this call is what the listener
        // receives.
        view.setOnClickListener(v -> selectListener.onClassifySelected(model));
        return view;
    }
}
