/*
 * Shows the photos held by the host ImageActivity in a swipeable full-screen pager, with an
 * "n/total" counter, a top bar that a photo tap toggles, and an optional delete button. onAttach
 * keeps the host as both listener and activity. onCreateView takes the host's list and delete
 * settings, then runs initView and initData in that order, because initData uses views that
 * initView looks up. A confirmed delete flags the current photo, then either removes every flagged
 * photo or marks it for a placeholder image, and refreshes the adapter. switchFragment passes the
 * list back to the host through onFragmentInteraction.
 */
package com.brivonex.doctor.commonlibrary.ui.image;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elvishew.xlog.XLog;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.commonlibrary.ui.BaseCommonFragment;
import com.brivonex.doctor.commonlibrary.widgets.HackyViewPager;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.sdk.base.ui.BaseFragment;
import com.brivonex.doctor.sdk.image.IAskImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片详情 Fragment
 */
public class ImagePagerFragment extends BaseCommonFragment implements ViewPager.OnPageChangeListener{
    public static final String TAG = "ImagePagerFragment";
    public View rootView;

    public BaseFragment.OnFragmentInteractionListener mListener;
    
    public ImageAdapter imageAdapter;

    public HackyViewPager pager;
    public ImageView iv_return,iv_del;
    public ConfirmDialog commonDialog;

    public LinearLayout relativeLayout;

    /**
     * After onCreateView this is the host's own photoList object, not a copy, so the removals in
     * delPhoto change the activity's list too.
     */
    public List<PhotoModel> photodata=new ArrayList<PhotoModel>();
    /**
     * Points to the same list object as photodata.
     */
    public List<PhotoModel> photodataBack;
    public int selectPagePosition=0;//当前选中的照片
    public TextView tv_photo_size;
    public ImageActivity activity;
    /**
     * Copied from activity.delete; it sets the delete button's first visibility and, in
     * onPageSelected, whether the button is updated at all.
     */
    public boolean isshow_del=false;
    /**
     * Copied from activity.flag_delete; it chooses on confirm whether flagged photos are only
     * marked (delFlagPhoto) or removed (delPhoto).
     */
    public boolean flag_del=false;
    public int currentSize=0;


