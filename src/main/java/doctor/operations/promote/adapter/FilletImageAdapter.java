/*
 * Binds PhotoModel items to one rounded image per row, loading everything through IAskImageLoader.
 * The photo type picks the source: a drawable resource id, a file built from the SD-card path, or,
 * for any other type, one of four URL sizes chosen by URLTYPE.
 */
package doctor.operations.promote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;
import com.brivonex.doctor.sdk.image.IAskImageLoader;

import doctor.operations.promote.R;

import java.io.File;
import java.util.List;

public class FilletImageAdapter extends BaseDoctorAdapter<PhotoModel> {

    public FilletImageAdapter(Context context, List<PhotoModel> mList) {
        super(context, mList);

    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        getItemViewType(position);
        if (view == null) {

            view = View.inflate(mContext, R.layout.promote_adapter_fillet_image, null);
        }

        // Every branch below loads into this single ImageView.
        ImageView imageView = ViewHolder.get(view, R.id.promote_mIv);



        PhotoModel item = getItem(position);

        // 判断资源类型

        if (PHOTOTYPE.DRAWABLE_PHOTO == item.getPhototype()) {
            IAskImageLoader.displayImage(item.getDrawable_id(), imageView);
        } else if (PHOTOTYPE.SDCARD_PHOTO == item.getPhototype()) {
            IAskImageLoader.displayImage(new File(item.getSd_path()), imageView);
        } else {
            // 按URL类型选择原图、小图、中图或大图
            switch (item.getURLTYPE()) {
                // URLTYPE 0 loads the original URL and 1 to 3 load the small, medium and large
                // URLs. Values outside 0 to 3 fall through the switch, so no image load starts for
                // that row.
                case 0:
                    IAskImageLoader.displayImage(item.getUrl(), imageView);
                    break;
                case 1:
                    IAskImageLoader.displayImage(item.getUrl_small(), imageView);
                    break;
                case 2:
                    IAskImageLoader.displayImage(item.getUrl_medium(), imageView);
                    break;
                case 3:
                    IAskImageLoader.displayImage(item.getUrl_large(), imageView);
                    break;
            }
        }

        return view;
    }

}
