/*
 * Binds each forward of a published task into a row and turns taps into callback actions: getView
 * fills header, name, fan count, time and state label from the model, then wires the look button
 * to action 0 and the menu button to action 1, both carrying the row's model. menuText decides
 * both whether the menu shows and what it says, while stateText maps each listed state constant to
 * its label.
 */
package doctor.operations.promote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;
import com.brivonex.doctor.sdk.image.IAskImageLoader;

import java.util.List;

import doctor.operations.promote.R;
import doctor.operations.promote.model.ForwardInformationModel;
import doctor.operations.promote.presenter.flow.contract.TaskContract;

/**
 * The doctors who forwarded a published task. "查看" opens the forward (action 0); the menu
 * (action 1) appeals a forward that is forwarded or waits for settling, or shows why an appeal was
 * denied.
 */
public class ForwardInformationAdapter extends BaseDoctorAdapter<ForwardInformationModel> {

    /**
     * May stay null; taps then do nothing, since both listeners check it at click time.
     */
    private TaskContract.FlowDetailCallback callback;

    public ForwardInformationAdapter(Context context, List<ForwardInformationModel> data) {
        super(context, data);
    }

    public void setCallback(TaskContract.FlowDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.promote_adapter_forward_information, null);
        }
        ImageView header = ViewHolder.get(convertView, R.id.promote_forward_header);
        TextView name = ViewHolder.get(convertView, R.id.promote_forward_name);
        TextView fans = ViewHolder.get(convertView, R.id.promote_forward_fans);
        TextView time = ViewHolder.get(convertView, R.id.promote_forward_time);
        TextView state = ViewHolder.get(convertView, R.id.promote_forward_state);
        TextView look = ViewHolder.get(convertView, R.id.promote_forward_look);
        TextView menu = ViewHolder.get(convertView, R.id.promote_forward_menu);

        // Final so the click lambdas capture the model of this bind.
        final ForwardInformationModel model = mData.get(position);
        IAskImageLoader.displayImage(mContext, model.getTransHeaderPic(), header);
        name.setText(model.getDocName());
        fans.setText("粉丝 " + model.getTransFans());
        // The time is shown as the server sent it, with no formatting.
        time.setText(model.getTransTime());
        state.setText(stateText(model.getState()));
        // Listeners are set on every bind, so a recycled row reports its current model and not the
        // one it showed before.
        look.setOnClickListener(v -> {
            if (callback != null) {
                callback.onForwardItemAction(0, model);
            }
        });
        String menuText = menuText(model.getState());
        // A null menu text hides the button; a hidden button cannot be tapped, so action 1 only
        // fires for states that have a menu.
        menu.setVisibility(menuText == null ? View.GONE : View.VISIBLE);
        menu.setText(menuText);
        menu.setOnClickListener(v -> {
            if (callback != null) {
                callback.onForwardItemAction(1, model);
            }
        });
        return convertView;
    }

    /** The menu of a forward: 申诉 while forwarded or waiting for settling, 查看原因 once the appeal was denied. */
    public static String menuText(int state) {
        // STATUS_FORWARDED and STATUS_SETTLE_WAITTING both give 申诉, STATUS_REPRESENTATION_REJECTED
        // gives 查看原因, and every other state, such as STATUS_REPRESENTATION or
        // STATUS_SETTLE_FINISH, gives null and no menu.
        switch (state) {
            case ForwardInformationModel.STATUS_FORWARDED:
            case ForwardInformationModel.STATUS_SETTLE_WAITTING:
                return "申诉";
            case ForwardInformationModel.STATUS_REPRESENTATION_REJECTED:
                return "查看原因";
            default:
                return null;
        }
    }

    private static String stateText(int state) {
        // A state outside the listed constants shows an empty label rather than failing.
        switch (state) {
            case ForwardInformationModel.STATUS_FORWARD_WAITTING: return "待转发";
            case ForwardInformationModel.STATUS_FORWARDED: return "已转发";
            case ForwardInformationModel.STATUS_SETTLE_WAITTING: return "待结算";
            case ForwardInformationModel.STATUS_REPRESENTATION: return "待申诉";
            case ForwardInformationModel.STATUS_REPRESENTATION_PASSED: return "申诉通过";
            case ForwardInformationModel.STATUS_REPRESENTATION_REJECTED: return "申诉拒绝";
            case ForwardInformationModel.STATUS_FORWARD_FAILED: return "转发失败";
            case ForwardInformationModel.STATUS_SETTLE_FINISH: return "结算成功";
            case ForwardInformationModel.STATUS_FORWARD_FULL: return "名额已满";
            case ForwardInformationModel.STATUS_FORWARD_EXPIRED: return "已过期";
            case ForwardInformationModel.STATUS_FORWARD_CLOSED: return "已关闭";
            default: return "";
        }
    }
}
