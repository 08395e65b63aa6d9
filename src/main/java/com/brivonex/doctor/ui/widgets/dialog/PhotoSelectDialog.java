/*
 * Offers camera, gallery, delete and cancel choices for a photo, all handled in the dialog's own
 * click handler. init inflates the layout and registers the dialog itself as the listener for all
 * four buttons. onClick hands camera and gallery off to the shared image helper and reports
 * deletion through the inherited callback. setModel decides whether the delete choice is visible,
 * so it needs init to have run first.
 */
package com.brivonex.doctor.ui.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;

@Deprecated
public class PhotoSelectDialog extends CommonDialog {

    public TextView mTv_gocamera;
    public TextView mTv_gogallery;
    public TextView mTv_cancle;
    public TextView mTv_del;
    public static int MODEL_DEFAULT = 0;
    public static int MODEL_DEL = 1;
    public int model = MODEL_DEFAULT;

    public PhotoSelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PhotoSelectDialog(Context context, double wRatio) {
        super(context, wRatio);
    }

    public PhotoSelectDialog(Context context, int theme) {
        super(context, theme);
    }


    public PhotoSelectDialog(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mView = View.inflate(context, R.layout.dialog_photoselect, null);
        mTv_gocamera = (TextView) mView.findViewById(R.id.mTv_gocamera);
        mTv_gogallery = (TextView) mView.findViewById(R.id.mTv_gogallery);
        mTv_cancle = (TextView) mView.findViewById(R.id.mTv_cancle);
        mTv_del = (TextView) getView(R.id.mTv_del);

        mTv_gocamera.setOnClickListener(PhotoSelectDialog.this);
        mTv_gogallery.setOnClickListener(PhotoSelectDialog.this);
        mTv_cancle.setOnClickListener(PhotoSelectDialog.this);
        mTv_del.setOnClickListener(PhotoSelectDialog.this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.mTv_gocamera:
                // The context is cast to Activity here, so the dialog must be built with one; each
                // choice dismisses the dialog after starting its action.
                ImageSelectHelper.getHelper().goCamera((Activity) mContext);
                dismiss();
                break;
            case R.id.mTv_gogallery:
                ImageSelectHelper.getHelper().getGallery((Activity) mContext);
                dismiss();
                break;
            case R.id.mTv_del:
                // Dismisses before notifying and passes fixed 0, 0 arguments; nothing is reported
                // when no callback has been set.
                dismiss();
                if(null != callback){
                    callback.onConfirm(0, 0);
                }
                break;
            case R.id.mTv_cancle:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        // An already open dialog is not shown again, so the helper's earlier state is released
        // only when the dialog actually opens.
        if (!isShowing()) {
            ImageSelectHelper.getHelper().release();
            showDialog(3, mView);
        }
    }

    @Override
    public void dismiss() {
        dismissDialog(3, mView);
    }

    public void setModel(int model){
        this.model = model;
        // Only MODEL_DEL shows the delete button; any other value, including unknown ones, hides
        // it.
        if(MODEL_DEL == model){
            mTv_del.setVisibility(View.VISIBLE);
        }else{
            mTv_del.setVisibility(View.GONE);
        }
    }

    public int getModel(){
        return this.model;
    }

}
