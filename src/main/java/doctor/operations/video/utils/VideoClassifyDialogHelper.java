package doctor.operations.video.utils;

import android.content.Context;

import com.brivonex.doctor.commonlibrary.ui.BottomFunctionAdapter;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.sdk.base.model.ResultItem;

import doctor.operations.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom sheet of a video set: 编辑 (type 1), 删除 (type 2, only when setShowDel(true)) and
 * 取消. The chosen type goes to the callback; 取消 just closes the sheet.
 */
public class VideoClassifyDialogHelper {
    public static final int TYPE_CANCEL = 0;
    public static final int TYPE_EDIT = 1;
    public static final int TYPE_DELETE = 2;

    public interface ClickItemInterface {
        void setClickCallBack(int type);
    }

    private final Context context;
    private final ClickItemInterface clickItem;
    private final List<ResultItem> items = new ArrayList<>();
    private BottomFunctionDialog dialog;
    private boolean showDel;

    public VideoClassifyDialogHelper(Context context, ClickItemInterface clickItem) {
        this.context = context;
        this.clickItem = clickItem;
    }

    /** Whether the next showing offers 删除. */
    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }

    public void showBottomDialog() {
        // The list is refilled in place: the dialog's adapter holds this same list.
        items.clear();
        items.add(item("编辑", R.color.vidhome_c_333333, TYPE_EDIT));
        if (showDel) {
            items.add(item("删除", R.color.common_c_423BB8, TYPE_DELETE));
        }
        items.add(item("取消", R.color.vidhome_c_333333, TYPE_CANCEL));
        if (dialog == null) {
            dialog = new BottomFunctionDialog(context, items, true);
            dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onConfirm(int position, Object data) {
                    // The header row (position 0) and the footer carry no item.
                    if (data instanceof ResultItem) {
                        int type = ((ResultItem) data).getIntValue(BottomFunctionAdapter.TYPE);
                        if (type != TYPE_CANCEL) {
                            clickItem.setClickCallBack(type);
                        }
                    }
                }
            });
        } else {
            dialog.mAdapter.notifyDataSetChanged();
        }
        dialog.show();
    }

    private static ResultItem item(String text, int color, int type) {
        ResultItem item = new ResultItem();
        item.put(BottomFunctionAdapter.TEXT, text);
        item.put(BottomFunctionAdapter.TEXT_COLOR, color);
        item.put(BottomFunctionAdapter.TYPE, type);
        return item;
    }
}
