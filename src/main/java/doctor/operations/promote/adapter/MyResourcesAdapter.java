/*
 * Binds one PromoteResourcesModel per row, showing name, source, expiry, a status label and
 * details that depend on the status. Each bind first hides every optional view, then the
 * resourceStatus switch turns on only the views that status needs. Each row has two tap targets
 * that report to the host through AdapterViewListener. The source area sends action 0 with the
 * source month, and the details area sends action 1 with the resource id. The source area is
 * enabled or disabled per row from its source type and resume value.
 */
package doctor.operations.promote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;
import com.brivonex.doctor.sdk.utils.StringUtils;

import doctor.operations.promote.R;
import doctor.operations.promote.model.PromoteResourcesModel;
import doctor.operations.promote.utils.DateUtils;

import java.util.List;

public class MyResourcesAdapter extends BaseDoctorAdapter<PromoteResourcesModel> {

    /**
     * Host callback for the two row actions. While it is null, taps do nothing.
     */
    public AdapterViewListener mAdapterViewListener;

    public MyResourcesAdapter(Context context, List<PromoteResourcesModel> modelList) {
        super(context, modelList);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.promote_adapter_my_resources, null);
        }

        TextView resource_name = ViewHolder.get(convertView, R.id.promote_adapter_packs_resources_name);
        TextView resource_put_article = ViewHolder.get(convertView, R.id.promote_adapter_packs_resources_put_article);
        //使用周期
        TextView resource_useTime = ViewHolder.get(convertView, R.id.promote_adapter_packs_resources_useTime);
        //投放时间
        TextView resource_putTime = ViewHolder.get(convertView, R.id.promote_adapter_packs_resources_putTime);
        //使用周期与投放时间布局view
        LinearLayout resource_use_layout = ViewHolder.get(convertView, R.id.promote_adapter_packs_resources_use_layout);
        //有效期
        TextView resource_expirationTime = ViewHolder.get(convertView, R.id.promote_adapter_packs_resources_expirationTime);
        //来源
        TextView resource_source = ViewHolder.get(convertView, R.id.promote_adapter_packs_resources_source);
        //资源状态图片标签
        ImageView resource_status_image = ViewHolder.get(convertView, R.id.promote_adapter_packs_resources_status_image);

        TextView resource_put_failure_cause = ViewHolder.get(convertView, R.id.promote_adapter_packs_resources_put_failure_cause);

        RelativeLayout sourceLayout = ViewHolder.get(convertView, R.id.promote_adapter_packs_resources_source_layout);

        RelativeLayout promote_go_resource_details = ViewHolder.get(convertView, R.id.promote_go_resource_details);

        // Resets the row to its default state before the switch: optional details hidden and the
        // status label shown. Without this reset, a reused row could still show an earlier row's
        // period, article line or failure reason.
        resource_use_layout.setVisibility(View.GONE);
        resource_putTime.setVisibility(View.GONE);
        resource_useTime.setVisibility(View.GONE);
        resource_put_article.setVisibility(View.GONE);
        resource_status_image.setVisibility(View.VISIBLE);
        resource_put_failure_cause.setVisibility(View.GONE);
        // This local is captured by both click listeners below, which are replaced on every bind.
        // So a tap reports this row's data, not the data the view showed before it was reused.
        PromoteResourcesModel putModel = mData.get(position);


        //资源名
        //   资源状态 1.使用中，2.已到期，3.可用，4.投放失败，5.已投放
        resource_name.setText(putModel.getResourceName());
        resource_source.setText("来源：" + putModel.getResourceFrom());
        // The expiry text comes from getOverTime, but it is set only when validEndTime is present.
        // Otherwise the expiry text is cleared.
        if (StringUtils.isNotEmpty(putModel.getValidEndTime())) {
            resource_expirationTime.setText(putModel.getOverTime());
        } else {
            resource_expirationTime.setText("");
        }
        // An empty status, or one outside 1 to 5, keeps the reset defaults: name, source, expiry
        // and the status image stay visible, and the image resource is not set here.
        if (StringUtils.isNotEmpty(putModel.getResourceStatus())) {
            switch (putModel.getResourceStatus()) {
                case "1"://使用中
                    resource_use_layout.setVisibility(View.VISIBLE);
                    resource_useTime.setVisibility(View.VISIBLE);
                    // The period appears only when both start and end are present, as start-end
                    // through DateUtils.conversionYearMonth; if either is missing, the text is
                    // empty. Status 1 is the only case that hides the status label.
                    StringBuilder useTimeBuffer = new StringBuilder();
                    if (StringUtils.isNotEmpty(putModel.getValidStartTime()) && StringUtils.isNotEmpty(putModel.getValidEndTime())) {
                        useTimeBuffer.append(DateUtils.conversionYearMonth(putModel.getValidStartTime())).append("-").append(DateUtils.conversionYearMonth(putModel.getValidEndTime()));
                    }
                    resource_useTime.setText(useTimeBuffer);
                    resource_status_image.setVisibility(View.GONE);
                    break;
                case "2"://已到期
                    resource_status_image.setImageResource(R.mipmap.promote_label_09);

                    resource_use_layout.setVisibility(View.VISIBLE);
                    resource_useTime.setVisibility(View.VISIBLE);
                    // Uses the same period format as status 1, but the expired label stays
                    // visible.
                    StringBuilder endUseTimeBuff = new StringBuilder();
                    if (StringUtils.isNotEmpty(putModel.getValidStartTime()) && StringUtils.isNotEmpty(putModel.getValidEndTime())) {
                        endUseTimeBuff.append(DateUtils.conversionYearMonth(putModel.getValidStartTime())).append("-").append(DateUtils.conversionYearMonth(putModel.getValidEndTime()));
                    }
                    resource_useTime.setText(endUseTimeBuff);
                    break;
                case "3"://可用
                    // Available resources show popTitle in the article line.
                    resource_put_article.setVisibility(View.VISIBLE);
                    resource_put_article.setText(putModel.getPopTitle());
                    resource_status_image.setImageResource(R.mipmap.promote_label_05);
                    break;
                case "4"://投放失败
                    resource_status_image.setImageResource(R.mipmap.promote_label_07);
                    // Failed deliveries add a failure line below the label.
                    resource_put_failure_cause.setVisibility(View.VISIBLE);
                    String faildMsg = putModel.getDeliveryFailReason();
                    if (StringUtils.isNotEmpty(faildMsg)) {
                        // Built as: due-to text, then the reason, then ",", then the failure text,
                        // then "!". An empty reason clears the text.
                        StringBuffer faild_cause = new StringBuffer();
                        faild_cause.append(mContext.getResources().getString(R.string.promote_due_to)).append(faildMsg).append(",").append(mContext.getResources().getString(R.string.promote_resource_failure)).append("!");

                        resource_put_failure_cause.setText(faild_cause);
                    } else {
                        resource_put_failure_cause.setText("");
                    }

                    break;
                case "5"://已投放
                    resource_status_image.setImageResource(R.mipmap.promote_label_03);
                    // A resourceType of "1" shows the article title. Any other type, null
                    // included, is treated as video and shows the delivery time from
                    // confirmRewardTime.
                    if ("1".equals(putModel.getResourceType())) {//投放的是文章
                        resource_put_article.setVisibility(View.VISIBLE);
                        resource_put_article.setText(putModel.getPopTitle());
                    } else {//投放的是视频
                        resource_use_layout.setVisibility(View.VISIBLE);
                        resource_putTime.setVisibility(View.VISIBLE);
                        resource_putTime.setText("投放时间：" + DateUtils.conversionYearMonth(putModel.getConfirmRewardTime()));
                    }
                    break;
            }
        }
        // The listener reports action 0 with getResourceFromMonth. It only runs while the layout
        // is enabled, and the code below sets that per row, because a disabled view does not
        // deliver clicks.
        sourceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mAdapterViewListener) {
                    mAdapterViewListener.adapterViewListener(0, putModel.getResourceFromMonth());
                }
            }
        });
        //来源类型为6时禁止点击，否则按getResume()决定是否可点击
        if ("6".equals(putModel.getResourceFromType())) {
            sourceLayout.setEnabled(false);
        } else {
            if (putModel.getResume() == 0) {
                //0、允许点击
                sourceLayout.setEnabled(true);
            } else {
                //非0、禁止点击
                sourceLayout.setEnabled(false);
            }
        }

        // Action 1 carries getResourceId. Unlike the source area, this area is never disabled
        // here.
        promote_go_resource_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (null != mAdapterViewListener) {
                    mAdapterViewListener.adapterViewListener(1, putModel.getResourceId());
                }

            }
        });
        return convertView;
    }

    /**
     * The click listeners read this field at tap time, so setting it after rows are bound still
     * takes effect for rows already shown.
     */
    public void setAdapterViewListener(AdapterViewListener mAdapterViewListener) {
        this.mAdapterViewListener = mAdapterViewListener;
    }
}
