package doctor.user.module.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.ui.BaseCommonActivity;
import com.brivonex.doctor.commonlibrary.ui.matisse.MimeType;

import app.common.application.core.BaseApp;
import app.common.library.ui.media.matisse.PictureSelector2;
import app.common.library.ui.media.matisse.engine.impl.ImageLoaderEngine;
import app.common.library.ui.media.matisse.internal.entity.ImageEngine;
import app.common.util.screen.ScreenUtils;
import app.common.widget.toast.ToastUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Shared image picking and preview for user-module screens. Subclasses receive the results in
 * onActivityResult under request codes 1544 and 3335.
 */
public abstract class BaseUserActivity extends BaseCommonActivity {
 
    /**
     * Opens a picker for one image with a camera option when granted; otherwise only shows the
     * toast.
     */
    private void openImageSelector(boolean granted, List<String> grantedPermissions, List<String> deniedPermissions) {
        if(granted){
            // A subclass must check request code 1544 in onActivityResult to get the selection.
            PictureSelector2.from(this)
                    .choose(MimeType.ofImage()) // 选择图片
                    .capture(true) // 是否显示拍照按钮
                    .countable(true)
                    .captureStrategy(new ImageEngine(true, ScreenUtils.INSTANCE.getAuthority(BaseApp.instance)))   // 拍照存储策略
                    .maxSelectable(1)   // 选择图片数量
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 屏幕方向
                    .thumbnailScale(0.85f)  // 缩放比例
                    .imageEngine(new ImageLoaderEngine())
                    .forResult(1544);   //请求码
        }else{
            //存储及相机权限未打开
            ToastUtils.show("\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u6253\u5f00\u5b58\u50a8\u53ca\u76f8\u673a\u6743\u9650");
        }
    }

    public void requestPermissionAndSelectImage() {
        h.a0.a.c_2.b(this).a(permissions).i((granted, deniedPermissions, grantedPermissions) -> {

            openImageSelector(granted,deniedPermissions,grantedPermissions);

        });
    }

    /**
     * Scans from the end and removes only the last DRAWABLE_PHOTO entry, in the caller's own list.
     * position is passed unchanged, so it indexes the shortened list. The list must be
     * Serializable, or the cast throws ClassCastException.
     */
    public void previewImages(List<PhotoModel> photos, int position, final boolean showDeleteButton){
        for (int i = photos.size() - 1; i >= 0; i--) {
            PhotoModel model = photos.get(i);
            if(PHOTOTYPE.DRAWABLE_PHOTO == model.getPhototype()){
                photos.remove(i);
                break;
            }
        }

        h.a.a.a.c.a.j().d("/common/ImageActivity")
                .withSerializable("intent_photolist_key", (Serializable) photos)
                .withInt("intent_photo_position", position)
                .withBoolean("intent_photo_delete",showDeleteButton)
                .navigation(this, 3335);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h.a.a.a.c.a.j().l(this);
    }

}
