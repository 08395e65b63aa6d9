/*
 * Holds typed references to the views of the studio_work_experience layout: two EditText inputs,
 * plus the commit, start time and end time TextViews, under a LinearLayoutCompat root. Callers
 * either use one of the two inflate overloads, which both end in bind, or pass an already inflated
 * root straight to bind. bind looks up each required id in a fixed order and builds the instance
 * only when all five are found; otherwise it throws with the first missing id. All fields are
 * final and set once in the constructor, so one binding describes one view tree for its whole
 * life.
 */
package com.brivonex.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.studio.R;

/**
 * Layout 布局 studio_work_experience 对应的视图绑定类
 * 1. 实现ViewBinding，提供视图绑定功能
 * 2. 持有布局中所有带ID的视图引用
 * 3. 提供inflate系列方法，用于从布局文件创建绑定实例
 * 4. 提供getRoot()方法，获取根布局
 */
public final class StudioWorkExperienceBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayoutCompat, so a layout root of another
     * type makes bind fail with ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final EditText etCompany;

    @NonNull
    public final EditText etWorkTitle;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    /**
     * 构造函数，初始化视图绑定类需要的视图引用
     * @param rootView 根视图
     * @param etCompany 公司名称输入框
     * @param etWorkTitle 职位输入框
     * @param tvCommit 提交按钮
     * @param tvEndTime 结束时间显示文本
     * @param tvStartTime 开始时间显示文本
     */
    public StudioWorkExperienceBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etCompany,
            @NonNull EditText etWorkTitle, @NonNull TextView tvCommit, @NonNull TextView tvEndTime,
            @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.etCompany = etCompany;
        this.etWorkTitle = etWorkTitle;
        this.tvCommit = tvCommit;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * 从XML布局新建并绑定视图绑定类实例
     * @param inflater 布局填充器，用于加载XML布局
     * @return 绑定类实例，包含布局中所有视图的引用
     */
    @NonNull
    public static StudioWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no parent supplies layout params and the root is left
        // detached for the caller to attach.
        return inflate(inflater, null, false);
    }

    /**
     * 从XML布局新建并绑定视图绑定类实例（带父容器参数）
     * @param inflater 布局填充器
     * @param parent 父容器，用于设置根视图的布局参数（如果attachToParent为true）
     * @param attachToParent 是否将视图添加到父容器中
     * @return 绑定类实例，包含布局中所有视图的引用
     */
    @NonNull
    public static StudioWorkExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so inflate returns the
        // layout's own root rather than the parent; the parent only supplies layout params, and
        // the addView below does the attaching.
        View root = inflater.inflate(R.layout.studio_work_experience, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将已存在的根视图绑定到视图绑定类
     * @param rootView 已经加载的根视图
     * @return 绑定类实例，包含布局中所有视图的引用
     */
    @NonNull
    public static StudioWorkExperienceBinding bind(@NonNull View rootView) {
        // 依次查找布局中的各个ID，任一缺失则跳到下方抛出异常
        int id;
        // The labeled block sends every failed lookup to one shared error path after it; because
        // id is assigned before each lookup, it holds the id that failed when the break happens.
        missingId:
        {
            // 绑定et_company - 公司名称输入框
            id = R.id.et_company;
            EditText etCompany = ViewBindings.findChildViewById(rootView, id);
            if (etCompany == null) {
                break missingId;
            }

            // 绑定et_work_title - 职位输入框
            id = R.id.et_work_title;
            EditText etWorkTitle = ViewBindings.findChildViewById(rootView, id);
            if (etWorkTitle == null) {
                break missingId;
            }

            // 绑定tv_commit - 提交按钮
            id = R.id.tv_commit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            // 绑定tv_end_time - 结束时间显示
            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            // 绑定tv_start_time - 开始时间显示
            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // 所有视图绑定成功，创建绑定类实例
            return new StudioWorkExperienceBinding((LinearLayoutCompat) rootView, etCompany, etWorkTitle, tvCommit,
                    tvEndTime, tvStartTime);
        }
        // 找不到某个ID对应的视图时抛出异常，指明缺少的视图ID
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its full resource name for the message;
        // callers that catch this failure must catch NullPointerException, because that is the
        // type thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
