package doctor.user.module.ui.login.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.base.ui.mvp.BaseView;

import java.util.List;

/**
 * A row of photo slots of the certification identity step. Each slot is known to the activity by
 * its number (3 front, 4 back, 17 handheld ID photo, 12 to 14 practice certificate pages, 16
 * qualification certificate). A tap reports the slot to the activity (a BaseView): mode 1 when the
 * slot is still empty (pick a photo), 2 when it holds one (preview it). Each slot view carries its
 * number as tag.
 */
public abstract class PhotoSlotsFragment extends Fragment {

    private final int[] slots;
    private final String[] labels;
    private ImageView[] images;
    private List<PhotoModel> pending;

    protected PhotoSlotsFragment(int[] slots, String[] labels) {
        this.slots = slots;
        this.labels = labels;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(inflater.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        int size = (int) (96 * inflater.getContext().getResources().getDisplayMetrics().density);
        images = new ImageView[slots.length];
        for (int i = 0; i < slots.length; i++) {
            LinearLayout cell = new LinearLayout(inflater.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView image = new ImageView(inflater.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setTag(slots[i]);
            final int slot = slots[i];
            image.setOnClickListener(v -> onSlotClick(slot));
            cell.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView label = new TextView(inflater.getContext());
            label.setText(labels[i]);
            cell.addView(label);
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            images[i] = image;
        }
        return row;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        show(pending);
    }

    /** Shows the photos in slot order; a missing or placeholder entry leaves its slot empty. */
    protected void show(List<PhotoModel> photos) {
        pending = photos;
        if (images == null) return;
        for (int i = 0; i < images.length; i++) {
            PhotoModel photo = photos != null && i < photos.size() ? photos.get(i) : null;
            if (isEmpty(photo)) {
                images[i].setImageResource(doctor.user.module.R.mipmap.commres_add_picture);
            } else {
                String url = photo.getUrl();
                Object source = url != null && !url.isEmpty() ? url : photo.getSd_path();
                Glide.with(this).load(source).into(images[i]);
            }
        }
    }

    private static boolean isEmpty(PhotoModel photo) {
        return photo == null || photo.getPhototype() == PHOTOTYPE.DRAWABLE_PHOTO;
    }

    private void onSlotClick(int slot) {
        int index = 0;
        while (slots[index] != slot) index++;
        PhotoModel photo = pending != null && index < pending.size() ? pending.get(index) : null;
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).onPhotoClick(slot, isEmpty(photo) ? 1 : 2);
        }
    }
}
