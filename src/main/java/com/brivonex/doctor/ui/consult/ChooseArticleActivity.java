/*
 * Lets a doctor pick articles from five category tabs and returns the picked ones to the caller as
 * the activity result. Tapping the title opens a popup menu whose items switch tabs. Each tab's
 * fragment is created on its first visit and after that is only shown or hidden. Five public lists
 * hold the articles of each category, and when the right button is pressed each model's select
 * flag is read from them. getSelectedArticles merges the category picks with the all-articles
 * picks, dropping any all-list entry whose id was already picked in a category, and the merged
 * result is capped at MAX_SELECT_COUNT.
 */
package com.brivonex.doctor.ui.consult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.ui.BaseDoctorFragmentActivity;

import app.core.doctor.article.ArticleTab;
import app.core.doctor.article.choose.fragment.AllArticleFragment;
import app.core.doctor.article.choose.fragment.ArticleFragment;
import app.core.doctor.article.choose.fragment.CaseArticleFragment;
import app.core.doctor.article.choose.fragment.DiaryArticleFragment;
import app.core.doctor.article.choose.fragment.HealthArticleFragment;
import app.core.doctor.article.choose.fragment.SelfReportArticleFragment;
import app.core.doctor.article.widget.ArticleTypePopupWindow;
import app.core.doctor.common.base.fragment.ArticleTabItem;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.log.LogUtils;
import com.brivonex.toast.comm.ToastUtils;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择文章
 */
@NBSInstrumented
@Route(path = "/app/ChooseArticleActivity", extras = 299)
public class ChooseArticleActivity extends BaseDoctorFragmentActivity implements View.OnClickListener {
    //最大选择文章数
    public static final int MAX_SELECT_COUNT = 10;

    //fragment列表  全部 日记 科普 自述 病例
    private List<ArticleTab> fragments = new ArrayList<ArticleTab>();

    /**
     * Per-category article lists; this class never fills them and only reads each model's select
     * flag from them in getSelectedArticles.
     */
    public List<ArticleModel> allArticles = new ArrayList<>();
    public List<ArticleModel> diaryArticles = new ArrayList<>();
    public List<ArticleModel> caseArticles = new ArrayList<>();
    public List<ArticleModel> scienceArticles = new ArrayList<>();
    public List<ArticleModel> selfReportArticles = new ArrayList<>();

    //标题按钮弹出框
    private ArticleTypePopupWindow popupWindow;
    public int currentTab = 0;
    //是否需要多选
    private boolean multiple;

