/*
 * Base activity for the promote screens. It adds a view lookup that fails fast, plus three ways of
 * opening the shared image browser through ARouter for a result. Each goImageActivity overload
 * sends the photo list and start position under fixed intent keys. The two delete-capable variants
 * use request code 3335 and the view-only one uses 3336, so result handling must check those
 * numbers.
 */
package doctor.operations.promote;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.ui.BaseCommonActivity;

import java.io.Serializable;
import java.util.List;

public abstract class BaseOperationsActivity extends BaseCommonActivity {
    @Override
    public <T extends View> T getView(int parentId) {
        {//查找并判断View是否为空
            View locatedView = findViewById(parentId);
            // A missing id throws instead of returning null. The message shows the id in hex: an
            // id of 255 gives "view 0xff doesn't exist".
            if (null == locatedView) {
                throw new IllegalArgumentException("view 0x"
                        + Integer.toHexString(parentId) + " doesn't exist");
            }
            // The cast is unchecked, so asking for the wrong view type fails with
            // ClassCastException at the caller's assignment, not here.
            return (T) locatedView;
        }
    }

    /**
     * Description	跳转到ImageActivity
     * 进入图片浏览界面，photoModels需要删除android:resource格式的数据
     */
    public void goImageActivity(List<PhotoModel> photoModels, int position, boolean isCanDelete) {
        //  删除DrawbaleResource  android.resource://
        for (int photoindex = photoModels.size() - 1; photoindex >= 0; photoindex--) {
            // Scanning from the end and breaking after one removal deletes only the last drawable
            // entry, and it changes the caller's list. For example, the types [URL, DRAWABLE]
            // become [URL].
            PhotoModel photoModel = photoModels.get(photoindex);
            if (PHOTOTYPE.DRAWABLE_PHOTO == photoModel.getPhototype()) {
                photoModels.remove(photoindex);
                break;
            }
        }

        // The list is cast to Serializable, so a List implementation that does not implement
        // Serializable throws ClassCastException here.
        ARouter.getInstance()
                .build("/common/ImageActivity")
                .withSerializable("intent_photolist_key", (Serializable) photoModels)
                .withInt("intent_photo_position", position)
                .withBoolean("intent_photo_delete", isCanDelete)
                .navigation(this, 3335);
    }

    /**
     * Passes the list as given, with no drawable removal, and adds intent_photo_flag_delete taken
     * from limitDeleteBySingle.
     */
    public void goImageActivity(List<PhotoModel> photoModels, int position, boolean limitDeleteBySingle, boolean isCanDelete) {

        ARouter.getInstance()
                .build("/common/ImageActivity")
                .withSerializable("intent_photolist_key", (Serializable) photoModels)
                .withInt("intent_photo_position", position)
                .withBoolean("intent_photo_delete", isCanDelete)
                .withBoolean("intent_photo_flag_delete", limitDeleteBySingle)
                .navigation(this, 3335);
    }

    public void goImageActivity(List<PhotoModel> photoModels, int position) {
        //  删除DrawbaleResource  android.resource://
        for (int photoindex = photoModels.size() - 1; photoindex >= 0; photoindex--) {
            PhotoModel photoModel = photoModels.get(photoindex);
            if (PHOTOTYPE.DRAWABLE_PHOTO == photoModel.getPhototype()) {
                photoModels.remove(photoindex);
                break;
            }
        }

        // Sends no delete flag, and uses request code 3336 so this result can be told apart from
        // the other two overloads.
        ARouter.getInstance()
                .build("/common/ImageActivity")
                .withSerializable("intent_photolist_key", (Serializable) photoModels)
                .withInt("intent_photo_position", position)
                .navigation(this, 3336);
    }
}
