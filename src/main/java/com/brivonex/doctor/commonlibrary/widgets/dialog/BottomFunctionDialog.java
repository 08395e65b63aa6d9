/*
 * Shows a list of choices in a bottom-anchored dialog, with a title header and a bottom footer
 * that both start hidden. The CommonDialog constructor calls the overridden init, which inflates
 * the layout and wires the list before any constructor body here runs, so those bodies can set an
 * adapter straight away. Tapping an item passes its position and item to callback, then closes the
 * dialog, and show and dismiss go through CommonDialog's bottom Dialog.
 */
package com.brivonex.doctor.commonlibrary.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.BottomFunctionAdapter;
import com.brivonex.doctor.commonlibrary.ui.CommonTextAdapter;

import java.util.List;

//底部button点击框
public class BottomFunctionDialog extends CommonDialog {

    /**
     * These fields are assigned inside init during the superclass constructor; they have no
     * initializers, so adding one such as = null would wipe the values init set.
     */
    public ListView mListView;
    public List mData;
    public String title;
    public TextView mTvTitle;
    public LinearLayout layoutBottom;
    public BaseDoctorAdapter mAdapter;
    public boolean showTitle;

    public BottomFunctionDialog(Context context) {
        super(context);
    }

    public BottomFunctionDialog(Context context, List mData) {
        super(context);
        this.mData = mData;
        this.mAdapter = new CommonTextAdapter(this.mContext, this.mData);
        this.mListView.setAdapter(this.mAdapter);
    }

    public BottomFunctionDialog(Context context, List mData, boolean showTitle) {
        super(context);
        this.mData = mData;
        // Same as the two-argument form but uses BottomFunctionAdapter instead of
        // CommonTextAdapter for the rows.
        this.mAdapter = new BottomFunctionAdapter(this.mContext, this.mData);
        this.mListView.setAdapter(this.mAdapter);
    }

    public BottomFunctionDialog(Context context, int theme) {
        super(context, theme);
    }

    public BottomFunctionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    public void init(Context context) {
        super.init(context);
        mView = View.inflate(context, R.layout.common_dialog_fuc_list, null);
        // Read when the bottom Dialog is first created in setDialogLayoutParams, so it has to be
        // set here, before the first show.
        bg_color = R.color.transparent;

        mListView = (ListView) getView(R.id.mLv);
        //headviewtv
        View headview = View.inflate(context, R.layout.common_headview_text, null);
        mTvTitle = (TextView) headview.findViewById(R.id.mTvTitle);
        mTvTitle.setVisibility(View.GONE);
        // The header row exists even while the title is hidden, so it always counts in
        // getHeaderViewsCount.
        mListView.addHeaderView(headview);
        //footviewtv
        View footview = View.inflate(context, R.layout.common_footerview_text, null);
        layoutBottom = (LinearLayout) footview.findViewById(R.id.layoutBottom);
        layoutBottom.setVisibility(View.GONE);
        // Added with the cancel area hidden; showButtonCancel makes it visible, but the footer row
        // counts in list positions either way.
        mListView.addFooterView(footview);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < mListView.getHeaderViewsCount()) {
                    // The title header row is not a choice.
                    return;
                }
                // parent.getCount() includes header and footer rows: with 3 items the count is 5,
                // and only position 4 is the footer.
                boolean isFooter = position >= parent.getCount() - mListView.getFooterViewsCount();
                if (callback != null && !isFooter) {
                    // position counts the header view, so data item 0 arrives as position 1.
                    // getItem goes through the header-wrapping adapter.
                    callback.onConfirm(position, parent.getAdapter().getItem(position));
                }
                // Closes after every item or footer tap, whether or not a callback is set.
                dismiss();
            }
        });
    }


    /** Shows the title above the items. */
    public void setTitleText(String text) {
        this.title = text;
        mTvTitle.setText(text);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        if (!isShowing()) {
            // isShowing() here is the no-argument form, not CommonDialog's isShowing(int); the
            // first call creates the bottom Dialog with bottom gravity and later calls reuse it.
            showDialog(DIALOG_BOTTOM, mView);
        }
    }

    @Override
    public void dismiss() {
        // Routes to the bottom Dialog rather than CommonDialog.dismiss, and does nothing if that
        // Dialog was never shown.
        dismissDialog(DIALOG_BOTTOM, mView);
    }

    public void setTitle(String title) {
        this.title = title;
        // Same effect as setTitleText, and also records showTitle.
        this.showTitle = true;
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(this.title);
    }

    public void showButtonCancel() {
        layoutBottom.setVisibility(View.VISIBLE);
    }

    public void hideButtonCancel() {
        layoutBottom.setVisibility(View.GONE);
    }

    public String getTitle() {
        return title;
    }
}
