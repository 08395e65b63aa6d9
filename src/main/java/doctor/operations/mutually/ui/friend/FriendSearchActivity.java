/*
 * Shows a screen that lists friend candidates in three sections (phone contacts, Weibo friends,
 * recommendations), lets the user tick them, and hands the ticked models to the presenter to
 * follow. Each section has a model list, an adapter built on that list, a select-all checkbox and
 * an all-checked flag. showMatchResult refills the lists from a FriendMatchFindResult, and
 * refreshFollowButton and updateCountText then derive the button state and the colored summary
 * line from the lists and flags. A contacts permission check is posted 2500 ms after each start,
 * and its outcome decides whether contacts are read or the match result is requested without them.
 * Weibo binding goes through the injected WeiBoService and requests the match result again once
 * bound. bindListeners must run before showMatchResult or updateCountText, because both use the
 * adapters it creates.
 */
package doctor.operations.mutually.ui.friend;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brivonex.doctor.commonlibrary.entity.DoctorAppConfigModel;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.weibo_export.service.WeiBoService;

import doctor.operations.mutually.BaseMutuallyActivity;
import doctor.operations.mutually.R;
import doctor.operations.mutually.api.friend.data.FriendMatchFindResult;
import doctor.operations.mutually.model.MutuallyFriendModel;

import com.brivonex.weibo_export.service.AccessTokenListener;
import app.base.common.core.config.AppConfigManager;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.log.LogUtils;

import module.operation.mutual.presenter.friend.DoctorHomeHelper;
import module.operation.mutual.presenter.friend.contract.DoctorHomePresenter;
import module.mutually.core.presenter.match.contract.DoctorHomeView;
import module.mutually.core.adapter.list.MutuallyFriendAdapter;

import kotlin.jvm.JvmField;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 查找好友
 */
@Route(path = "/mutually/FriendSearchActivity")
@NBSInstrumented
public class FriendSearchActivity extends BaseMutuallyActivity implements DoctorHomeView {

    private DoctorTitleBar titleBar;
    private TextView countText;
    /**
     * Hidden by showMatchResult as soon as a result arrives, whether or not any section has data.
     */
    private LinearLayout loadingLayout;
    private TextView followButton;
    private TextView bindWeiboText;

    private ListViewInScrollView contactListView;
    private ListViewInScrollView weiboListView;
    private ListViewInScrollView recommendListView;

    private MutuallyFriendAdapter contactAdapter;
    private MutuallyFriendAdapter weiboAdapter;
    private MutuallyFriendAdapter recommendAdapter;


    /**
     * These list objects are handed to the adapters in bindListeners. They are only refilled in
     * place with clear then addAll and are never reassigned, so they stay the same objects that
     * were given to the adapters.
     */
    private List<MutuallyFriendModel> contactList = new ArrayList<>();
    private List<MutuallyFriendModel> weiboList = new ArrayList<>();
    private List<MutuallyFriendModel> recommendList = new ArrayList<>();

    /**
     * True when the section counts as fully selected. The follow button reads "follow all" only
     * while all three flags are true, so showMatchResult sets a hidden section's flag to true when
     * its list is empty, and that section then does not block the state.
     */
    private boolean recommendAllChecked = true;
    private boolean weiboAllChecked = true;
    private boolean contactAllChecked = true;

    /**
     * Button states computed in refreshFollowButton: nothing selected, some selected, or every
     * section flagged as fully selected.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_PARTIAL = 1;
    private static final int STATE_ALL = 2;

    private CheckBox contactCheckBox;
    private CheckBox weiboCheckBox;
    private CheckBox recommendCheckBox;

    /**
     * Looked up from the same id as titleBar in initView, so both fields hold one view.
     */
    private DoctorTitleBar titleBarWithRightText;
    private RelativeLayout contactLayout;
    private LinearLayout contactRefuseLayout;
    private RelativeLayout weiboLayout;
    private LinearLayout weiboRefuseLayout;
    private RelativeLayout recommendLayout;

    private TextView contactCountText;
    private TextView weiboCountText;
    private TextView recommendCountText;

    private GifImageView searchImageView;

    /**
     * Created on first use in showGuideDialog and shown again on later taps.
     */
    private ConfirmDialog confirmDialog;

