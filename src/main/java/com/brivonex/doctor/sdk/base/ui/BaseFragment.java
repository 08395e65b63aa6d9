/*
 * Abstract base fragment that records its host context on attach and, when the host implements
 * OnFragmentInteractionListener, keeps it as the listener until detach. It logs lifecycle and
 * visibility changes through XLog under the class's simple name and lets ARouter inject fields in
 * onCreate. It also offers a lazily built main-thread handler that forwards messages to
 * handleStateMessage. Subclasses supply initData, initView and onBackPressed, and must set
 * mRootView before using the typed getView lookup.
 */
package com.brivonex.doctor.sdk.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;

public abstract class BaseFragment extends Fragment {
    public OnFragmentInteractionListener mListener;
    public Context mContext;
    public View mRootView;
    public String TAG = getClass().getSimpleName();
    public Handler mhanlder;

    public BaseFragment() {
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    public Handler getHandler() {
        if (this.mhanlder == null) {
            // mContext is set only in onAttach, so this must not be called before the fragment is
            // attached.
            this.mhanlder = new Handler(this.mContext.getMainLooper()) {
                public void handleMessage(Message msg) {
                    BaseFragment.this.handleStateMessage(msg);
                }
            };
        }

        return this.mhanlder;
    }

    public void onResume() {
        super.onResume();
        // Each lifecycle and visibility override calls the superclass first and then only logs a
        // verbose entry tagged with TAG.
        XLog.tag(this.TAG).v("onResume");
    }

    public void onPause() {
        super.onPause();
        XLog.tag(this.TAG).v("onPause");
    }

    public void onDestroyView() {
        super.onDestroyView();
        XLog.tag(this.TAG).v("onDestroyView");
    }

    public void onDestroy() {
        super.onDestroy();
        XLog.tag(this.TAG).v("onDestroy");
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        XLog.tag(this.TAG).v("onHiddenChanged=" + hidden);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        XLog.tag(this.TAG).v("isVisibleToUser=" + isVisibleToUser);
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;

        // A host that does not implement the listener is only reported, not fatal
        try {
            if (context instanceof OnFragmentInteractionListener) {
                this.mListener = (OnFragmentInteractionListener) context;
            } else {
                throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDetach() {
        super.onDetach();
        // Clearing the host reference on detach stops the fragment from calling a host it no
        // longer belongs to.
        this.mListener = null;
    }

    public <T extends View> T getView(int id) {
        // The unchecked cast lets the caller choose the view type, and a missing id fails fast: id
        // 2131230721 gives "view 0x7f080001 doesn't exist".
        T view = (T) this.mRootView.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("view 0x" + Integer.toHexString(id) + " doesn't exist");
        } else {
            return view;
        }
    }

    public abstract void initData();

    public abstract void initView(String content);

    public abstract boolean onBackPressed();

    public void handleStateMessage(Message message) {
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Object data, int type);
    }

    public interface BackHandledInterface {
        void setSelectedFragment(BaseFragment fragment);
    }
}
