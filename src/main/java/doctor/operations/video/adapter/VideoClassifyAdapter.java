package doctor.operations.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;
import com.brivonex.doctor.sdk.image.ImageLoader;

import doctor.operations.video.R;
import doctor.operations.video.model.VideoClassifyModel;

import java.util.List;

/**
 * Rows of 我的视频集: cover, name and how many videos the set holds; the "more" button of a row hands
 * its index in the list (not counting the list's headers) to the listener.
 */
public class VideoClassifyAdapter extends BaseDoctorAdapter<VideoClassifyModel> {

    public interface OnMoreClickListener {
        void onMoreClick(int position);
    }

    private final OnMoreClickListener moreClickListener;

    public VideoClassifyAdapter(Context context, List<VideoClassifyModel> data, OnMoreClickListener listener) {
        super(context, data);
        this.moreClickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(mContext, R.layout.video_item_classify, null);
        }
        VideoClassifyModel model = mData.get(position);
        bindClassify(view, model);
        ImageView more = ViewHolder.get(view, R.id.iv_classify_more);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(v -> moreClickListener.onMoreClick(position));
        return view;
    }

    /** Fills the shared row layout (video_item_classify) with one set. */
    static void bindClassify(View view, VideoClassifyModel model) {
        ImageView cover = ViewHolder.get(view, R.id.iv_classify_cover);
        TextView name = ViewHolder.get(view, R.id.tv_classify_name);
        TextView count = ViewHolder.get(view, R.id.tv_classify_count);
        name.setText(model.name);
        count.setText(view.getContext().getString(R.string.vidhome_classify_count, model.file_count));
        ImageLoader.displayUrl(model.cover_image_url, cover);
    }
}