    /**
     * Filled by FriendSearchActivity$$ARouter$$Autowired.inject, and must be set before bindWeibo
     * or onActivityResult run.
     */
    @Autowired
    @JvmField
    public WeiBoService weiboService;

    /**
     * Passed to requestPermissions for READ_CONTACTS and matched again in
     * onRequestPermissionsResult.
     */
    public static final int CONTACT_PERMISSION_REQUEST_CODE = 5;
    /**
     * Set to true as soon as READ_CONTACTS is requested or refused. Set back to false only when
     * the permission is granted. showMatchResult reads it to choose between the contact list and
     * the refusal layout.
     */
    private boolean contactPermissionDenied;

    public NBSTraceUnit traceUnit;

    /**
     * Assigned through setPresenter. Match requests, contact reads and follow requests all go
     * through it, so it must be set before the first delayed permission check or click.
     */
    private DoctorHomePresenter presenter;

    /**
     * 绑定微博
     */
    private void bindWeibo() {
        // The listener reports the outcome. Failed OAuth, no match and cancel are ignored, so the
        // screen stays as it was.
        weiboService.bindWeiBo(this, new AccessTokenListener() {

            @Override
            public void onFailedRefresh(String title) {
                // The failure title supplied by the service is shown as a toast.
                ToastUtils.show(title);
            }

            @Override
            public void onFailedOauth() {

            }

            @Override
            public void onSuccessOauth(Oauth2AccessToken mAccessToken) {
                onBindSuccess();
            }

            @Override
            public void onSuccessRefresh() {
                onBindSuccess();
            }

            // Both success paths come here. The binding is written into the stored login data and
            // saved back through LoginService, and then a fresh match result is requested.
            // showMatchResult decides the Weibo section by asking LoginService.isBindWeiBo.
            private void onBindSuccess() {
                LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
                LoginData loginData = loginService.getLoginData();
                loginData.setBindWeiBo(true);
                loginService.updateLoginData(loginData);
                presenter.requestMatchResult();
            }

            @Override
            public void onNotMatch() {
            }

            @Override
            public void onCancel() {
            }

        });
    }

