/*
 * Shows outpatient schedules as list rows and turns their two buttons into numbered actions.
 * getView fills each row from its model and uses stateText to turn the schedule type into a label.
 * The publish button shows only for unpublished schedules. Taps on publish (1) and details (2)
 * pass the whole model to the listener, which either setter installs.
 */
package com.brivonex.doctor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.OutpatientServiceModel;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;

import java.util.List;

/**
 * The outpatient schedules of the reservation index: time, practice point, state and reservation
 * counts. An unpublished schedule offers 发布 (action 1); every row offers 查看详情 (action 2).
 */
public class OutpatientServiceAdapter extends BaseDoctorAdapter<OutpatientServiceModel> {

    protected PatientItemCallback.ActionListener actionListener;

    public OutpatientServiceAdapter(Context context, List<OutpatientServiceModel> data) {
        super(context, data);
    }

    public void setActionListener(PatientItemCallback.ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /** Same as setActionListener. */
    public void setOnActionListener(PatientItemCallback.ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /** The state text of a schedule's type. */
    public static String stateText(String type) {
        // A null type returns "" before the switch, because switching on a null String throws a
        // NullPointerException; any type not listed also gives "".
        if (type == null) return "";
        switch (type) {
            case OutpatientServiceModel.type.NOT_RELEASE:
                return "未发布";
            case OutpatientServiceModel.type.APPOINTMENT_IN:
                return "预约中";
            case OutpatientServiceModel.type.SEE_DOCTOR_IN:
                return "就诊中";
            case OutpatientServiceModel.type.HAS_ENDED:
                return "已结束";
            case OutpatientServiceModel.type.HAS_CANCEL:
                return "已取消";
            case OutpatientServiceModel.type.HAS_DELETE:
                return "已删除";
            case OutpatientServiceModel.type.HAS_EXPIRED:
                return "已过期";
            default:
                return "";
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_outpatient_service, null);
        }
        OutpatientServiceModel model = mData.get(position);
        TextView time = ViewHolder.get(convertView, R.id.outpatient_item_time);
        TextView place = ViewHolder.get(convertView, R.id.outpatient_item_place);
        TextView state = ViewHolder.get(convertView, R.id.outpatient_item_state);
        TextView count = ViewHolder.get(convertView, R.id.outpatient_item_count);
        TextView publish = ViewHolder.get(convertView, R.id.outpatient_item_publish);
        TextView details = ViewHolder.get(convertView, R.id.outpatient_item_details);

        // Prefers the see-doctor time and falls back to the plain time when it is null; a missing
        // practice point shows an empty place.
        time.setText(model.getSeeDoctorTime() != null ? model.getSeeDoctorTime() : model.getTime());
        place.setText(model.getPracticePoints() == null ? "" : model.getPracticePoints().getPracticePointName());
        state.setText(stateText(model.getType()));
        // With 3 of 10 places reserved and 2 waiting, the row reads "已预约 3/10  待接诊 2".
        count.setText("已预约 " + model.getAlreadyReservationNum() + "/" + model.getAllReservationNum()
                + "  待接诊 " + model.getWaitAcceptNum());
        // The constant is the receiver of equals, so a null type simply hides the button;
        // visibility is set on every bind because rows are recycled.
        publish.setVisibility(OutpatientServiceModel.type.NOT_RELEASE.equals(model.getType()) ? View.VISIBLE : View.GONE);
        // Both listeners are reattached on each bind so the captured model is the current
        // position's; nothing happens while no listener is set.
        publish.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onAction(1, model);
        });
        details.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onAction(2, model);
        });
        return convertView;
    }
}
