/*
 * Fragment-hosting counterpart of the scene base activity: once the parent's onCreate has run,
 * ARouter injects route-annotated fields into the subclass instance.
 */
package doctor.operations.scene;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.ui.BaseCommonFragmentActivity;

public abstract class BaseSceneFragmentActivity extends BaseCommonFragmentActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }
}
