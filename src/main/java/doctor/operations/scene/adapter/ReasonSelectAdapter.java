/*
 * Shows a list of reason strings with a single check mark: the row whose index equals
 * selectPosition shows its tick image, and every other row hides it.
 */
package doctor.operations.scene.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;

import doctor.operations.scene.R;

import java.util.List;

/**
 * 原因选择
 */

public class ReasonSelectAdapter extends BaseDoctorAdapter<String> {

    /**
     * Starts at 0, so the first reason is checked before the user picks one.
     */
    public int selectPosition = 0;

    public ReasonSelectAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.scene_item_reason
                    , null);
        }
        ImageView imageChoose = ViewHolder.get(convertView, R.id.scene_choose_image);
        TextView textChoose = ViewHolder.get(convertView, R.id.scene_choose_text);
        if (selectPosition == position) {
            //当前多选框被选中
            imageChoose.setVisibility(View.VISIBLE);
        } else {
            imageChoose.setVisibility(View.GONE);
        }
        textChoose.setText(mData.get(position));
        return convertView;
    }


    /**
     * Stores the new index and calls notifyDataSetChanged so every visible row is rebound, which
     * clears the tick from the previously chosen row.
     */
    public void selectPositon(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }
}
