/*
 * Lets the user pick one article or one video from two swipeable tabs and push it as a promotion.
 * Each tab's fragment reports its pick through onFragmentInteraction, which fills mTextData or
 * mVideoData and enables the put-on button, while the tab listener switches nowArticleType and
 * re-evaluates the button. Pressing the button first asks the presenter to check the Weibo share
 * for the pick's mid. The success callback opens a bottom popup previewing the share card, and the
 * popup's button submits through one of three paths chosen by the entry type and the current tab.
 * A successful submit ends in putArticleSucceed, which closes the screen with RESULT_OK.
 */
package doctor.operations.promote.ui.others;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvishew.xlog.XLog;
import com.google.android.material.tabs.TabLayout;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.RxObserver;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.base.ui.BaseFragment;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.ActivityUtils;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.BaseOperationsFragment;
import doctor.operations.promote.BaseOperationsFragmentActivity;
import doctor.operations.promote.R;
import com.brivonex.doctor.ui.adapter.GuideArticleAdapter;
import doctor.operations.promote.model.ContributeVideoModel;
import doctor.operations.promote.model.PutOnArticleModel;
import doctor.operations.promote.net.PromoteRepository;
import doctor.operations.promote.presenter.PromoteContract;
import doctor.operations.promote.presenter.PromotePresenter;
import doctor.operations.promote.ui.fragment.ChooseArticleFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/promote/chooseServeArticle", extras = 100)
public class ChooseServeArticlesActivity extends BaseOperationsFragmentActivity implements PromoteContract.ChooseArticleView, BaseFragment.OnFragmentInteractionListener {

    /**
     * Assigned only in setPresenter; the put-on and popup click paths dereference it, so it must
     * be set before the user can press the enabled button.
     */
    public PromoteContract.Presenter mPresenter;
    public DoctorTitleBar mTitleBar;
    public TextView putOnBt;//推广

    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public GuideArticleAdapter mAdapter;
    public List<BaseOperationsFragment> mFragmentList = new ArrayList<>();
    /**
     * Unselected icons indexed by tab position, 0 for the article tab and 1 for the video tab;
     * tabIconsPressed holds the selected icons in the same order.
     */
    public int tabIcons[] = {R.mipmap.promote_tubiao_03, R.mipmap.promote_tubiao_09};
    public int tabIconsPressed[] = {R.mipmap.promote_tubiao_05, R.mipmap.promote_tubiao_07};

    public PopupWindow mPopupWindow;
    /**
     * Filled once in initData; a tab is later identified by comparing its text with these two
     * entries, so the two strings must differ.
     */
    public List<String> titles = new ArrayList<>();//tablayout 标题
    /**
     * Read from the resource_id extra and passed unchanged to both fragments and to every submit
     * call.
     */
    public String resoureId;
    /**
     * Set by showPopupWindow to POPER for the article tab or VIDEO for the video tab;
     * putExposureArticle maps it to the content type 1 or 2.
     */
    public String commitType;//上传数据

