/*
 * Binds courseware photos to RecyclerView rows and reports taps through a
 * TaskContract.FlowDetailCallback as (1, position) to open or (0, position) to delete. A shared
 * editMode flag, set by setEditMode, shows the delete buttons and stops picture taps from opening.
 */
package doctor.operations.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.image.ImageLoader;

import java.io.File;
import java.util.List;

import doctor.operations.video.R;

/**
 * The lesson's courseware pictures, one a row. Tapping a picture reports (1, position); in edit
 * mode each row shows a delete button reporting (0, position).
 */
public class CoursewareAdapter extends RecyclerView.Adapter<CoursewareAdapter.Holder> {
    private final Context context;
    private final List<PhotoModel> photos;
    private TaskContract.FlowDetailCallback listener;
    /**
     * Read both when binding, for the delete button's visibility, and at click time, to ignore
     * picture taps while editing.
     */
    private boolean editMode;

    public CoursewareAdapter(Context context, List<PhotoModel> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnItemClickListener(TaskContract.FlowDetailCallback listener) {
        this.listener = listener;
    }

    /**
     * Rebinding every row is needed because visibility of the delete buttons is set only in
     * onBindViewHolder.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.video_item_courseware, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PhotoModel photo = photos.get(position);
        // A non-empty local path wins over the url; only when sd_path is null or empty is the
        // remote url loaded.
        if (photo.getSd_path() != null && !photo.getSd_path().isEmpty()) {
            ImageLoader.loadFile(new File(photo.getSd_path()), holder.image);
        } else {
            ImageLoader.loadImage(photo.getUrl(), holder.image);
        }
        holder.delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The position is read from the holder when clicked rather than captured at bind, so it
        // stays right after rows move; nothing is reported while no listener is set.
        holder.image.setOnClickListener(v -> {
            if (listener != null && !editMode) {
                listener.onItemClick(1, holder.getAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(0, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View delete;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.coursewareImage);
            delete = itemView.findViewById(R.id.coursewareDelete);
        }
    }
}
