package doctor.user.module.ui.login.fragment;

import com.brivonex.commbean.PhotoModel;

import java.util.List;

/** The practice certificate pages (slots 12, 13, 14); the first two are required. */
public class PracticePhotosFragment extends PhotoSlotsFragment {

    public PracticePhotosFragment() {
        super(new int[]{12, 13, 14}, new String[]{"执业证书首页", "执业证书信息页", "执业证书变更页"});
    }

    public void updatePracticePhotos(List<PhotoModel> photos) {
        show(photos);
    }
}
