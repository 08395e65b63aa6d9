/*
 * Presents a wheel picker of whole numbers inside a dialog and reports the chosen value as a
 * string through a listener. init inflates the layout, decodes the highlight bitmap and wires the
 * two buttons. setMAX_NUM then fills the wheel, so it has to come after init because initNum reads
 * the views, context and bitmap that init sets.
 */
package com.brivonex.doctor.ui.widgets.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.widgets.wheel.BrivoNexStringWheelAdapter;
import com.brivonex.doctor.sdk.widgets.wheel.BrivoNexWheelView;

import java.util.ArrayList;
import java.util.List;

public class NumberSelectorDialog extends CommonDialog {

    public BrivoNexWheelView mNumView;
    public List<String> data;
    public TextView mTvCancle;
    public TextView mTvOk;
    public String num;
    public int MAX_NUM;
    public Bitmap bitmap;
    public NumDialogClickListener dialogClickListener;

    public NumberSelectorDialog(Context context) {
        super(context);
    }

    @Override
    public void init(Context mContext) {
        this.mContext = mContext;
        super.init(this.mContext);
        // Decoded once here so that initNum can wrap it as the wheel's centre highlight each time
        // the range is rebuilt.
        this.bitmap = BitmapFactory.decodeResource(this.mContext.getResources(),
                R.drawable.lin3_03);
        this.mView = View.inflate(this.mContext, R.layout.dialog_number_selector, null);

        this.mNumView = (BrivoNexWheelView) mView.findViewById(R.id.selector_num);
        this.mTvCancle = (TextView) mView.findViewById(R.id.selector_mTvCancle);
        this.mTvOk = (TextView) mView.findViewById(R.id.selector_mTvOk);
        // Cancel only notifies the listener and does not dismiss the dialog, so closing it is left
        // to the listener.
        this.mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.onClickCancle();
                }
            }
        });
        this.mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    int selPosition = mNumView.getCurrentItem();
                    // Guards against a wheel position outside the list, for example when the list
                    // is empty; the tap is then ignored and no callback fires.
                    if (selPosition < 0 || selPosition >= data.size()) {
                        return;
                    }
                    // Kept in num as well as passed on, so the last confirmed value stays readable
                    // on the dialog.
                    num = data.get(selPosition);
                    dialogClickListener.onClickOk(num);
                }
            }
        });
    }

    public void setMAX_NUM(int MAX_NUM) {
        this.MAX_NUM = MAX_NUM;
        this.initNum();
    }

    public final void initNum() {
        data = new ArrayList<String>();
        // Counting starts at one and the bound is exclusive: MAX_NUM 5 yields "1" to "4", and
        // MAX_NUM 1 or less yields an empty wheel.
        for (int i = 1; i < MAX_NUM; i++) {
            data.add(i + "");
        }

        BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(),
                bitmap);
        mNumView.setCenterSelectDrawable(drawable);
        mNumView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // A new adapter over the fresh list replaces any earlier range on each call.
        mNumView.setAdapter(new BrivoNexStringWheelAdapter(data));
        mNumView.setCyclic(false);
        mNumView.setVisibleItems(3);
        mNumView.setValueTextSize(30);
        mNumView.setLabelTextColor(0xFFCCCCCC);
        mNumView.setAdditionalItemHeight(82);// 设置选中项.上下两项距离
        mNumView.setValueTextColor(0xFF333333);
        mNumView.setLabelTextSize(27);
    }

    @Override
    public void show() {
        // Uses the same mode value and view as dismiss.
        showDialog(3, mView);
    }

    @Override
    public void dismiss() {
        dismissDialog(3, mView);
    }


    public void setDialogClickListener(NumDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface NumDialogClickListener{
        void onClickOk(String num);

        void onClickCancle();
    }

}