    /**
     * ARTICLE and VIDEO share the values 1 and 2 with ARTICLE_TEXT and ARTICLE_VIDEO below.
     */
    public static final int ALL = 0;
    public static final int ARTICLE = 1;
    public static final int VIDEO = 2;
    /**
     * initFragment passes the CMS value only when the index_type extra equals ACTIVITY_EXPOSURE,
     * and the other value in every other case, including a missing extra.
     */
    public static String SOURETYPE_OTHER = "0";//非曝光入口
    public static String SOURETYPE_CMS = "1";//曝光入口
    public static final int ARTICLE_TEXT = 1;
    public static final int ARTICLE_VIDEO = 2;
    /**
     * The latest pick from each tab is kept separately, so switching tabs keeps both selections;
     * mShowData is the one the popup shows, copied from whichever matches nowArticleType when it
     * opens.
     */
    public PutOnArticleModel mTextData;
    public PutOnArticleModel mVideoData;
    public PutOnArticleModel mShowData;
    public static final String ACTIVITY_EXPOSURE = "exposure";
    public int selectPosition = -1;
    /**
     * Starts as the article type to match page 0, which is shown first.
     */
    public int nowArticleType = ARTICLE_TEXT;
    public String activityType = "";
    /*贡献视频使用，为2时以卡片形式贡献，否则以feed形式贡献*/
    public int selectType = 0;

    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_choose_serve_articles;
    }

    @Override
    public void initView() {
        mTitleBar = getView(R.id.promote_choose_article_title);
        putOnBt = getView(R.id.promote_choose_article_put_on_button);

        mTabLayout = getView(R.id.promote_my_article_tabLayout);
        mViewPager = getView(R.id.promote_my_article_viewPager);

        // The left side shows a cancel text in place of the icon, and tapping it finishes without
        // setting a result.
        mTitleBar.setCommonLeftText(getString(R.string.promote_cancle));
        mTitleBar.getCommonLeftIv().setVisibility(View.GONE);
        mTitleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        mTitleBar.getCommonLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Acts only on the current tab's stored pick: with no pick nothing happens, and a pick
        // without a mid shows a hint instead of contacting the server.
        putOnBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nowArticleType == ARTICLE_TEXT && BeanUtils.isNotEmpty(mTextData)) {

                    if (StringUtils.isNotEmpty(mTextData.getMid())) {
                        // The progress dialog opened here is closed either by
                        // checkWeiBoShareSuccess or by getError.
                        showCommonSubmitDialog();
                        mPresenter.checkWeiboShare(mTextData.getMid());
                    } else {
                        ToastUtils.show(getString(R.string.promote_find_weibo_hint));
                    }

                } else if (nowArticleType == ARTICLE_VIDEO && BeanUtils.isNotEmpty(mVideoData)) {
                    if (StringUtils.isNotEmpty(mVideoData.getMid())) {
                        showCommonSubmitDialog();
                        mPresenter.checkWeiboShare(mVideoData.getMid());
                    } else {
                        ToastUtils.show(getString(R.string.promote_find_weibo_hint));
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // The presenter is built with this activity as its view; mPresenter itself is filled only
        // when setPresenter is called.
        new PromotePresenter(this);

        // Stays disabled until a fragment reports a pick through onFragmentInteraction.
        putOnBt.setEnabled(false);
        //用于最终推广发放接口使用
        resoureId = getIntent().getStringExtra("resource_id");
        //区分此界面的入口：exposure 为曝光文章，其他为任务文章
        activityType = getIntent().getStringExtra("index_type");
        // Defaults to 0 when absent; only the value 2 changes behaviour, in
        // contributeVideoArticle.
        selectType = getIntent().getIntExtra("select_type", 0);

        // Order matters: index 0 is the article tab and index 1 the video tab, matching
        // mFragmentList, the icon arrays and the checks in changeTabSelect.
        titles.add(getString(R.string.promote_article));
        titles.add(getString(R.string.promote_video));

        //设置Tab指示器的颜色
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.common_c_423BB8));
        //设置Tab指示器的高度
        mTabLayout.setSelectedTabIndicatorHeight(1);
        mTabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));

        // The fragments must exist before the adapter is built from mFragmentList.
        initFragment();
        // 设置adapter
        mAdapter = new GuideArticleAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        initEvent();//tab的选中未选中监听 和 初始化
        mViewPager.setCurrentItem(0);

        // Runs after setupWithViewPager, which recreates the tabs from the adapter, so custom
        // views set earlier would be lost; getTabAt(0) and getTabAt(1) exist because the adapter
        // holds two pages.
        setupTabIcons();
    }

    /**
     * Both fragments get the same resource id, source type and selectType and differ only in page
     * type.
     */
    private void initFragment() {
        String typeSoure;//区分暴光文章和活动文章接口区别
        if (ACTIVITY_EXPOSURE.equals(activityType)) {
            typeSoure = SOURETYPE_CMS;
        } else {
            typeSoure = SOURETYPE_OTHER;
        }

        mFragmentList.add(ChooseArticleFragment.newInstance(ARTICLE, resoureId, typeSoure, selectType));
        mFragmentList.add(ChooseArticleFragment.newInstance(VIDEO, resoureId, typeSoure, selectType));

    }

    public final void setupTabIcons() {
        mTabLayout.getTabAt(0).setCustomView(getTabView(0));
        mTabLayout.getTabAt(1).setCustomView(getTabView(1));
    }

    public final void initEvent() {
        // Selecting a tab restyles it and switches page and mode, the tab being left returns to
        // its plain style, and reselecting does nothing.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public final void changeTabSelect(TabLayout.Tab tab) {
        // Needs the custom view installed by setupTabIcons, since getCustomView is dereferenced
        // directly.
        View view = tab.getCustomView();
        ImageView img = view.findViewById(R.id.img_title);
        TextView text = view.findViewById(R.id.txt_title);
        text.setTextColor(Color.parseColor("#d71418"));
        // The tab is identified by its text, not its position. The button is then enabled only if
        // that tab already has a stored pick: picking an article and then switching to a video tab
        // with no pick disables it until a video is chosen.
        if (text.getText().toString().equals(titles.get(0))) {
            img.setImageResource(tabIconsPressed[0]);
            mViewPager.setCurrentItem(0);
            nowArticleType = ARTICLE_TEXT;
            mTitleBar.setTitle(getString(R.string.promote_select_article_a));
            putOnBt.setText(getString(R.string.promote_put_article));
            if (BeanUtils.isNotEmpty(mTextData)) {
                putOnBt.setEnabled(true);
            } else {
                putOnBt.setEnabled(false);
            }

        } else if (text.getText().toString().equals(titles.get(1))) {
            img.setImageResource(tabIconsPressed[1]);
            mViewPager.setCurrentItem(1);
            nowArticleType = ARTICLE_VIDEO;
            mTitleBar.setTitle(getString(R.string.promote_select_video_a));
            putOnBt.setText(getString(R.string.promote_put_video));
            if (BeanUtils.isNotEmpty(mVideoData)) {
                putOnBt.setEnabled(true);
            } else {
                putOnBt.setEnabled(false);
            }

        }
    }

    /**
     * Reverses only the colour and icon; page, mode and button state are set by the handler of the
     * newly selected tab.
     */
    public final void changeTabNormal(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ImageView img = view.findViewById(R.id.img_title);
        TextView text = view.findViewById(R.id.txt_title);
        text.setTextColor(Color.parseColor("#666666"));
        if (text.getText().toString().equals(titles.get(0))) {
            img.setImageResource(tabIcons[0]);
        } else if (text.getText().toString().equals(titles.get(1))) {
            img.setImageResource(tabIcons[1]);
        }
    }

    /**
     * Inflated without a parent, so the layout's root params are not applied. Position 0 starts in
     * the selected style because page 0 is shown first, and the icon set just above is overwritten
     * in both branches.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.promote_item_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.txt_title);
        tv.setText(titles.get(position));
        ImageView img = (ImageView) v.findViewById(R.id.img_title);
        img.setImageResource(tabIcons[position]);

        if (position == 0) {
            tv.setTextColor(Color.parseColor("#d71418"));
            img.setImageResource(tabIconsPressed[position]);
        } else {
            tv.setTextColor(Color.parseColor("#666666"));
            img.setImageResource(tabIcons[position]);
        }

        return v;
    }

    @Override
    public void onFragmentInteraction(Object paperModel, int type) {
        switch (type) {
            case ARTICLE_TEXT:
                putOnBt.setEnabled(true);
                mTextData = (PutOnArticleModel) paperModel;
                break;
            case ARTICLE_VIDEO:
                putOnBt.setEnabled(true);
                mVideoData = (PutOnArticleModel) paperModel;
                break;
            default:
                break;
        }

    }

    /**
     * Closes whichever progress dialog is open before handing the error to the base handling.
     */
    @Override
    public void getError(ErrorItem errorItem) {
        dismissCommonSubmiDialog();
        handleErrorAction(errorItem);
    }

    @Override
    public void putArticleSucceed() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dismissCommonSubmiDialog();
                ToastUtils.show(getString(R.string.promote_put_success));

                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                setResult(Activity.RESULT_OK);
                finish();

            }
        }, 2000);
    }

    @Override
    public void checkWeiBoShareSuccess() {
        dismissCommonSubmiDialog();
        showPopupWindow();
    }

    /**
     * Reuses one PopupWindow across openings but inflates fresh content each time, so the
     * listeners and card views always reflect the current mShowData.
     */
    private void showPopupWindow() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(this);
        }

        // Chooses the pick and the commit type from the tab that is current when the popup opens.
        if (nowArticleType == ARTICLE_TEXT) {
            mShowData = mTextData;
            commitType = "POPER";
        } else if (nowArticleType == ARTICLE_VIDEO) {
            mShowData = mVideoData;
            commitType = "VIDEO";
        }

        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.promote_layout_choose_article_popup, null);

        //关闭
        inflate.findViewById(R.id.promote_choose_article_popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        TextView popupHint = inflate.findViewById(R.id.promote_choose_article_popup_hint);

        //图片卡片在上
        ImageView imageFirst = inflate.findViewById(R.id.promote_choose_article_popup_image);
        TextView imTitle = inflate.findViewById(R.id.promote_choose_article_popup_title);

        //卡片在上
        LinearLayout imCard = inflate.findViewById(R.id.promote_choose_article_popup_one_type);
        LinearLayout cardTextPic = inflate.findViewById(R.id.promote_choose_article_popup_two_type);
        ImageView imageTwo = inflate.findViewById(R.id.promote_choose_article_popup_two_image);
        TextView cardTWoTitle = inflate.findViewById(R.id.promote_choose_article_popup_two_title);

        TextView putArticleSbt = inflate.findViewById(R.id.promote_choose_article_popup_put_bt);
        // With no pick the preview stays unfilled and the submit button gets no listener, so
        // pressing it does nothing.
        if (BeanUtils.isNotEmpty(mShowData)) {
            popupHint.setText(mShowData.getShareContent());
            // Card type 1 reveals the text-and-picture layout and 2 reveals the large image card;
            // any other value, or null, reveals neither.
            if (mShowData.getShareCardType() != null) {
                switch (mShowData.getShareCardType()) {
                    case "1":
                        cardTextPic.setVisibility(View.VISIBLE);
                        IAskImageLoader.displayImage(mShowData.getPaperCover2(), imageTwo);
                        cardTWoTitle.setText(mShowData.getPaperTitle());
                        break;
                    case "2":
                        imCard.setVisibility(View.VISIBLE);

                        // The image height is two fifths of the window width minus 24 dp, in
                        // integer pixels: a width of 1080 with 24 dp equal to 72 gives (1080 - 72)
                        // * 2 / 5 = 403.
                        int imageCardHeight = (ActivityUtils.getWindowWidth(ChooseServeArticlesActivity.this) - ActivityUtils.dpToPx(ChooseServeArticlesActivity.this, 24)) * 2 / 5;
                        LinearLayout.LayoutParams cardPram = (LinearLayout.LayoutParams) imageFirst.getLayoutParams();
                        cardPram.height = imageCardHeight;
                        imageFirst.setLayoutParams(cardPram);

                        IAskImageLoader.displayImage(mShowData.getPaperCover2(), imageFirst);

                        imTitle.setText(mShowData.getPaperTitle());
                        break;
                    default:
                        break;
                }
            }

            putArticleSbt.setOnClickListener(new View.OnClickListener() {//推广发布
                @Override
                public void onClick(View v) {
                    // Exposure entries always use the exposure call, whatever the tab. Otherwise a
                    // video goes to the contribute call, which opens its own dialog, and an
                    // article goes to putArticle with commitType POPER.
                    if (ACTIVITY_EXPOSURE.equals(activityType)) {
                        showCommonSubmitDialog();
                        putExposureArticle();
                    } else if (nowArticleType == ARTICLE_VIDEO) {
                        //视频贡献，成功后返回上一页
                        contributeVideoArticle();
                    } else {
                        showCommonSubmitDialog();
                        mPresenter.putArticle(resoureId, mShowData.getPaperId(), commitType);
                    }
                }
            });
        }

        // Focusable together with a non-null background lets an outside tap or the back key
        // dismiss the popup, which triggers popupDismissListener.
        mPopupWindow.setFocusable(true);// 点击空白处时，隐藏掉pop窗口
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.promote_AnimBottomInBottomOut);// 添加弹出,弹入的动画
        mPopupWindow.setContentView(inflate);
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new popupDismissListener());
        //获取屏幕的高
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int screenHeight = point.y;
        //popupwindow的宽
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //计算高度作为参考
        inflate.measure(0, 0);
        int height = inflate.getMeasuredHeight();

        // Content shorter than the screen wraps; otherwise the popup is capped at 70 percent of
        // the screen height, for example 1400 for a 2000-pixel screen.
        if (height < screenHeight) {
            //popuwindow的高
            mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            mPopupWindow.setHeight(screenHeight * 7 / 10);
        }

        XLog.tag(TAG).e("popupWindow height = " + height);

        // Dims the activity window while the popup shows, and popupDismissListener restores full
        // opacity.
        backgroundAlpha(0.7f);

        mPopupWindow.showAtLocation(mTitleBar, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Builds the contribution request from the popup's pick: selectType 2 sends card type CARD and
     * any other value FEED. The model is serialised to JSON for the repository call.
     */
    public final void contributeVideoArticle() {
        ContributeVideoModel model = new ContributeVideoModel();
        model.setArticleId(mShowData.getPaperId());
        model.setResourceId(resoureId);
        model.setShareContent(mShowData.getShareContent());
        if (selectType == 2) {
            model.setShareCardType("CARD");
        } else {
            model.setShareCardType("FEED");
        }
        showCommonSubmitDialog();
        Observable observable = new PromoteRepository().brandTaskContributeVideoArticle(
                JsonUtil.parseObjToJson(model));

        // onCompleted closes the dialog, and onSucceed goes through putArticleSucceed, which
        // closes it again after its delay; onError only delegates to the base observer.
        NetHelper.INSTANCE.toSubscribe(observable, new RxObserver<Object>() {
            @Override
            public void onCompleted() {
                dismissCommonSubmiDialog();
            }

            @Override
            public void onSucceed(@Nullable Object o) {
                putArticleSucceed();
            }

            @Override
            public void onError(int code, @Nullable String message) {
                super.onError(code, message);
            }
        });

    }

    /**
     * Maps commitType to the content type the exposure call expects: POPER gives 1, VIDEO gives 2
     * and any other value an empty string.
     */
    public final void putExposureArticle() {
        String contentType = "";
        if ("POPER".equals(commitType)) {
            contentType = "1";
        } else if ("VIDEO".equals(commitType)) {
            contentType = "2";
        }
        mPresenter.putExposureArticle(resoureId, mShowData.getPaperId(), contentType);
    }

    /**
     * Changes the alpha of the activity's own window, so everything behind the popup fades; a
     * value of 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0,值越小越暗
        getWindow().setAttributes(lp);
    }

    public class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @Override
    public void setPresenter(PromoteContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

}