    /**
     * Runs on the confirm button, which initView shows only in multiple mode. More than
     * MAX_SELECT_COUNT picks keeps the screen open with a toast; otherwise the merged list goes
     * back under the key article_list_model with RESULT_OK.
     */
    @Override
    public void onRightButtonClick() {
        super.onRightButtonClick();
        List<ArticleModel> articleModels = getSelectedArticles();
        if (articleModels.size() > MAX_SELECT_COUNT) {
            ToastUtils.show("只能插入" + MAX_SELECT_COUNT + "篇文章");
            return;
        }
        Intent intent = new Intent();
        // The list built by getSelectedArticles is an ArrayList, so the Serializable cast holds.
        intent.putExtra("article_list_model", (Serializable) articleModels);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    /**
     * Builds the pick list in the order diary, case, science, self report, then the all-list picks
     * not seen in those. Example: all-list picks with ids 1 and 2 plus a diary pick with id 1 give
     * [diary 1, all 2], a count of 2 and not 3. A pick repeated across two category lists is kept
     * twice, because only the all list is checked for repeats. Every all-list entry that gets
     * compared needs a non-null id.
     */
    public List<ArticleModel> getSelectedArticles(){

        List<ArticleModel> selectModel = new ArrayList<>();

        List<ArticleModel> allList = new ArrayList<>();
        if(ListUtils.isNotEmpty(allArticles)){
            for(ArticleModel model:allArticles){
                if(model.isSelect()) {
                    // Clears any repeat mark left over from an earlier call, so that only this
                    // call's matches can exclude an entry.
                    model.setDel_flag(false);
                    allList.add(model);
                }
            }
            LogUtils.tag(TAG).d("所有文章："+allList.size());
        }
        List<ArticleModel> diaryList = new ArrayList<>();
        if(ListUtils.isNotEmpty(diaryArticles)){
            for(ArticleModel model:diaryArticles){
                LogUtils.tag(TAG).d(""+model.getTitle());
                if(model.isSelect()) {
                    LogUtils.tag(TAG).d("选中文章 =" +model.getTitle()+"--ID="+model.getId());
                    diaryList.add(model);
                }
            }
            LogUtils.tag(TAG).d("日记文章："+diaryList.size());
        }
        selectModel.addAll(diaryList);

        List<ArticleModel> caseList = new ArrayList<>();
        if(ListUtils.isNotEmpty(caseArticles)){
            for(ArticleModel model:caseArticles){
                if(model.isSelect()) {
                    caseList.add(model);
                }
            }
            LogUtils.tag(TAG).d("病例分析文章："+caseList.size());
        }
        selectModel.addAll(caseList);

        List<ArticleModel> scienceList = new ArrayList<>();
        if(ListUtils.isNotEmpty(scienceArticles)){
            for(ArticleModel model:scienceArticles){
                if(model.isSelect()) {
                    scienceList.add(model);
                }
            }
            LogUtils.tag(TAG).d("科普文章："+scienceList.size());
        }
        selectModel.addAll(scienceList);

        List<ArticleModel> selfReportList = new ArrayList<>();
        if(ListUtils.isNotEmpty(selfReportArticles)){
            for(ArticleModel model:selfReportArticles){
                if(model.isSelect()) {
                    selfReportList.add(model);
                }
            }
            LogUtils.tag(TAG).d("自述文章："+selfReportArticles.size());
        }
        selectModel.addAll(selfReportList);

        //使用del_flag标记哪些是重复的数据
        for(ArticleModel diary:diaryList){
            for(ArticleModel model:allList){
                if(model.getId().equals(diary.getId())) {
                    model.setDel_flag(true);
                }
            }
        }
        // The same marking is done against the case, science and self-report picks; the order of
        // these passes does not matter, since here a mark is only ever set to true.
        for(ArticleModel diary:caseList){
            for(ArticleModel model:allList){
                if(model.getId().equals(diary.getId())) {
                    model.setDel_flag(true);
                }
            }
        }
        for(ArticleModel diary:scienceList){
            for(ArticleModel model:allList){
                if(model.getId().equals(diary.getId())) {
                    model.setDel_flag(true);
                }
            }
        }
        for(ArticleModel diary:selfReportList){
            for(ArticleModel model:allList){
                if(model.getId().equals(diary.getId())) {
                    model.setDel_flag(true);
                }
            }
        }
        // Only all-list entries with no id match in any category pick list reach the result; the
        // flag stays set on the models after this returns.
        for(ArticleModel model:allList){
            if(!model.isDel_flag()){
                selectModel.add(model);
            }
        }
        return selectModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_article;
    }

    /**
     * Fills the five tab slots with null so that get and set by index 0..4 work in selectTab and
     * createFragment; without them the first get would throw IndexOutOfBoundsException. Then opens
     * the all-articles tab.
     */
    @Override
    public void initData() {
        //初始化fragment列表
        for (int i = 0; i < 5; i++) {
            fragments.add(null);
        }
        selectTab(0);
    }
    /**
     * 创建一个fragment
     *
     * @param index
     */
    public void createFragment(int index) {
        // Maps index to fragment as 0 all, 1 diary, 2 health, 3 self report, 4 case, matching the
        // popup items. Any other index leaves fragment null and nothing is added. Each fragment
        // receives the multiple flag, so initView must have read it before the first tab is
        // created.
        ArticleFragment fragment = null;
        switch (index) {
            case 0:
                fragment = AllArticleFragment.newInstance(multiple);
                break;
            case 1:
                fragment = DiaryArticleFragment.newInstance(multiple);
                break;
            case 2:
                fragment = HealthArticleFragment.newInstance(multiple);
                break;
            case 3:
                fragment = SelfReportArticleFragment.newInstance(multiple);
                break;
            case 4:
                fragment = CaseArticleFragment.newInstance(multiple);
                break;
        }
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Stores the fragment in its slot before committing so that showOnlyTab, called next
            // from selectTab, can find it; that later commit is queued after this one.
            fragments.set(index, fragment);
            transaction.add(R.id.consult_choose_article, fragment).commit();
        }
    }

