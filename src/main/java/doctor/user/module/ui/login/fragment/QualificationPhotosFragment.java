/*
 * Shows one photo slot through PhotoSlotsFragment, so only the first entry of any list passed in
 * is drawn and later entries are ignored.
 */
package doctor.user.module.ui.login.fragment;

import com.brivonex.commbean.PhotoModel;

import java.util.List;

/** The one qualification certificate photo (slot 16). */
public class QualificationPhotosFragment extends PhotoSlotsFragment {

    public QualificationPhotosFragment() {
        super(new int[]{16}, new String[]{"资格证书"});
    }

    public void setPracticePhotos(List<PhotoModel> photos) {
        show(photos);
    }
}
