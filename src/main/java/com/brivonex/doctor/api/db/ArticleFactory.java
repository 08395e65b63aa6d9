/*
 * Stores and reads articles through the greenDAO session that GreenDaoFactory supplies, and
 * converts between the ArticleModel that callers use and the ArticleDB row. saveArticle copies a
 * model into a new ArticleDB and upserts it. getLocalArticles turns matching rows back into
 * models, and deleteArticle removes a row by key. The row key links the two sides:
 * getLocalArticles puts it in SQLId, and saveArticle uses SQLId as the row key, so a model that is
 * read back and saved again replaces its own row instead of adding a copy.
 */
package com.brivonex.doctor.api.db;

import android.content.Context;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.db.entity.ArticleDB;
import com.brivonex.doctor.commonlibrary.db.helper.GreenDaoFactory;
import com.brivonex.login_export.service.LoginService;

import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import base.common.library.tool.TimeUtil;
import h.a.a.a.c.a;

import java.util.ArrayList;
import java.util.List;

public class ArticleFactory extends GreenDaoFactory {

    /**
     * The context goes straight to GreenDaoFactory, and getDaoSession() below is inherited from
     * it.
     */
    public ArticleFactory(Context c) {
        super(c);
    }

    /**
     * A null key does nothing, which covers a model whose SQLId was never set; any other key is
     * passed to deleteByKey.
     */
    public void deleteArticle(Long sqlId) {
        if (sqlId != null) {
            getDaoSession().getArticleDBDao().deleteByKey(sqlId);
        }
    }

    /**
     * Builds models only from rows with article status 6 and a null or empty subject id. It
     * returns them in the reverse of the order the query gave, so matching rows A, B, C come back
     * as C, B, A. The result is an empty list, never null, when nothing matches.
     */
    public List<ArticleModel> getLocalArticles() {
        List<ArticleModel> articleModels = new ArrayList<>();
        List<ArticleDB> l = getDaoSession().getArticleDBDao().queryBuilder().v();
        if (ListUtils.isNotEmpty(l)) {
            for (ArticleDB articleDB : l) {
                if (articleDB.getArticleStatus() == 6 &&
                        (StringUtils.isEmpty(articleDB.getSubjectId()) || articleDB.getSubjectId().length() <= 0)) {
                    ArticleModel articleModel = new ArticleModel();
                    articleModel.setTitle(articleDB.getTitle());
                    articleModel.setTime(articleDB.getTime());
                    articleModel.setContent(articleDB.getContent());
                    articleModel.setArticlStatus(articleDB.getArticleStatus());
                    articleModel.setArticleType(articleDB.getType());
                    // Both ids start as the same row key, and SQLId is the one that saveArticle
                    // later uses to replace this row.
                    articleModel.setSQLId(articleDB.getId());
                    articleModel.setSQLIdOld(articleDB.getId());
                    articleModel.setQuestionId(articleDB.getQuestionId());
                    articleModel.setSource(articleDB.getSource());
                    // An image path is wrapped in a new PhotoModel only when it is non-empty, so
                    // rows without a local path leave the image field null; empty URLs are also
                    // left unset.
                    if (StringUtils.isNotEmpty(articleDB.getThemImgPath())) {
                        PhotoModel thumImg = new PhotoModel();
                        thumImg.setSd_path(articleDB.getThemImgPath());
                        articleModel.setThemeImg(thumImg);
                    }
                    if (StringUtils.isNotEmpty(articleDB.getThemImgUrl())) {
                        articleModel.setThemImgUrl(articleDB.getThemImgUrl());
                    }
                    if (StringUtils.isNotEmpty(articleDB.getThemImgPathBig())) {
                        PhotoModel thumImg = new PhotoModel();
                        thumImg.setSd_path(articleDB.getThemImgPathBig());
                        articleModel.setThemeImgBig(thumImg);
                    }
                    if (StringUtils.isNotEmpty(articleDB.getThemImgUrlBig())) {
                        articleModel.setThemImgBigUrl(articleDB.getThemImgUrlBig());
                    }
                    // The mood URL is copied as it is, even when it is null or empty.
                    articleModel.setMoodImgUrl(articleDB.getMoodImgUrl());
                    articleModels.add(articleModel);
                }
            }
        }
        // Walks the collected list backwards to build the reversed copy that is returned.
        List<ArticleModel> articleModels1 = new ArrayList<>();
        for (int i = articleModels.size() - 1; i >= 0; i--) {
            articleModels1.add(articleModels.get(i));
        }

        return articleModels1;
    }

    /**
     * Copies the model into a fresh ArticleDB and returns the row key from insertOrReplace. An
     * empty title is replaced by a fixed placeholder both in the row and in the caller's model,
     * because setTitle runs on the model itself.
     */
    public long saveArticle(ArticleModel model) {
        ArticleDB articleDB = new ArticleDB();
        if (StringUtils.isEmpty(model.getTitle())) {
            model.setTitle("未命名文章标题");
        }
        articleDB.setTitle(model.getTitle());
        articleDB.setContent(model.getContent());
        // An empty time falls back to TimeUtil.getNowTime().
        if (StringUtils.isNotEmpty(model.getTime())) {
            articleDB.setTime(model.getTime());
        } else {
            articleDB.setTime(TimeUtil.getNowTime());
        }
        articleDB.setArticleStatus(model.getArticlStatus());
        articleDB.setType(model.getArticleType());
        articleDB.setQuestionId(model.getQuestionId());
        articleDB.setSource(model.getSource());
        articleDB.setSelectType(model.getSelectType());
        articleDB.setSubjectId(model.getSubjectId());
        // Type 2 first gets a default cover URL: the getPreWeiwenImg() prefix from the
        // LoginService user info plus a fixed file name. Order matters here, because when the
        // model also has a theme image the next block overwrites that URL with getThemImgUrl(),
        // even if that value is null.
        if (model.getArticleType() == 2) {
            articleDB.setThemImgUrl(a.j().p(LoginService.class).getUserInfo().getPreWeiwenImg() + "DiaryCoverDefaultImg_120.jpg");
        }
        if (model.getThemeImg() != null) {
            articleDB.setThemImgPath(model.getThemeImg().getSd_path());
            articleDB.setThemImgUrl(model.getThemImgUrl());
        }
        if (model.getThemeImgBig() != null) {
            articleDB.setThemImgPathBig(model.getThemeImgBig().getSd_path());
            articleDB.setThemImgUrlBig(model.getThemImgBigUrl());
        }
        // The original-size image path and URL are stored only when that image is set, and
        // getLocalArticles does not read them back.
        if (model.getThemeImgPrimeval() != null) {
            articleDB.setThemeImgPathPrimeval(model.getThemeImgPrimeval().getSd_path());
            articleDB.setThemeImgPrimeval(model.getThemImgPrimevalUrl());
        }
        // With an SQLId, insertOrReplace overwrites the row with that key; without one, the row
        // gets a new key, and that key is the value returned.
        if (model.getSQLId() != null) {
            articleDB.setId(model.getSQLId());
        }
        return getDaoSession().getArticleDBDao().insertOrReplace(articleDB);
    }
}
