/*
 * Reads the photo list and start index when the view is created, shows one image page per photo in
 * a ViewPager, and keeps position in step with the shown page through onPageSelected. The toggle
 * button flips the status of the photo at position in place. It then rebuilds the pages, updates
 * the counter and label, and tells the host if the host implements PhotoListView. The back arrow
 * passes the same list object to a FriendListView host. Subclasses choose the list by overriding
 * loadPhotos.
 */
package com.lib.module.picture.mosaic.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.lib.module.core.photo.edit.MosaicContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the photos (intent_photolist_key, from intent_photo_position) and lets the doctor
 * mosaic the one shown or take the mosaic off again. A mosaicked photo shows the mosaic
 * placeholder. The return arrow hands the list to the host.
 */
public class MosaicFragment extends Fragment implements MosaicContract, ViewPager.OnPageChangeListener {

    /**
     * Replaced by loadPhotos in onCreateView. Marks are set on these PhotoModel objects in place,
     * so whoever shares the list sees them.
     */
    public List<PhotoModel> photos = new ArrayList<>();
    public int position;
    public ViewPager pager;
    public TextView countView;
    public TextView toggleView;

    /** The photos this page edits: those it was opened with. */
    @SuppressWarnings("unchecked")
    protected List<PhotoModel> loadPhotos() {
        Bundle args = getArguments();
        Object list = args == null ? null : args.getSerializable("intent_photolist_key");
        // Missing arguments or anything other than a List under the key give a new empty list; the
        // element type is not checked.
        return list instanceof List ? (List<PhotoModel>) list : new ArrayList<>();
    }

    @Override
    public List<PhotoModel> getPhotoList() {
        return photos;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_picture_mosaic, container, false);
        photos = loadPhotos();
        position = getArguments() == null ? 0 : getArguments().getInt("intent_photo_position", 0);
        // A start index outside the list, such as 5 with 3 photos, falls back to the first photo.
        // With no photos every index becomes 0.
        if (position < 0 || position >= photos.size()) {
            position = 0;
        }
        pager = root.findViewById(R.id.mosaic_pager);
        countView = root.findViewById(R.id.mosaic_count);
        toggleView = root.findViewById(R.id.mosaic_toggle);
        // The page listener is added after setCurrentItem, so the initial selection does not reach
        // onPageSelected; position already holds that index.
        pager.setAdapter(new PhotoPages());
        pager.setCurrentItem(position);
        pager.addOnPageChangeListener(this);
        root.findViewById(R.id.mosaic_back).setOnClickListener(v -> submit());
        // The lambda reads position when clicked, so it acts on whichever photo is shown then.
        toggleView.setOnClickListener(v -> toggleMosaic(position));
        showState();
        return root;
    }

    /** Mosaics the photo at index, or takes its mosaic off; the host is told. */
    public void toggleMosaic(int index) {
        // Guards the empty list and stale indices.
        if (index < 0 || index >= photos.size()) {
            return;
        }
        PhotoModel photo = photos.get(index);
        // Mosaic turns back to normal; every other status, normal included, becomes mosaic.
        photo.setStatus(photo.getStatus() == PhotoModel.STATUS_MOSAIC ? PhotoModel.STATUS_NORMAL : PhotoModel.STATUS_MOSAIC);
        // Because getItemPosition returns POSITION_NONE, every live page is rebuilt, so the
        // toggled photo switches between placeholder and image at once.
        pager.getAdapter().notifyDataSetChanged();
        showState();
        if (getActivity() instanceof PhotoListView) {
            ((PhotoListView) getActivity()).onPhotoListChanged(this);
        }
    }

    /** Hands the list to the host. */
    public void submit() {
        // Hosts that are not FriendListView get nothing, and the arrow then has no effect.
        if (getActivity() instanceof FriendListView) {
            ((FriendListView) getActivity()).submitPhotoList(photos, 0);
        }
    }

    private void showState() {
        // With no photos the counter reads "0/0" and the toggle is hidden, because toggleMosaic
        // would find no photo.
        if (photos.isEmpty()) {
            countView.setText("0/0");
            toggleView.setVisibility(View.GONE);
            return;
        }
        // The counter is 1-based: position 2 of 5 photos shows "3/5".
        countView.setText((position + 1) + "/" + photos.size());
        toggleView.setVisibility(View.VISIBLE);
        toggleView.setText(photos.get(position).getStatus() == PhotoModel.STATUS_MOSAIC ? "取消马赛克" : "打马赛克");
    }

    @Override
    public void onPageSelected(int index) {
        // Keeps position on the page the user swiped to, for the counter and the toggle.
        position = index;
        showState();
    }

    @Override
    public void onPageScrolled(int index, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class PhotoPages extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int index) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            PhotoModel photo = photos.get(index);
            Object source;
            // The mosaic placeholder comes before the photo's own source, so a marked photo never
            // shows its image here.
            if (photo.getStatus() == PhotoModel.STATUS_MOSAIC) {
                source = com.brivonex.doctor.commonlibrary.R.drawable.common_img_mosaic_default;
            } else if (PHOTOTYPE.DRAWABLE_PHOTO == photo.getPhototype()) {
                source = photo.getDrawable_id();
            } else if (PHOTOTYPE.SDCARD_PHOTO == photo.getPhototype()) {
                source = photo.getSd_path();
            } else {
                source = photo.getUrl();
            }
            // The source may be a drawable id, a file path or a URL, depending on the photo type
            // checked above.
            IAskImageLoader.displayImage(container.getContext(), source, image, 0, null);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Treats every page as changed, so notifyDataSetChanged destroys and recreates each
            // one instead of keeping stale images.
            return POSITION_NONE;
        }
    }
}