    /**
     * Only slots already created are touched: the chosen one is shown and every other
     * hidden, in one transaction.
     */
    public void showOnlyTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            ArticleTabItem fragment = fragments.get(i);
            if (fragment != null && index == i) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    @Override
    public void initView() {
        setTitleText("全部文章");
        // Defaults to single-pick mode; the confirm button appears only when the caller asks for
        // several picks.
        multiple = getIntent().getBooleanExtra("key_multiple", false);
        titleText.setTextColor(getResources().getColor(R.color.c_333333));
        titleArrow.setVisibility(View.VISIBLE);
        titleLayout.setOnClickListener(this);
        rightText.setText("确定");
        if (multiple) {
            rightText.setVisibility(View.VISIBLE);
        } else {
            rightText.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the tab only on its first visit; later visits reuse the same fragment and just
     * toggle its visibility, so its state is kept.
     */
    private void selectTab(int index) {
        if (fragments.get(index) == null) {
            createFragment(index);
        }
        showOnlyTab(index);
    }

    private void noOp() {}

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.tag(TAG).i("onNewIntent");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.tag(TAG).i("onRestart");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Builds a fresh popup on each title tap, half the screen wide and shifted left by half
        // the title's width so it sits under the title's middle. The new instance replaces
        // popupWindow, which the menu listener dismisses.
        if (id == R.id.title_layout) {
            //设置标题的下拉菜单
            int width = getWindowManager().getDefaultDisplay().getWidth();
            Context context = ChooseArticleActivity.this;
            LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = mLayoutInflater.inflate(R.layout.popup_choose_article_top, null);
            layout.findViewById(R.id.article_is_send_all).setOnClickListener(new ArticleTypeClickListener());
            layout.findViewById(R.id.article_is_send_diary).setOnClickListener(new ArticleTypeClickListener());
            layout.findViewById(R.id.article_is_send_health).setOnClickListener(new ArticleTypeClickListener());
            layout.findViewById(R.id.article_is_send_readme).setOnClickListener(new ArticleTypeClickListener());
            layout.findViewById(R.id.article_is_send_case).setOnClickListener(new ArticleTypeClickListener());
            popupWindow = new ArticleTypePopupWindow(layout, width / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // Turns the title arrow up while the menu is open and down again once it closes.
            popupWindow.setOnArrowStateListener(new ArticleTypePopupWindow.OnArrowStateListener() {
                @Override
                public void onStateChanged(int status) {
                    switch (status) {
                        case ArticleTypePopupWindow.STATE_OPEN:
                            titleArrow.setImageResource(R.mipmap.arrows_top);
                            break;
                        case ArticleTypePopupWindow.STATE_CLOSED:
                            titleArrow.setImageResource(R.mipmap.arrows_bottom);
                            break;
                    }
                }
            });
            // A non-null background lets the popup close on a touch outside it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            popupWindow.showAsDropDown(v, -v.getWidth() / 2, 0);
        }
    }

    /**
     * Handles the five menu items: each switches to the matching tab, sets the title to that
     * category and closes the menu.
     */
    public class ArticleTypeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.article_is_send_all:
                    selectTab(0);
                    setTitleText("全部文章");
                    break;
                case R.id.article_is_send_diary:
                    selectTab(1);
                    setTitleText("诊间日记");
                    break;
                case R.id.article_is_send_health:
                    selectTab(2);
                    setTitleText("健康科普");
                    break;
                case R.id.article_is_send_readme:
                    selectTab(3);
                    setTitleText("患者自述");
                    break;
                case R.id.article_is_send_case:
                    selectTab(4);
                    setTitleText("病例分析");
                    break;
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

        }
    }
}
