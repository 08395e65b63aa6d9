/*
 * Binds flow market tasks into list rows: getView inflates a row only when none is recycled, looks
 * its views up through ViewHolder.get and fills them from the task at that position. The type set
 * by setType picks both the money and time line and the state vocabulary stateText uses, so it
 * should be set before the list is shown; rows already on screen keep their old text until they
 * are bound again.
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
import doctor.operations.promote.model.FlowTaskModel;

/**
 * Rows of flow market tasks. The type says whose tasks they are: 0 my published tasks (广告费, the
 * publisher's states), 1 tasks I joined and 2 new tasks (奖励, the participant's states).
 */
public class FlowTaskAdapter extends BaseDoctorAdapter<FlowTaskModel> {

    /**
     * Only TYPE_PUT is tested for; TYPE_PARTAKE and TYPE_NEW take the same participant branch in
     * getView and stateText.
     */
    public static final int TYPE_PUT = 0;
    public static final int TYPE_PARTAKE = 1;
    public static final int TYPE_NEW = 2;

    private int type = TYPE_PUT;

    public FlowTaskAdapter(Context context, List<FlowTaskModel> data) {
        super(context, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.promote_adapter_flow_task, null);
        }
        ImageView cover = ViewHolder.get(convertView, R.id.promote_flow_task_cover);
        TextView title = ViewHolder.get(convertView, R.id.promote_flow_task_title);
        TextView state = ViewHolder.get(convertView, R.id.promote_flow_task_state);
        TextView money = ViewHolder.get(convertView, R.id.promote_flow_task_money);
        TextView time = ViewHolder.get(convertView, R.id.promote_flow_task_time);
        View redPoint = ViewHolder.get(convertView, R.id.promote_flow_task_red_point);

        FlowTaskModel task = mData.get(position);
        IAskImageLoader.displayImage(mContext, task.getCoverImage(), cover);
        title.setText(task.getTaskTitle());
        state.setText(stateText(type, task.getTaskState()));
        // With type 0 and a taskCPM of 50 the row shows 广告费 50 金币 and the publish time; any other
        // type shows the reward and the end time.
        if (type == TYPE_PUT) {
            money.setText("广告费 " + task.getTaskCPM() + " 金币");
            time.setText("发布于 " + nonNull(task.getPublishTime()));
        } else {
            money.setText("奖励 " + task.getReward() + " 金币");
            time.setText("截止 " + nonNull(task.getEndTime()));
        }
        // The red point is hidden with GONE, so it takes no space when off.
        redPoint.setVisibility(task.isRedPoint() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * A missing time leaves only the prefix, for example 截止 with nothing after it.
     */
    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * The label of a task state: a published task's states are those of its detail page (0 待支付 …
     * 8 已清算); a joined or new task's those of the participant's detail page (0 待转发 … 10 已关闭).
     */
    public static String stateText(int type, int state) {
        if (type == TYPE_PUT) {
            switch (state) {
                case 0: return "待支付";
                case 1: return "已过期";
                case 2: return "待审核";
                case 3: return "审核不通过";
                case 4: return "进行中";
                case 5: return "已终止";
                case 6: return "已关闭";
                case 7: return "已完成";
                case 8: return "已清算";
                default: return "";
            }
        }
        // Participant codes 3, 4 and 5 have no label here, so type 1 with state 4 shows an empty
        // state, as does any unknown code.
        switch (state) {
            case 0: return "待转发";
            case 1: return "待确认";
            case 2: return "待发放奖励";
            case 6: return "未完成";
            case 7: return "已完成";
            case 8: return "名额已满";
            case 9: return "已截止";
            case 10: return "已关闭";
            default: return "";
        }
    }
}
