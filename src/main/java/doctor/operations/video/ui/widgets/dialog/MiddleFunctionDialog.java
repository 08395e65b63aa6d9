/*
 * Shows a centered list dialog whose rows come from a caller-given list, with an optional title
 * header above them. init inflates the layout, finds the list, adds a hidden title header and
 * installs the row click handler. The list constructors then attach an adapter, so init must
 * already have set listView by the time they do. A row click reports its position and item to
 * callback when one is set, and then always dismisses; show and dismiss both pass DIALOG_CENTER
 * and mView to the base dialog's methods.
 */
package doctor.operations.video.ui.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonDialog;

import doctor.operations.video.R;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.BottomFunctionAdapter;
import com.brivonex.doctor.commonlibrary.ui.CommonTextAdapter;

import java.util.List;

public class MiddleFunctionDialog extends CommonDialog {

    private BaseDoctorAdapter adapter;

    private List items;

    private String title;

    private ListView listView;

    private boolean hasTitle;

    private TextView titleView;

    public MiddleFunctionDialog(Context context, int style) {
        super(context, style);
    }

    public MiddleFunctionDialog(Context context, List items) {
        super(context);
        this.items = items;
        // Plain text rows. The three-argument constructor uses BottomFunctionAdapter instead, and
        // its boolean value is not read.
        adapter = new CommonTextAdapter(mContext, this.items);
        listView.setAdapter(adapter);
    }

    public MiddleFunctionDialog(Context context) {
        super(context);
    }

    public MiddleFunctionDialog(Context context, List items, boolean on) {
        super(context);
        this.items = items;
        adapter = new BottomFunctionAdapter(mContext, this.items);
        listView.setAdapter(adapter);
    }

    @Override
    public void dismiss() {
        dismissDialog(DIALOG_CENTER, mView);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mView = View.inflate(context, R.layout.video_dialog_middle, null);
        bg_color = R.color.transparent;
        this.listView = (ListView) getView(R.id.mLv);
        View headView = View.inflate(context, R.layout.common_headview_text, null);
        this.titleView = headView.findViewById(R.id.mTvTitle);
        this.titleView.setVisibility(View.GONE);
        // Adding the header shifts positions: the first real row reaches onItemClick as position
        // 1. The wrapping adapter returned by getAdapter maps that back to position 0 of the list
        // adapter when getItem is called.
        this.listView.addHeaderView(headView);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int
                    position, long l) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                if (null != callback) {
                    callback.onConfirm(position, adapterView.getAdapter().getItem(position));
                }
                MiddleFunctionDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    public void show() {
        // The guard keeps a second show call from showing the view again while it is already up.
        if (!isShowing()) {
            showDialog(DIALOG_CENTER, mView);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        hasTitle = true;
        // setTitle has to run after init, since titleView is created there; the header stays
        // hidden until a title is set.
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(this.title);
        }
    }
}
