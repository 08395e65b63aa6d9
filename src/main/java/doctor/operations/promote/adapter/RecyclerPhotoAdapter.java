/*
 * Binds a list of PhotoModel items to image cells in a RecyclerView, choosing the image source for
 * each item: a drawable resource id, a file on storage, or one of four URL sizes selected by the
 * item's URL type. Each cell's image passes taps to an optional RecycleOnItemClick listener set
 * through setListener, along with the tapped item and its current adapter position.
 */
package doctor.operations.promote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.image.IAskImageLoader;

import doctor.operations.promote.R;

import java.io.File;
import java.util.List;

public class RecyclerPhotoAdapter extends RecyclerView.Adapter<RecyclerPhotoAdapter.ViewHolder> {

    /**
     * data is kept as passed in and read again on every bind, click and item count.
     */
    public Context mContext;
    public List<PhotoModel> data;
    public RecycleOnItemClick listener;

    public RecyclerPhotoAdapter(Context context, List<PhotoModel> data) {
        this.mContext = context;
        this.data = data;
    }

    /**
     * mImg is filled in by onCreateViewHolder after construction, not by this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImg;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.promote_item_photo_consult_exchange, null);
        ViewHolder holder = new ViewHolder(view);
        holder.mImg = view.findViewById(R.id.promote_mIv);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is read from the holder rather than taken from the position argument.
        PhotoModel mo = data.get(holder.getAdapterPosition());
        if (PHOTOTYPE.DRAWABLE_PHOTO == mo.getPhototype()) {
            IAskImageLoader.displayImage(mo.getDrawable_id(), holder.mImg);
        } else if (PHOTOTYPE.SDCARD_PHOTO == mo.getPhototype()) {
            IAskImageLoader.displayImage(new File(mo.getSd_path()), holder.mImg);
        } else {
            // A URL type outside 0 to 3 loads nothing, so the cell keeps the image from its
            // previous binding.
            switch (mo.getURLTYPE()) {
                case 0://原始图
                    IAskImageLoader.displayImage(mo.getUrl(), holder.mImg);
                    break;
                case 1:
                    IAskImageLoader.displayImage(mo.getUrl_small(), holder.mImg);
                    break;
                case 2:
                    IAskImageLoader.displayImage(mo.getUrl_medium(), holder.mImg);
                    break;
                case 3:
                    IAskImageLoader.displayImage(mo.getUrl_large(), holder.mImg);
                    break;
            }
        }
        // The listener field is read when the tap happens, not at bind time, so setListener also
        // affects cells bound earlier. The item and position are also read again at tap time, and
        // the type passed is always 0.
        holder.mImg.setOnClickListener(v -> {
            if (listener != null) {
                listener.checkClick(0, data.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public void setListener(RecycleOnItemClick listener) {
        this.listener = listener;
    }

    public interface RecycleOnItemClick {
        void checkClick(int type, Object obj, int position);
    }
}
