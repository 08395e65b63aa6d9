package doctor.user.module.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.old.adapter.BaseQuickAdapter;
import com.old.adapter.BaseViewHolder;

import java.util.List;

import doctor.user.module.R;

/**
 * The certificate pictures of the modify screen: the "add" tile (a DRAWABLE_PHOTO model) shows its
 * drawable; a picture shows its server address, or its file when picked on the phone, with a
 * delete button (an item-child click on R.id.iv_delete).
 */
public class PhotoAdapter extends BaseQuickAdapter<PhotoModel, BaseViewHolder> {

    public PhotoAdapter(int layoutResId, @Nullable List<PhotoModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoModel item) {
        ImageView photo = helper.getView(R.id.iv_photo);
        if (item.getPhototype() == PHOTOTYPE.DRAWABLE_PHOTO) {
            photo.setImageResource(item.getDrawable_id());
            helper.setGone(R.id.iv_delete, false);
        } else {
            String url = item.getUrl();
            Object source = url != null && !url.isEmpty() ? url : item.getSd_path();
            Glide.with(mContext).load(source).into(photo);
            helper.setGone(R.id.iv_delete, true);
            helper.addOnClickListener(R.id.iv_delete);
        }
    }
}
