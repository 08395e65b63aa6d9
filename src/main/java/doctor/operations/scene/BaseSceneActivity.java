/*
 * Base for scene screens: after the parent's onCreate it asks ARouter to fill the subclass's
 * injected fields, and it makes view lookups fail loudly instead of returning null.
 */
package doctor.operations.scene;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.ui.BaseCommonActivity;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;

public abstract class BaseSceneActivity extends BaseCommonActivity {

    public DoctorTitleBar mTitleBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    /**
     * When no view has this id it throws IllegalArgumentException naming the id in hex; the cast
     * to T is unchecked, so asking for the wrong view type surfaces at the caller.
     */
    @Override
    public <T extends View> T getView(int id) {
        View view = this.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("view 0x"
                    + Integer.toHexString(id) + " doesn't exist");
        } else {
            return (T) view;
        }
    }
}
