/*
 * Hosts a photo mosaic editing fragment directly in the window content and hands the photo list
 * back to the caller. onCreate reads the list and two delete flags from the intent. It then reuses
 * a fragment already registered under the tag, or creates a ConsultMosaicFragment given the same
 * extras. Both submitPhotoList and the back key put photoList under the same key and set RESULT_OK
 * before closing, so the caller receives the list on either path.
 */
package com.brivonex.doctor.ui.newconsult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.ui.BaseDoctorActivity;

import androidx.annotation.Nullable;

import com.lib.module.core.photo.edit.MosaicContract;
import com.lib.module.picture.mosaic.page.MosaicFragment;
import com.lib.module.view.fragment.mosaic.ConsultMosaicFragment;
import com.brivonex.utils.log.LogUtils;
import java.io.Serializable;
import java.util.List;

/**
 * 图片马赛克处理界面
 */
@NBSInstrumented
public class ConsultPictureMosaicActivity extends BaseDoctorActivity implements MosaicContract.PhotoListView, MosaicContract.FriendListView{

    /**
     * Used both to look up an existing fragment and as the tag in replace, so the two stay in step
     * even though the created fragment is a ConsultMosaicFragment.
     */
    public String fragmentTag;
    public Fragment fragment;

    /**
     * Read from intent extras and default to false when the keys are absent.
     */
    public boolean deleteFlag,photoFlagDelete;

    /**
     * Comes from the launching intent and is returned as is under the same key.
     */
    public List<PhotoModel> photoList;

    public NBSTraceUnit traceUnit;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void onPhotoListChanged(MosaicContract listener) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void submitPhotoList(Object tag, int code) {
        Intent intent = new Intent();
        // The cast holds because the list was obtained through getSerializable.
        intent.putExtra("intent_photolist_key", (Serializable) photoList);
        // Requires photoList to be non-null, since size() is called on it.
        LogUtils.tag("list大小").log("" + photoList.size());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("intent_photolist_key", (Serializable) photoList);
        // Back also reports RESULT_OK with the list, so the result code does not tell the caller
        // whether back or submit was used.
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        fragmentTag = MosaicFragment.class.getSimpleName();
        // After recreation the FragmentManager restores the fragment under this tag, and reusing
        // it avoids a second copy.
        fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        // Requires the intent to carry extras; this is the same key the results are written under.
        photoList = (List<PhotoModel>) getIntent().getExtras().getSerializable("intent_photolist_key");
        deleteFlag = getIntent().getBooleanExtra("intent_photo_delete",false);
        photoFlagDelete = getIntent().getBooleanExtra("intent_photo_flag_delete",false);
        if(fragment == null){
            fragment = new ConsultMosaicFragment();
            // The new fragment receives every intent extra, including the photo list and both
            // flags.
            fragment.setArguments(getIntent().getExtras());
        }
        // The fragment replaces whatever is in android.R.id.content; the commit runs
        // asynchronously.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content,fragment, fragmentTag)
                .commit();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
