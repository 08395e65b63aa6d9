package com.lib.module.view.fragment.mosaic;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.ui.newconsult.ConsultPictureMosaicActivity;
import com.lib.module.picture.mosaic.page.MosaicFragment;

import java.util.List;

/**
 * The consult's mosaic page: it edits the list its host screen holds (as the photo viewer edits
 * ImageActivity's), so the list the host returns carries the marks.
 */
public class ConsultMosaicFragment extends MosaicFragment {

    @Override
    protected List<PhotoModel> loadPhotos() {
        if (getActivity() instanceof ConsultPictureMosaicActivity) {
            List<PhotoModel> hostList = ((ConsultPictureMosaicActivity) getActivity()).photoList;
            if (hostList != null) {
                return hostList;
            }
        }
        return super.loadPhotos();
    }
}
