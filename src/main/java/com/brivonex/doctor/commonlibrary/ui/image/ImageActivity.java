/*
 * Shows a pager of photos and returns the edited list to the caller. onCreate reads the photo list
 * and flags from the intent and places an ImagePagerFragment, given the same extras, in the
 * content area. A fragment interaction or the back key removes the photos marked for deletion and
 * returns the list with RESULT_OK.
 */
package com.brivonex.doctor.commonlibrary.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvishew.xlog.XLog;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.ui.BaseCommonActivity;
import com.brivonex.doctor.sdk.base.ui.BaseFragment;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

@Route(path = "/common/ImageActivity")
public class ImageActivity extends BaseCommonActivity implements BaseFragment.OnFragmentInteractionListener {

    /**fragment加载的tag*/
    public String tag;
    /**fragment对象*/
    public Fragment fr;
    public List<PhotoModel> photoList;
    public boolean delete;
    //传进来的删除状态
    public boolean flag_delete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = ImagePagerFragment.class.getSimpleName();
        // After the activity is recreated, the fragment already added under this tag is reused
        // instead of a new one being built.
        fr = getSupportFragmentManager().findFragmentByTag(tag);
        // Needs intent extras; without them getExtras() returns null and this line throws.
        photoList = (List<PhotoModel>) getIntent().getExtras().getSerializable("intent_photolist_key");
        delete = getIntent().getBooleanExtra("intent_photo_delete", false);
        flag_delete = getIntent().getBooleanExtra("intent_photo_flag_delete", false);

        if (fr == null) {
            fr = new ImagePagerFragment();
            fr.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content,
                        fr,
                        tag)
                .commit();
    }

    @Override
    public int getLayout_id() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onFragmentInteraction(Object object, int position) {
        deletePic();
        Intent i = new Intent();
        i.putExtra("intent_photolist_key", (Serializable) photoList);
        XLog.tag("list大小").d(photoList.size() + "");
        this.setResult(Activity.RESULT_OK, i);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        deletePic();
        Intent i = new Intent();
        i.putExtra("intent_photolist_key", (Serializable) photoList);
        this.setResult(Activity.RESULT_OK, i);
        // The result is set before super.onBackPressed, which finishes the activity and delivers
        // it.
        super.onBackPressed();
    }

    /**
     * 删除照片
     */
    public final void deletePic(){
        // 移除标记为删除且布局类型不为2的图片
        Iterator it = photoList.iterator();
        // Removing through the iterator keeps the loop from throwing
        // ConcurrentModificationException. For example, [A marked, B marked in the third mode, C]
        // becomes [B, C].
        while (it.hasNext()){
            PhotoModel photo = (PhotoModel) it.next();
            if (photo.getDel_flag() && photo.getMODE_Layout() != PhotoModel.MODE_THREE) {
                it.remove();
            }
        }
    }
}
