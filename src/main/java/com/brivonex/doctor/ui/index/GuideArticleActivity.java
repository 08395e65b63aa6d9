package com.brivonex.doctor.ui.index;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.article_export.data.ArticleDataSourceEnum;
import com.brivonex.article_export.data.ArticleDataTypeEnum;
import com.brivonex.article_export.data.ArticleDetailData;
import com.brivonex.doctor.databinding.ActivityArticleGuideBinding;
import com.brivonex.doctor.databinding.AppAdapterArticleGuideTypeBinding;

/**
 * The creation guide opened by the add button of the article list, the "publish" link and the
 * main tabs: one row per kind of work. The three written kinds open the rich editor with a blank
 * article of that type and guide source; the case row opens the case index. The screen stays on
 * the stack (CasePublishActivity closes it by its route after publishing).
 */
@Route(path = "/app/GuideArticleActivity")
public class GuideArticleActivity extends AppCompatActivity {

    /** Row titles, in the order of {@link #TYPES}; the last row is the case index. */
    static final String[] TITLES = {"口腔健康科普", "昨日事件", "近期情况分析", "病例"};
    static final ArticleDataTypeEnum[] TYPES = {ArticleDataTypeEnum.POPULAR_SCIENCE,
            ArticleDataTypeEnum.DIARY, ArticleDataTypeEnum.PATHOLOGICAL_ANALYSIS};
    static final ArticleDataSourceEnum[] SOURCES = {ArticleDataSourceEnum.GUIDE_POPULAR_SCIENCE,
            ArticleDataSourceEnum.GUIDE_DIARY, ArticleDataSourceEnum.GUIDE_PATHOLOGICAL_ANALYSIS};

    private ActivityArticleGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArticleGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.articleTypeLayout.removeAllViews();
        for (int i = 0; i < TITLES.length; i++) {
            AppAdapterArticleGuideTypeBinding item = AppAdapterArticleGuideTypeBinding.inflate(
                    getLayoutInflater(), binding.articleTypeLayout, false);
            item.typeName.setText(TITLES[i]);
            final int index = i;
            item.getRoot().setOnClickListener(v -> openType(index));
            binding.articleTypeLayout.addView(item.getRoot());
        }
        binding.mIvClose.setOnClickListener(v -> finish());
    }

    private void openType(int index) {
        if (index >= TYPES.length) {
            ARouter.getInstance().build("/case/CaseIndexActivity").navigation(this);
            return;
        }
        ArticleDetailData article = new ArticleDetailData();
        article.setType(TYPES[index].toString());
        article.setCurrentModelSource(SOURCES[index]);
        Bundle bundle = new Bundle();
        bundle.putSerializable("article_model_key", article);
        ARouter.getInstance().build("/richedit/RichEditActivity")
                .withBundle("router_bundle", bundle).navigation(this);
    }
}
