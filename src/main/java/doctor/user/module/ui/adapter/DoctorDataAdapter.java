package doctor.user.module.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import doctor.user.module.R;
import doctor.user.module.model.DoctorDataTypeModel;

/**
 * The section rows of the profile data screen: the section name and whether it is filled in
 * ("已完善") or still to be done ("待完善").
 */
public class DoctorDataAdapter extends BaseQuickAdapter<DoctorDataTypeModel, BaseViewHolder> {

    public DoctorDataAdapter(int layoutResId, @Nullable List<DoctorDataTypeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DoctorDataTypeModel item) {
        holder.setText(R.id.tv_data_name, item.getDataName());
        holder.setText(R.id.tv_data_state, item.isPerfect() ? "已完善" : "待完善");
        holder.setTextColor(R.id.tv_data_state, getContext().getResources().getColor(
                item.isPerfect() ? R.color.common_c_999999 : R.color.C_423BB8));
    }
}