    @Override
    public void setPresenter(DoctorHomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Redraws all three sections from the result, then the follow button and the summary line. The
     * lists must be filled before those last two calls, because they read the lists.
     */
    @Override
    public void showMatchResult(FriendMatchFindResult findResult) {

        loadingLayout.setVisibility(View.GONE);

        //权限没有开启
        if (contactPermissionDenied) {
            // Keeps a hidden contact section from blocking "follow all". If contacts were never
            // loaded, the flag becomes false || true = true; a list that was shown before keeps
            // its last flag.
            contactAllChecked = contactAllChecked || ListUtils.isEmpty(contactList);
            contactCheckBox.setVisibility(View.GONE);
            contactRefuseLayout.setVisibility(View.VISIBLE);
        } else {
            contactCheckBox.setVisibility(View.VISIBLE);
            // The result's contact list is used only in this branch; when the permission was
            // refused it is ignored.
            showContactList(findResult.contactList);
        }

        LoginService localDoctorService = ARouter.getInstance().navigation(LoginService.class);
        // The Weibo section depends on the stored binding, not on the result, so an unbound user
        // sees the refusal layout even if the result carries Weibo friends.
        boolean isBind = localDoctorService.isBindWeiBo();
        if (isBind) {
            weiboCheckBox.setVisibility(View.VISIBLE);
            weiboRefuseLayout.setVisibility(View.GONE);
            showWeiboList(findResult.WeiboList);
        } else {
            // Same rule as the contact flag: an empty Weibo list cannot keep the button out of the
            // "follow all" state.
            weiboAllChecked = weiboAllChecked || ListUtils.isEmpty(weiboList);
            weiboCheckBox.setVisibility(View.GONE);
            weiboRefuseLayout.setVisibility(View.VISIBLE);
        }
        showRecommendList(findResult.recommendList);
        refreshFollowButton();
        updateCountText();
    }

    @Override
    public void onGuideConfirmed() {
        stopLoading();
        DoctorAppConfigModel appConfigModel = AppConfigManager.getInstance().getConfig();
        appConfigModel.isGuideMutuallyFriend = true;
        appConfigModel.mutuallyFriendFirstSearch = false;
        AppConfigManager.getInstance().saveConfig(appConfigModel);
        ARouter.getInstance().build("/mutually/FriendMutuallyActivity").navigation();
        finish();
    }

    @Override
    public void bindListeners() {
        if (null == contactAdapter) {
            contactAdapter = new MutuallyFriendAdapter(this, contactList, MutuallyFriendAdapter.MODE_SELECT);
        }

        contactListView.setAdapter(contactAdapter);
        if (null == weiboAdapter) {
            weiboAdapter = new MutuallyFriendAdapter(this, weiboList, MutuallyFriendAdapter.MODE_SELECT);
        }

        weiboListView.setAdapter(weiboAdapter);
        if (null == recommendAdapter) {
            recommendAdapter = new MutuallyFriendAdapter(this, recommendList, MutuallyFriendAdapter.MODE_SELECT);
        }

        recommendListView.setAdapter(recommendAdapter);
        // The tracing and analytics calls that wrap every handler body here only record the click,
        // and the real work sits between them.
        bindWeiboText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                bindWeibo();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Collects the selected models in section order: contacts, then Weibo, then
                // recommendations. A model that is selected but sits in a hidden section is still
                // included.
                List<MutuallyFriendModel> dataSources = new ArrayList<>();
                for (MutuallyFriendModel model : contactList) {
                    if (model.isSelect()) {
                        dataSources.add(model);
                    }
                }
                for (MutuallyFriendModel model : weiboList) {
                    if (model.isSelect()) {
                        dataSources.add(model);
                    }
                }

                for (MutuallyFriendModel model : recommendList) {
                    if (model.isSelect()) {
                        dataSources.add(model);
                    }
                }

                // The loading view starts before the request. onGuideConfirmed is the handler here
                // that calls stopLoading. The presenter receives the collected models with the
                // fixed first argument "1".
                startLoading();
                presenter.followFriends("1", dataSources);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This is the right-hand text that initView made visible on the same title bar view, and
        // it opens the guide dialog.
        titleBar.getCommonRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showGuideDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The left title action closes the screen, and the plain onClick only records the click.
        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }

        });

        // Drawn once here from whatever the adapters hold at this point; showMatchResult draws it
        // again after data arrives.
        updateCountText();

        contactCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Toggles the flag and forces every contact to the new value. A partly selected
                // list has its flag set to false by the item handler below, so the first tap
                // selects every contact and the next tap clears them all.
                contactAllChecked = !contactAllChecked;
                if (contactAllChecked) {
                    contactCheckBox.setChecked(true);
                    for (MutuallyFriendModel model : contactList) {
                        model.setSelect(true);
                    }
                } else {
                    contactCheckBox.setChecked(false);
                    for (MutuallyFriendModel model : contactList) {
                        model.setSelect(false);
                    }
                }
                // The adapter redraws after the models change, and then the button state is
                // recomputed from all three sections.
                contactAdapter.notifyDataSetChanged();
                refreshFollowButton();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        weiboCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Same toggle rule as the contact checkbox, applied to the Weibo list.
                weiboAllChecked = !weiboAllChecked;
                if (weiboAllChecked) {
                    weiboCheckBox.setChecked(true);
                    for (MutuallyFriendModel model : weiboList) {
                        model.setSelect(true);
                    }
                } else {
                    weiboCheckBox.setChecked(false);
                    for (MutuallyFriendModel model : weiboList) {
                        model.setSelect(false);
                    }
                }
                weiboAdapter.notifyDataSetChanged();
                refreshFollowButton();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        recommendCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Same toggle rule as the contact checkbox, applied to the recommendation list.
                recommendAllChecked = !recommendAllChecked;
                if (recommendAllChecked) {
                    recommendCheckBox.setChecked(true);
                    for (MutuallyFriendModel model : recommendList) {
                        model.setSelect(true);
                    }
                } else {
                    recommendCheckBox.setChecked(false);
                    for (MutuallyFriendModel model : recommendList) {
                        model.setSelect(false);
                    }
                }
                recommendAdapter.notifyDataSetChanged();
                refreshFollowButton();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        contactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NBSActionInstrumentation.onItemClickEnter(view, i, this);
                // Takes the tapped model from the adapter by position and flips it, then rescans
                // the whole list to set the flag and checkbox. Example: three contacts are all
                // selected and one is tapped; the scan stops at that one, isAll is false, and the
                // checkbox unchecks.
                MutuallyFriendModel model = (MutuallyFriendModel) adapterView.getAdapter().getItem(i);
                if (model.isSelect()) {
                    model.setSelect(false);
                } else {
                    model.setSelect(true);
                }
                contactAdapter.notifyDataSetChanged();

                boolean isAll = true;
                for (MutuallyFriendModel m : contactList) {
                    LogUtils.tag(tag).debug("选中:" + model.isSelect());
                    if (!m.isSelect()) {
                        isAll = false;
                        break;
                    }
                }

                contactAllChecked = isAll;
                contactCheckBox.setChecked(isAll);

                refreshFollowButton();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        weiboListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NBSActionInstrumentation.onItemClickEnter(view, i, this);
                // Same flip-and-rescan rule as the contact list, applied to Weibo friends.
                MutuallyFriendModel model = (MutuallyFriendModel) adapterView.getAdapter().getItem(i);
                if (model.isSelect()) {
                    model.setSelect(false);
                } else {
                    model.setSelect(true);
                }
                weiboAdapter.notifyDataSetChanged();

                boolean isAll = true;
                for (MutuallyFriendModel m : weiboList) {
                    LogUtils.tag(tag).debug("选中:" + model.isSelect());
                    if (!m.isSelect()) {
                        isAll = false;
                        break;
                    }
                }

                weiboAllChecked = isAll;
                weiboCheckBox.setChecked(isAll);
                refreshFollowButton();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        recommendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NBSActionInstrumentation.onItemClickEnter(view, i, this);
                // Same flip-and-rescan rule as the contact list, applied to recommendations.
                MutuallyFriendModel model = (MutuallyFriendModel) adapterView.getAdapter().getItem(i);
                if (model.isSelect()) {
                    model.setSelect(false);
                } else {
                    model.setSelect(true);
                }
                recommendAdapter.notifyDataSetChanged();

                boolean isAll = true;
                for (MutuallyFriendModel m : recommendList) {
                    LogUtils.tag(tag).debug("选中:" + model.isSelect());
                    if (!m.isSelect()) {
                        isAll = false;
                        break;
                    }
                }

                recommendAllChecked = isAll;
                recommendCheckBox.setChecked(isAll);
                refreshFollowButton();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    public void loadWeiboFriends(String mCurrentPage) {
        presenter.requestWeiboFriends("1", mCurrentPage);
    }

    @Override
    public void retryRequest() {
        // Sends the whole match request again rather than any single section.
        presenter.requestMatchResult();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mutually_activity_find_friend;
    }

    @Override
    public void initView() {

        titleBar = findView(R.id.doctorTitleBar);
        searchImageView = findView(R.id.imageViewSearch);
        titleBarWithRightText = findView(R.id.doctorTitleBar);
        loadingLayout = findView(R.id.layoutLoading);
        followButton = findView(R.id.textViewFollow);
        contactRefuseLayout = findView(R.id.layoutContractRefuse);
        contactListView = findView(R.id.listview_contract);
        weiboListView = findView(R.id.listview_weibo);
        contactCountText = findView(R.id.textViewContactValue);
        recommendCountText = findView(R.id.textViewRecommendValue);
        weiboCountText = findView(R.id.textViewWeiboValue);
        recommendListView = findView(R.id.listview_recommend);
        weiboRefuseLayout = findView(R.id.layoutWeiboRefuse);
        recommendLayout = findView(R.id.layoutRecommend);
        bindWeiboText = findView(R.id.textViewBind);
        countText = findView(R.id.textViewCount);

        weiboLayout = findView(R.id.layoutWeibo);
        contactCheckBox = findView(R.id.checkboxContract);
        weiboCheckBox = findView(R.id.checkboxWeibo);
        recommendCheckBox = findView(R.id.checkboxRecommend);
        contactLayout = findView(R.id.layoutContract);

        // titleBarWithRightText and titleBar are the same view, so the right text shown here is
        // the one whose click listener bindListeners sets through titleBar.
        titleBarWithRightText.getCommonRightTv().setVisibility(View.VISIBLE);
        titleBarWithRightText.getCommonRightTv().setText(getResources().getString(R.string.mutually_activity_friendsearch_title_right));
    }

    @Override
    public void onError(ErrorItem errorItem) {
        showError(errorItem);
    }

    /**
     * @description 设置按钮是否可用
     */
    private void refreshFollowButton() {

        int state = STATE_NONE;
        // When every section is empty, the flags are cleared and the state stays NONE, so the
        // button is disabled.
        if (ListUtils.isEmpty(contactList) && ListUtils.isEmpty(weiboList) && ListUtils.isEmpty(recommendList)) {
            contactAllChecked = false;
            recommendAllChecked = false;
            weiboAllChecked = false;
        } else {
            // Button text and enabling are set here and again below; either way the result is
            // "follow all", enabled.
            if (contactAllChecked && recommendAllChecked && weiboAllChecked) {
                state = STATE_ALL;
                followButton.setText(getResources().getString(R.string.mutually_follow_all));
                followButton.setEnabled(true);
            } else {
                // Otherwise one selected model in any section is enough for PARTIAL; with none,
                // the state stays NONE.
                if (ListUtils.isNotEmpty(contactList)) {
                    for (MutuallyFriendModel model : contactList) {
                        if (model.isSelect()) {
                            state = STATE_PARTIAL;
                        }
                    }
                }
                if (ListUtils.isNotEmpty(weiboList)) {
                    for (MutuallyFriendModel model : weiboList) {
                        if (model.isSelect()) {
                            state = STATE_PARTIAL;
                        }
                    }
                }
                if (ListUtils.isNotEmpty(recommendList)) {
                    for (MutuallyFriendModel model : recommendList) {
                        if (model.isSelect()) {
                            state = STATE_PARTIAL;
                        }
                    }
                }
            }
        }

        // Example: contacts all selected and flagged, Weibo unbound with an empty list (flag
        // true), and two of five recommendations selected (flag false). No ALL state is possible,
        // a selected model exists, so the button shows the select text and is enabled.
        if (STATE_ALL == state) {
            followButton.setText(getResources().getString(R.string.mutually_follow_all));
            followButton.setEnabled(true);
        } else if (STATE_NONE == state) {
            followButton.setText(getResources().getString(R.string.mutually_follow_unselect));
            followButton.setEnabled(false);
        } else if (STATE_PARTIAL == state) {
            followButton.setText(getResources().getString(R.string.mutually_follow_select));
            followButton.setEnabled(true);
        }
    }


    /**
     * @description 刷新相关列表和数值
     */

    private void showRecommendList(List<MutuallyFriendModel> friendList) {
        // An empty result hides the section and shows 0. Otherwise every incoming model is
        // preselected, so each new result starts fully selected, with the flag and checkbox set to
        // true below.
        if (ListUtils.isEmpty(friendList)) {
            recommendCountText.setText(String.valueOf(0));
            recommendLayout.setVisibility(View.GONE);
            recommendListView.setVisibility(View.GONE);
        } else {
            for (MutuallyFriendModel model : friendList) {
                model.setSelect(true);
            }
            recommendCountText.setText(friendList.size() + "");
            recommendLayout.setVisibility(View.VISIBLE);
            recommendListView.setVisibility(View.VISIBLE);
        }
        // The field list is cleared and refilled rather than replaced, so it stays the object that
        // bindListeners gave the adapter, which must already exist here.
        recommendList.clear();
        recommendList.addAll(friendList);
        recommendAllChecked = true;
        recommendCheckBox.setChecked(true);
        recommendAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field of the same name, so the field is written through
     * this.contactList. The steps match showRecommendList.
     */
    private void showContactList(List<MutuallyFriendModel> contactList) {
        if (ListUtils.isEmpty(contactList)) {
            contactCountText.setText(String.valueOf(0));
            contactLayout.setVisibility(View.GONE);
            contactListView.setVisibility(View.GONE);
        } else {
            for (MutuallyFriendModel model : contactList) {
                model.setSelect(true);
            }
            contactCountText.setText(contactList.size() + "");
            contactLayout.setVisibility(View.VISIBLE);
            contactListView.setVisibility(View.VISIBLE);
        }
        this.contactList.clear();
        this.contactList.addAll(contactList);
        contactAllChecked = true;
        contactCheckBox.setChecked(true);
        contactAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field here as well, and the steps match showRecommendList.
     */
    private void showWeiboList(List<MutuallyFriendModel> weiboList) {
        if (ListUtils.isEmpty(weiboList)) {
            weiboCountText.setText(String.valueOf(0));
            weiboLayout.setVisibility(View.GONE);
            weiboListView.setVisibility(View.GONE);
        } else {
            for (MutuallyFriendModel model : weiboList) {
                model.setSelect(true);
            }
            weiboCountText.setText(String.valueOf(weiboList.size()));
            weiboLayout.setVisibility(View.VISIBLE);
            weiboListView.setVisibility(View.VISIBLE);
        }
        this.weiboList.clear();
        this.weiboList.addAll(weiboList);
        weiboAllChecked = true;
        weiboCheckBox.setChecked(true);
        weiboAdapter.notifyDataSetChanged();
    }

    private void showGuideDialog() {

        // Built once; the listener is attached only on that first build. The cancel button does
        // nothing beyond what the dialog itself does.
        if (null == confirmDialog) {
            confirmDialog = new ConfirmDialog(this,
                    getResources().getString(R.string.mutually_activity_friendsearch_dialog_title),
                    getResources().getString(R.string.mutually_activity_friendsearch_dialog_content));
            confirmDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onCancelClick(int id) {
                }

                @Override
                public void onConfirmClick(int id, Object data) {
                    // Same config update and navigation as onGuideConfirmed, without stopping the
                    // loading view.
                    DoctorAppConfigModel appConfigModel = AppConfigManager.getInstance().getConfig();
                    appConfigModel.isGuideMutuallyFriend = true;
                    appConfigModel.mutuallyFriendFirstSearch = false;
                    AppConfigManager.getInstance().saveConfig(appConfigModel);
                    ARouter.getInstance().build("/mutually/FriendMutuallyActivity").navigation();
                    finish();
                }
            });
        }
        confirmDialog.show();
    }

    /**
     * Builds the title, then, for each section with a non-zero adapter count, its count followed
     * by its tail text. Only the count digits are colored. The positions are character offsets
     * into the builder, tracked so that each span covers exactly one count.
     */
    private void updateCountText() {

        StringBuilder builder = new StringBuilder();
        String contractTitle = getResources().getString(R.string.mutually_find);
        String contractTail = getResources().getString(R.string.mutually_find_contract);
        String weiboTail = getResources().getString(R.string.mutually_find_weibo);
        String recommendTail = getResources().getString(R.string.mutually_find_recommend);

        builder.append(contractTitle);
        // Contact digits start right after the title; the end starts at the same place and grows
        // by the number of digits appended.
        int contractStartPosition = contractTitle.length();
        int contractEndPosition = contractTitle.length();
        int weiboStartPosition;
        int weiboEndPosition;
        int recommendStartPosition;
        int recommendEndPosition;

        if (contactAdapter.getCount() > 0) {
            builder.append(contactAdapter.getCount());
            builder.append(contractTail);
            contractEndPosition += String.valueOf(contactAdapter.getCount()).length();
        } else {
            // Cleared so the later offsets do not step over a tail that was never appended.
            contractTail = "";
        }

        if (weiboAdapter.getCount() > 0) {
            builder.append(weiboAdapter.getCount());
            builder.append(weiboTail);
            // Example: title length 2, 12 contacts, contact tail length 5, 3 Weibo friends. The
            // contact span is 2..4, the Weibo start is 4+5=9 and the end is 10.
            weiboStartPosition = contractEndPosition + contractTail.length();
            weiboEndPosition = contractEndPosition + contractTail.length() + String.valueOf(weiboAdapter.getCount()).length();
        } else {
            // 没有微博好友时，推荐数字紧跟在通讯录文字之后
            weiboTail = contractTail;
            // A zero-width range. Because weiboTail now holds the contact tail, the recommendation
            // start below still lands after that tail; in the example it is 4+5=9.
            weiboStartPosition = contractEndPosition;
            weiboEndPosition = contractEndPosition;
        }

        if (recommendAdapter.getCount() > 0) {
            builder.append(recommendAdapter.getCount());
            builder.append(recommendTail);
            // Continuing the example with Weibo tail length 4 and 7 recommendations: start
            // 10+4=14, end 15.
            recommendStartPosition = weiboEndPosition + weiboTail.length();
            recommendEndPosition = recommendStartPosition + String.valueOf(recommendAdapter.getCount()).length();
        } else {
            recommendStartPosition = weiboEndPosition;
            recommendEndPosition = weiboEndPosition;
        }

        LogUtils.tag(tag).debug("contractStartPosition:" + contractStartPosition);
        LogUtils.tag(tag).debug("contractEndPosition:" + contractEndPosition);
        LogUtils.tag(tag).debug("weiboStartPosition:" + weiboStartPosition);
        LogUtils.tag(tag).debug("weiboEndPosition:" + weiboEndPosition);
        LogUtils.tag(tag).debug("recommendStartPosition:" + recommendStartPosition);
        LogUtils.tag(tag).debug("recommendEndPosition:" + recommendEndPosition);

        SpannableString spannableString = new SpannableString(builder);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each color to the digits between start and end.
        if (contractEndPosition > 0) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_c_333333)), contractStartPosition,
                    contractEndPosition,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Skipped when there are no Weibo friends, because start and end are then equal.
        if (weiboEndPosition > weiboStartPosition) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_c_333333)), weiboStartPosition,
                    weiboEndPosition,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // True only when recommendation digits were appended, since the start is never below
        // weiboEndPosition.
        if (recommendEndPosition > weiboEndPosition) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_c_333333)), recommendStartPosition,
                    recommendEndPosition,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        countText.setText(spannableString);
    }

    //权限申请
    private void requestContactPermission() {
        // Runs 2500 ms after each onStart and onRestart. If READ_CONTACTS is granted, contacts are
        // read through helper. Otherwise the permission is requested with
        // CONTACT_PERMISSION_REQUEST_CODE, and contactPermissionDenied stays true until
        // onRequestPermissionsResult reports a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CONTACTS)) {
                // On the rationale path, the match result is requested right away without
                // contacts. The screen fills while the system permission dialog is open, and a
                // later grant reads contacts.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                        CONTACT_PERMISSION_REQUEST_CODE);
                LogUtils.tag(tag).debug("再次申请权限");
                contactPermissionDenied = true;
                presenter.requestMatchResult();
            } else {
                // On the first ask, the flag is set before requesting, and the match request is
                // left to onRequestPermissionsResult.
                contactPermissionDenied = true;
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        CONTACT_PERMISSION_REQUEST_CODE);
                LogUtils.tag(tag).debug("No explanation needed, we can request the permission.");
            }
        } else {
            LogUtils.tag(tag).debug("有权限");
            // helper is created in onCreate, which runs before the onStart that posts this call.
            helper.readContacts(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded, so the authorization started in bindWeibo can reach
        // its listener.
        weiboService.onWeiBoActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());super.onCreate(savedInstanceState);
        // Created after super.onCreate, and before onStart posts the first permission check that
        // uses it.
        helper = new DoctorHomeHelper(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.tag(tag).debug("onRequestPermissionsResult");
        switch (requestCode) {
            case CONTACT_PERMISSION_REQUEST_CODE: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.tag(tag).debug("permission 申请成功");
                    contactPermissionDenied = false;
                    presenter.readContacts(this);

                } else {

                    LogUtils.tag(tag).debug("permission denied, 申请 被拒绝");
                    contactPermissionDenied = true;
                    presenter.requestMatchResult();
                }
                return;
            }
        }
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());super.onRestart();
        LogUtils.tag(tag).debug("onRestart");
        // Posts the same delayed check as onStart. Android calls onStart right after onRestart, so
        // after a restart both posted checks run.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestContactPermission();
            }
        }, 2500);
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());super.onStart();

        // Each start posts a new check that runs 2500 ms later instead of at once.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestContactPermission();
            }
        }, 2500);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Adds a tracing hook only, and returns the superclass result unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // Only tracing calls wrap the default resume, and nothing is refreshed here.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        // Records the stop for tracing before the default handling, and cancels no delayed
        // permission check.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());super.onStop();
    }

}
