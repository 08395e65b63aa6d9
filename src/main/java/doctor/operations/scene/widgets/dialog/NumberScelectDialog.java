/*
 * Shows a number picker dialog: a non-cyclic wheel of numeric strings with cancel and OK buttons
 * that report to a listener. init inflates the layout, loads the highlight bitmap and wires both
 * buttons. setMAX_NUM then fills the wheel, so it needs init to have run first, because it uses
 * mContext, mNumView and bitmap. On OK the wheel's current index is mapped back to its string and
 * handed to the listener. show and dismiss pass the same view that init built to the base dialog.
 */
package doctor.operations.scene.widgets.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonDialog;
import com.brivonex.doctor.sdk.widgets.wheel.BrivoNexStringWheelAdapter;
import com.brivonex.doctor.sdk.widgets.wheel.BrivoNexWheelView;

import doctor.operations.scene.R;

import java.util.ArrayList;
import java.util.List;

public class NumberScelectDialog extends CommonDialog {
    public Bitmap bitmap;
    public String num;
    public List<String> data;
    public NumDialogClickListener dialogClickListener;
    public BrivoNexWheelView mNumView;
    public TextView mTvCancle;
    public TextView mTvOk;
    public int MAX_NUM;


    public NumberScelectDialog(Context context) {
        super(context);
    }

    @Override
    public void init(Context mContext) {
        this.mContext = mContext;
        super.init(mContext);
        // Decoded once here and wrapped again in initNum each time the wheel is refilled.
        bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.lin3_03);
        mView = View.inflate(mContext, R.layout.scene_dialog_number_selector, null);
        mNumView = mView.findViewById(R.id.selector_num);
        mTvCancle = mView.findViewById(R.id.selector_mTvCancle);
        mTvOk = mView.findViewById(R.id.selector_mTvOk);
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, both buttons do nothing; the dialog does not close itself,
                // so closing is left to the listener.
                if (dialogClickListener != null) {
                    dialogClickListener.onClickCancle();
                }
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogClickListener != null) {
                    int index = mNumView.getCurrentItem();
                    // Drops an index outside the list, for example any index when MAX_NUM is 1 or
                    // less and the list is empty.
                    if (index < 0 || index >= data.size()) {
                        return;
                    }
                    // Kept in num so the last confirmed value stays readable after the callback.
                    num = data.get(index);
                    dialogClickListener.onClickOk(num);
                }
            }
        });
    }

    /**
     * Rebuilds the list and adapter on every call, so the range can be changed while the dialog
     * exists.
     */
    public void setMAX_NUM(int max){
        this.MAX_NUM = max;
        initNum();
    }

    public final void initNum() {
        data = new ArrayList<>();
        // The upper bound is exclusive: MAX_NUM 5 gives "1", "2", "3" and "4".
        for (int i = 1; i < MAX_NUM; i++) {
            data.add(i + "");
        }
        BitmapDrawable bd = new BitmapDrawable(mContext.getResources(), bitmap);
        mNumView.setCenterSelectDrawable(bd);
        mNumView.setBackgroundColor(mContext.getResources().getColor(R.color.scene_white));
        mNumView.setAdapter(new BrivoNexStringWheelAdapter(data));
        mNumView.setCyclic(false);
        mNumView.setVisibleItems(3);
        mNumView.setValueTextSize(30);
        mNumView.setLabelTextColor(0xFFCCCCCC);
        mNumView.setAdditionalItemHeight(82);
        mNumView.setValueTextColor(0xFF333333);
        mNumView.setLabelTextSize(27);
    }

    public interface NumDialogClickListener {
        void onClickCancle();

        void onClickOk(String item);
    }

    @Override
    public void show() {
        super.showDialog(3, mView);
    }

    @Override
    public void dismiss() {
        super.dismissDialog(3, mView);
    }

    public void setDialogClickListener(NumDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

}
