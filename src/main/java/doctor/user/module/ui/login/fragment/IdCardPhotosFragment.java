package doctor.user.module.ui.login.fragment;

import com.brivonex.commbean.PhotoModel;

import java.util.List;

/** The three ID card photos: front (slot 3), back (4), held in hand (17). */
public class IdCardPhotosFragment extends PhotoSlotsFragment {

    public IdCardPhotosFragment() {
        super(new int[]{3, 4, 17}, new String[]{"身份证正面", "身份证反面", "手持身份证"});
    }

    /** The photos in front, back, handheld order. */
    public void updateIdCardPhotos(List<PhotoModel> photos) {
        show(photos);
    }
}
