/*
 * Base Activity for the SDK's screens. Each time a screen resumes, it runs the permission check
 * and opens a permission screen when the check reports true; it finishes itself when that screen
 * returns result code 1. Subclasses name a header layout: initHeaderView either inflates it into a
 * container or styles the default header from the globally stored ActionbarBean, then colours the
 * status bar to match the header background. It also clears the stored user pin on create, closes
 * the loading dialog on stop, wraps the base context with LocaleContextWrapper, and offers toast,
 * resource lookup and keyboard helpers.
 */
package cn.org.bjca.sdk.core.inner.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.org.bjca.sdk.core.bean.ActionbarBean;
import cn.org.bjca.sdk.core.inner.values.GlobalValue;
import cn.org.bjca.sdk.core.permission.PermissionActivity;
import cn.org.bjca.sdk.core.permission.PermissionChecker;
import cn.org.bjca.sdk.core.utils.DialogUtils;
import cn.org.bjca.sdk.core.utils.ResUtil;
import cn.org.bjca.sdk.core.v3.util.LocaleContextWrapper;

public abstract class BaseYwxActivity extends Activity {


    /**
     * Set again in onCreate, so it reports the concrete subclass name.
     */
    private String TAG = this.getClass().getSimpleName();

    protected String defaultStatusBarColor = "#333333";


    protected Toast mToast;

    /**
     * Created in onCreate; checkPermission depends on it and runs from onResume, which always
     * follows onCreate.
     */
    private PermissionChecker mPermissionsChecker;

    // 缺少权限时, 进入权限配置页面
    private void startPermissionsActivity() {
        // Request code 101 must match the check in onActivityResult.
        PermissionActivity.start(this, 101, PermissionChecker.PERMISSIONS);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG            = this.getClass().getSimpleName();
        // Every subclass screen clears the stored user pin when it is created.
        GlobalValue.getInstance().setUserPin(null);
        mPermissionsChecker = new PermissionChecker(this);
    }

    /**
     * 获取页面头部导航布局
     * @return
     */
    public abstract int getHeaderCustomLayoutId();

    /**
     * 获取头部专属布局id
     */
    public int getHeaderDefaultViewId() {
        return ResUtil.getId(this, "mo_ywx_module_id_header_contain");
    }


    /*
     * 初始页面头部信息
     */
    public void initHeaderView() {

        LayoutInflater flater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View headerView = null;

        int headerLayoutId = getHeaderCustomLayoutId();

        // A return value of 0 means the subclass has no custom header, so the default header is
        // used.
        if (headerLayoutId != 0) {//自定义布局
            headerView = flater.inflate(headerLayoutId, null);
        }

        // The inflated view replaces all children of the container; if the container is missing,
        // the view is not attached but is still used to colour the status bar.
        if (headerView != null) {//填充自定义布局

            LinearLayout headerContainLayout;

            headerContainLayout = (LinearLayout) findViewById(getId("mo_ywx_module_id_header_contain_layout"));

            if (headerContainLayout != null) {
                headerContainLayout.removeAllViews();
                headerContainLayout.addView(headerView);
            }

        } else {//默认布局

            // A null ActionbarBean leaves the default header exactly as the layout defines it.
            headerView = findViewById(getHeaderDefaultViewId());

            ActionbarBean actionbarBean = GlobalValue.getInstance().getActionBarBean();

            if (actionbarBean != null) {
                initHeaderByConfig(headerView, actionbarBean);
            }
        }

        // The status bar changes only when the header's background is a plain ColorDrawable.
        if (headerView != null) {
            setStatusBarColorByView(headerView);
        }
    }


    /**
     * 根据配置更新页面头部
     */
    public void initHeaderByConfig(View headerView, ActionbarBean actionbarBean) {

        if (actionbarBean == null) {
            return;
        }

        // The title is looked up in the whole activity, while the back icon is looked up only
        // inside headerView.
        TextView tvTitle = (TextView) findViewById(ResUtil.getId(this, "mo_ywx_module_id_header_tv_title"));

        if (headerView != null && !TextUtils.isEmpty(actionbarBean.getActionBarColor())) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on any other string.
            headerView.setBackgroundColor(Color.parseColor(actionbarBean.getActionBarColor()));
        }

        if (!TextUtils.isEmpty(actionbarBean.getTitle())) {
            tvTitle.setText(actionbarBean.getTitle());
        }

        if (!TextUtils.isEmpty(actionbarBean.getTitleColor())) {
            tvTitle.setTextColor(Color.parseColor(actionbarBean.getTitleColor()));
        }

        // A back icon of 0 keeps the icon set in the layout.
        if (headerView != null && actionbarBean.getBackIcon() != 0) {
            ImageView ivBack = (ImageView) headerView.findViewById(ResUtil.getId(this, "mo_ywx_module_id_header_iv_back"));
            ivBack.setImageResource(actionbarBean.getBackIcon());
        }
    }


    /**
     * 根据颜色改变状态栏的颜色
     *
     * @param color 状态栏颜色
     */
    public void setStatusBarColorByColor(int color) {

        Window window = getWindow();
        window.setStatusBarColor(color);

        //设置状态栏图标颜色
        if (color == Color.WHITE) {
            // Only exact opaque white switches to dark status bar icons; any other colour, even a
            // near-white one, clears the flags and gives the default light icons.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * 根据View改变状态栏的颜色
     *
     * @param view
     */
    public void setStatusBarColorByView(View view) {

        Drawable color = view.getBackground();
        // Gradient, image or null backgrounds leave the status bar unchanged.
        if (color instanceof ColorDrawable) {
            setStatusBarColorByColor(((ColorDrawable) color).getColor());
        }
    }


    /**
     * 接收权限申请结果
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result keeps the screen open, and the onResume that follows runs the
        // permission check again.
        if (requestCode == 101 && resultCode == 1) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Because this runs on every resume, including the return from the permission screen, a
        // check that still reports true opens that screen again.
        checkPermission();
    }

    public void checkPermission() {

        // 缺少权限时, 进入权限配置页面
        if (mPermissionsChecker.check(PermissionChecker.PERMISSIONS)) {
            startPermissionsActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Dismisses any loading dialog once the screen is no longer visible.
        DialogUtils.closeLoading();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Show toast
     *
     * @param message  Message
     */
    public void showToast(String message) {

        // Null or empty messages are ignored, and any toast already showing stays up.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // 如果之前Toast已存在，则先将之前的Toast取消
        Toast oldToast = mToast;
        if (oldToast != null) {
            oldToast.cancel();
        }
        // 创建新的toast并show
        mToast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        mToast.show();
    }

    public int getId(String id) {

        return ResUtil.getId(this, id);
    }

    public <T extends View> T findViewByIdKey(String idKey) {

        // The cast is unchecked, so a wrong T only fails with a ClassCastException at the caller's
        // assignment.
        return (T) findViewById(getId(idKey));
    }

    /**
     * Overloads Activity.getString(int) by first resolving the string resource id from its name.
     */
    public String getString(String idKey) {

        int strId = ResUtil.getStringId(this, idKey);

        return getString(strId);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftWindow() {
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard can only be hidden through the window token of the focused view, so
        // nothing happens when no view has focus.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null && m != null) {
            m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every subclass gets the locale-wrapped context before any resources are loaded.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }
}
