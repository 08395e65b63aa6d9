/*
 * A list-of-actions dialog. initView inflates a ListView and adds a header row whose title stays
 * hidden until setHeaderTitle gets non-empty text. It also sets an item click handler that reports
 * the position to dialogListener and dismisses. The List constructor then sets the height and a
 * CommonTextAdapter over the given items. show and dismiss use the parent's showView and
 * dismissView with mode 2, while showWithType lets the caller choose the show mode.
 */
package com.brivonex.doctor.commonlibrary.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.R;

import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.commonlibrary.ui.CommonTextAdapter;

import java.util.List;

/**
 * 功能列表
 **/
public class FunctionListDialog extends CommonDialog {
    private ListView listView;
    private List items;
    private CommonTextAdapter adapter;
    private TextView headerTitleView;
    private String headerTitle;

    public FunctionListDialog(Context context) {
        super(context);
    }

    public FunctionListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public FunctionListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);

        backgroundColorRes = R.color.transparent;
        rootView = View.inflate(context, R.layout.common_dialog_fuc_list, null);
        listView = (ListView) findView(R.id.mLv);

        View headerView = View.inflate(context, R.layout.common_headview_text, null);
        headerTitleView = headerView.findViewById(R.id.mTvTitle);
        headerTitleView.setVisibility(View.GONE);
        // Because of the header, ListView counts it as position 0, so the first adapter item
        // arrives as position 1.
        listView.addHeaderView(headerView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialogListener != null) {
                    // The same position is passed both as the result code and as the data.
                    dialogListener.onConfirm(position, position);
                }
                dismiss();
            }
        });
    }

    public void setHeaderTitle(String headerTitle) {
        // Empty or null text is ignored, leaving the header hidden or showing its previous title.
        if (StringUtils.isNotEmpty(headerTitle)) {
            this.headerTitle = headerTitle;
            headerTitleView.setVisibility(View.VISIBLE);
            headerTitleView.setText(this.headerTitle);
        }
    }

    public FunctionListDialog(Context context, List items) {
        super(context);

        setDialogHeight(200);

        this.items = items;
        // Uses listView and dialogContext, so both must already have been set during
        // super(context).
        adapter = new CommonTextAdapter(dialogContext, this.items);
        listView.setAdapter(adapter);
    }

    public void showWithType(int type) {
        if (!isShowing()) {
            showView(type, rootView);
        }
    }

    @Override
    public void show() {
        if (!isShowing()) {
            showView(2, rootView);
        }
    }

    @Override
    public void dismiss() {
        dismissView(2, rootView);
    }
}
