/*
 * Builds a bottom function dialog with two rows, "card" and then "feed", and passes the chosen
 * type to OnPublishTypeListener. items builds the rows, and item gives the row whose type equals
 * publishType the highlight colour. The callback set in the constructor checks the video length
 * before it reports "feed".
 */
package doctor.operations.video.ui.widgets.dialog;

import android.content.Context;

import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.toast.comm.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import doctor.operations.video.R;
import doctor.operations.video.model.VideoInfoModel;

/**
 * How the video goes to Weibo: as a card ("card", a link to the article) or as a Weibo video
 * ("feed", only for a video of 15 minutes or less). The current type is shown highlighted.
 */
public class PublishTypeDialog extends BottomFunctionDialog {

    public interface OnPublishTypeListener {
        void onTypeSelected(String type);
    }

    public PublishTypeDialog(Context context, String publishType, final VideoInfoModel videoInfo,
                             final OnPublishTypeListener listener) {
        // items must be static because it runs inside the super call, before this instance exists.
        super(context, items(context, publishType), true);
        setOnDialogListener(new BaseDialog.IDialogCallback() {
            @Override
            public void onConfirm(int code, Object data) {
                // Callbacks whose data is not a ResultItem are ignored.
                if (!(data instanceof ResultItem)) {
                    return;
                }
                String type = ((ResultItem) data).getString("type");
                // If "feed" is chosen and isTime15 is true, a toast shows and the listener is not
                // called. With videoInfo null the length check is skipped, so "feed" goes through.
                // "card" always goes through.
                if ("feed".equals(type) && videoInfo != null && videoInfo.isTime15()) {
                    ToastUtils.show("视频时长超过15分钟，不能以微博视频形式发布");
                    return;
                }
                listener.onTypeSelected(type);
            }
        });
    }

    private static List<ResultItem> items(Context context, String publishType) {
        List<ResultItem> items = new ArrayList<>();
        items.add(item(context.getString(R.string.video_type_iask), "card", publishType));
        items.add(item(context.getString(R.string.video_type_weibo), "feed", publishType));
        return items;
    }

    private static ResultItem item(String text, String type, String publishType) {
        ResultItem item = new ResultItem();
        item.put("text", text);
        item.put("type", type);
        // With publishType "feed", only the second row is highlighted; with null or any other
        // value, both rows keep the default colour.
        item.put("text_color", type.equals(publishType) ? R.color.common_c_423BB8 : R.color.video_c_333333);
        return item;
    }
}
