/*
 * Activity base that hosts BaseCommonFragment pages in container views and routes the back key
 * through them. Each fragment is added under its getFragmentTag value as both fragment tag and
 * back-stack name. onBackPressed first offers the press to mBackHandedFragment, then either falls
 * back to the default behavior or clears the back stack and finishes.
 */
package com.brivonex.doctor.commonlibrary.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import java.util.List;

public abstract class BaseCommonFragmentActivity extends BaseCommonActivity {
    public BaseCommonFragment mBackHandedFragment;
    public FragmentManager mFragmentManager;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate because that call runs initView and initData, where a subclass
        // may already call addFragmentContent.
        mFragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        //home再次点击重启
        XLog.tag(TAG).e("onRestart()");
    }

    @Override
    public void onBackPressed() {
        // A true return from the handling fragment consumes the press. With an empty back stack
        // the default behavior runs; otherwise every entry is popped and the activity finishes,
        // rather than stepping back one fragment.
        if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                removeAllFragment();
                finish();
            }
        }

    }

    /**
     * 添加不同的fragment
     *
     * @param fragment
     */
    public void addFragmentContent(BaseCommonFragment fragment, int frameLayout) {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(frameLayout, fragment, fragment.getFragmentTag());
        transaction.addToBackStack(fragment.getFragmentTag());
        // Allowing state loss lets a fragment be added after onSaveInstanceState; such a
        // transaction may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 移除管理类中所有的fragment
     */
    public void removeAllFragment() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        List<Fragment> list = mFragmentManager.getFragments();
        // Logs how many fragments the manager holds before popping.
        XLog.tag(TAG).e("list=" + list.size());
        if (BeanUtils.isNotEmpty(list)) {
            for (Fragment fragment : list) {
                // Pops one back-stack entry per fragment the manager reports. The pops are queued,
                // not run immediately, and extra pops on an empty stack do nothing.
                mFragmentManager.popBackStack();
            }
        }
    }
}