    public ImagePagerFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView(String title) {
        iv_return=rootView.findViewById(R.id.iv_left_rturn);
        iv_del=rootView.findViewById(R.id.iv_photo_del);
        tv_photo_size=rootView.findViewById(R.id.tv_photo_size);
        pager=rootView.findViewById(R.id.pager);
        relativeLayout=rootView.findViewById(R.id.rl_top);

        pager.addOnPageChangeListener(this);
        // rootView must already be inflated and isshow_del already read from the host, so this
        // runs only after onCreateView has set both.
        if(isshow_del)
        {
            iv_del.setVisibility(View.VISIBLE);
        }
        else
        {
            iv_del.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        imageAdapter=new ImageAdapter();
        pager.setAdapter(imageAdapter);
        pager.setOffscreenPageLimit(0);

        // This equals photodata.size() here. delPhoto lowers it once per removed item, so it stays
        // equal to the list size only while removals go through it.
        currentSize=imageAdapter.getCount();
        imageAdapter.notifyDataSetChanged();

        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle, or this line throws.
        pager.setCurrentItem(getArguments().getInt(
                "intent_photo_position", 0));

        // The counter shows the 1-based start position over the adapter count, e.g. position 2
        // with 5 photos gives "3/5".
        tv_photo_size.setText((getArguments().getInt(
                "intent_photo_position")+1)+"/"+pager.getAdapter().getCount());
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(photodata);
            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog can't be cancelled from outside, so it closes only through onConfirm
                // or onCancel.
                commonDialog = new ConfirmDialog(getActivity());
                commonDialog.setCancelable(false);
                commonDialog.setCallback(new BaseDialog.IDialogCallback() {
                    @Override
                    public void onConfirm(int position, Object response) {
                        // Only the current page is flagged here. delPhoto removes every flagged
                        // item, including any flagged earlier; delFlagPhoto keeps them marked.
                        photodata.get(selectPagePosition).setDel_flag(true);
                        if(flag_del)
                        {
                            delFlagPhoto();
                        }
                        else
                            delPhoto();
                    }

                    @Override
                    public void onCancel(int type) {

                    }
                });
                commonDialog.show();

            }
        });
    }

    public final void delPhoto()
    {
        for(PhotoModel photoModel:photodata)
        {
            XLog.tag(TAG).d("删除照片前 photo"+photoModel.getDel_flag());
        }
        XLog.tag(TAG).d("删除照片前"+photodata.size());
        // The iterator's own remove is used because removing through the list while a for-each
        // loop walks it throws ConcurrentModificationException.
        Iterator<PhotoModel> iter = photodata.iterator();
        while(iter.hasNext()) {
            PhotoModel item = iter.next();
            if(item.getDel_flag()) {
                iter.remove();
                currentSize--;
            }
        }
        XLog.tag(TAG).d("删除照片后"+photodata.size());
        // When every photo is gone the empty list goes back to the host. The code below still runs
        // on the empty list.
        if(photodata.size()==0)
            switchFragment(photodata);
        for(PhotoModel photoModel:photodata)
        {
            XLog.tag(TAG).d("删除照片后 photo"+photoModel.getDel_flag());
        }

        imageAdapter.notifyDataSetChanged();
        // selectPagePosition is not changed here. With 5 photos on index 2, deleting one gives
        // currentSize 4 and the text "3/4".
        tv_photo_size.setText((selectPagePosition+1)+"/"+currentSize);
    }

    /**
     * Unlike delPhoto, flagged items stay in the list and are given status 1. instantiateItem
     * draws status 1 as the delete placeholder.
     */
    public final void delFlagPhoto()
    {
        Iterator<PhotoModel> iter = photodata.iterator();
        while(iter.hasNext()) {
            PhotoModel item = iter.next();
            if(item.getDel_flag()) {
                item.setStatus(1);
            }
        }
        // Nothing is removed here, so the list size and currentSize are the same as before the
        // delete.
        if(photodata.size()==0)
            switchFragment(photodata);
        for(PhotoModel photoModel:photodata)
        {
            XLog.tag(TAG).d("删除照片后 photo"+photoModel.getDel_flag());
        }
        imageAdapter.notifyDataSetChanged();
        tv_photo_size.setText((selectPagePosition+1)+"/"+currentSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         rootView = inflater.inflate(R.layout.common_fr_image_pager, container, false);
        // onAttach has already set activity, or it threw, so these checks hold in the normal
        // attach path.
        if(activity!=null)
        {
            photodata=activity.photoList;
            photodataBack=activity.photoList;
        }
        if(activity!=null)
        {
            isshow_del=activity.delete;
        }
        if(activity!=null)
        {
            flag_del=activity.flag_delete;
        }
        initView("");
        initData();

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be both an OnFragmentInteractionListener and an ImageActivity. A failed
        // cast to either one throws with the same message about the listener.
        try {
            mListener = (BaseFragment.OnFragmentInteractionListener) activity;
            this.activity=(ImageActivity)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once this is cleared, switchFragment does nothing, so no callback reaches a detached
        // host.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        // A dialog still open when the fragment is destroyed is dismissed so its window does not
        // outlive the fragment.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    public void switchFragment(List list) {
        if (mListener != null) {
            XLog.tag(TAG).d("数据传递");
            // Every call passes 0 as the second argument, whether it comes from the return button
            // or from emptying the list.
            mListener.onFragmentInteraction(list, 0);// 回调给activity切换fragment
        }
    }
    public class ImageAdapter extends PagerAdapter {

        public LayoutInflater inflater;
        ImageAdapter() {
            // getActivity() must be non-null, so the adapter is built only while the fragment is
            // attached, as initData does.
            inflater = LayoutInflater.from(getActivity());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Reads photodata live, so the pager's page count follows removals once
            // notifyDataSetChanged is called.
            return photodata.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.common_item_pager_image, view, false);
            // The page's index is stored as the view tag.
            imageLayout.setTag(position);
            PhotoView photoView = (PhotoView) imageLayout.findViewById(R.id.image);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);

            Object url;
            // Reset and mosaic statuses show a fixed placeholder and get no tap listeners. Only
            // normal photos can toggle the top bar.
            if(photodata.get(position).getStatus()==PhotoModel.STATUS_RESERT)
            {
                url=R.drawable.common_img_delete_default;
            }
            else if(photodata.get(position).getStatus()==PhotoModel.STATUS_MOSAIC)
            {
                url=R.drawable.common_img_mosaic_default;
            }
            else
            {
                // For a normal photo the source depends on phototype: a drawable resource id, a
                // path on the SD card, or otherwise the remote URL.
                if (PHOTOTYPE.DRAWABLE_PHOTO == photodata.get(position).getPhototype())
                {
                    url = photodata.get(position).getDrawable_id();
                }
                else if (PHOTOTYPE.SDCARD_PHOTO == photodata.get(position).getPhototype())
                {
                    url = photodata.get(position).getSd_path(); //file
                }
                else
                    url = photodata.get(position).getUrl();
                photoView.setOnPhotoTapListener((view1, x, y) -> {
                    XLog.tag(TAG).d("PhotoTap x="+x+"y="+y);
                    setTopLayout();
                });
                // 点击监听
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        XLog.tag(TAG).d("onViewTap x="+x+"y="+y);
                    }
                });
            }
            XLog.tag(TAG).d("ImageLoader loading 图片URL："+url);
            IAskImageLoader.displayImage(mContext, url, photoView, 0, null);
            // The inflated layout is both added to the container and returned as the page key,
            // which is why isViewFromObject compares the view with the key directly.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * The adapter keeps no state of its own. After a restore, pages are rebuilt from
         * photodata.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
        @Override
        public void notifyDataSetChanged() {

            super.notifyDataSetChanged();
        }
        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page makes the ViewPager destroy and
            // re-instantiate all live pages on each notifyDataSetChanged, so removed photos and
            // new placeholder statuses show at once.
            return POSITION_NONE;//必须加，否则notifyDatasetChanged无用
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This is the only place selectPagePosition changes, so the delete and the counter use the
        // last page the pager reported. It starts at 0.
        selectPagePosition=position;
        XLog.tag(TAG).d("position"+selectPagePosition);
        PhotoModel photoModel=photodata.get(position);
        // A photo that is already flagged hides the delete button, so it can't be flagged again
        // from its own page.
        if(isshow_del)
        {
            if(photoModel.getDel_flag())
                showDel(false);
            else
                showDel(true);
        }
        // Uses currentSize, not the adapter count. Index 0 with currentSize 4 shows "1/4".
        tv_photo_size.setText((selectPagePosition+1)+"/"+currentSize);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    private void setTopLayout()
    {
        XLog.tag(TAG).d("设置顶部");
        // Switches only between VISIBLE and GONE. A bar that is INVISIBLE stays as it is.
        if(relativeLayout.getVisibility()== View.VISIBLE)
            relativeLayout.setVisibility(View.GONE);
        else if (relativeLayout.getVisibility()==View.GONE)
            relativeLayout.setVisibility(View.VISIBLE);
    }
    public final void showDel(boolean flag)
    {
        if(flag)
            iv_del.setVisibility(View.VISIBLE);
        else
            iv_del.setVisibility(View.GONE);
    }
    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Gives the index last set by onPageSelected, which is 0 if no page change has been reported
     * yet.
     */
    public int getCurrentPagerIdx() {
        return selectPagePosition;
    }
}
