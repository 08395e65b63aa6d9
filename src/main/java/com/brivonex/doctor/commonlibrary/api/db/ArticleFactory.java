/*
 * Maps between local article rows and ArticleModel objects through the greenDAO session that
 * GreenDaoFactory provides. getArticleList and getArticleBySubjectId read ArticleDB rows and copy
 * their fields, wrapping stored cover paths in PhotoModel objects. saveArticle copies the other
 * way and writes with insertOrReplace, and deleteArticle removes a row by key. The SQL id copied
 * into the model on read is what lets a later save write back to the same row.
 */
package com.brivonex.doctor.commonlibrary.api.db;

import android.content.Context;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.db.entity.ArticleDB;
import com.brivonex.doctor.commonlibrary.db.greendao.ArticleDBDao;
import com.brivonex.doctor.commonlibrary.db.helper.GreenDaoFactory;
import com.brivonex.login_export.service.LoginService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.date.DateUtil;
import com.brivonex.doctor.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleFactory extends GreenDaoFactory {
  public ArticleFactory(Context context) {
    super(context);
  }
  /**
   * A null id is ignored instead of being passed to deleteByKey, so a caller holding an unsaved
   * model can call this without checking first.
   */
  public void deleteArticle(Long id){
    if (id!=null){
      ArticleDBDao articleDao = getDaoSession().getArticleDBDao();
      articleDao.deleteByKey(id);
    }
  }

  /**
   * 获取列表
   */
  public List<ArticleModel> getArticleList(){
    // Collects the matching rows in query order, then returns them reversed.
    List<ArticleModel> aList = new ArrayList<>();
    ArticleDBDao articleDao = getDaoSession().getArticleDBDao();
    //过滤数据得到子本地数据
    List<ArticleDB> articlesDB = articleDao.queryBuilder().list();
    if (ListUtils.isNotEmpty(articlesDB)) {
      for (ArticleDB articleDB : articlesDB) {
        // Keeps only rows whose articleStatus is exactly 6 and skips any other status.
        if (articleDB.getArticleStatus() == 6) {
          // Leaves out rows tied to a subject, which are reached through getArticleBySubjectId
          // instead.
          if (StringUtils.isEmpty(articleDB.getSubjectId())
              || articleDB.getSubjectId().length() <= 0) {
            ArticleModel article = new ArticleModel();
            article.setTitle(articleDB.getTitle());
            article.setTime(articleDB.getTime());
            article.setContent(articleDB.getContent());
            article.setArticlStatus(articleDB.getArticleStatus());
            article.setArticleType(articleDB.getType());
            // The SQL id is the row key, so passing this model back to saveArticle replaces this
            // row.
            article.setSQLId(articleDB.getId());
            article.setSQLIdOld(articleDB.getId());
            article.setQuestionId(articleDB.getQuestionId());
            article.setSource(articleDB.getSource());
            article.setActivityId(articleDB.getActivityId());
            article.setActivityType(articleDB.getActivityType());
            article.setCaseHistory(articleDB.getCaseHistory());
            // isWriteCase is a nullable Boolean, so a null column leaves the model's own value
            // untouched.
            if (articleDB.getIsWriteCase() != null) {
              article.setWriteCase(articleDB.getIsWriteCase());
            }

            // Only the local path is stored, so the cover is rebuilt as a PhotoModel that carries
            // just sd_path. An empty path leaves the theme image unset.
            if (StringUtils.isNotEmpty(articleDB.getThemImgPath())) {
              PhotoModel themeimgModel = new PhotoModel();
              themeimgModel.setSd_path(articleDB.getThemImgPath());
              article.setThemeImg(themeimgModel);
            }
            if (StringUtils.isNotEmpty(articleDB.getThemImgUrl())) {
              article.setThemImgUrl(articleDB.getThemImgUrl());
            }

            if (StringUtils.isNotEmpty(articleDB.getThemImgPathBig())) {
              PhotoModel themeimgModelBig = new PhotoModel();
              themeimgModelBig.setSd_path(articleDB.getThemImgPathBig());
              article.setThemeImgBig(themeimgModelBig);
            }
            if (StringUtils.isNotEmpty(articleDB.getThemImgUrlBig())) {
              article.setThemImgBigUrl(articleDB.getThemImgUrlBig());
            }

            // Copied without an empty check, so a null mood image URL stays null.
            article.setMoodImgUrl(articleDB.getMoodImgUrl());
            aList.add(article);
          }
        }
      }
    }
    List<ArticleModel> aListSend = new ArrayList<>();
    // Walks backwards to reverse the order: rows returned as A, B, C come out as C, B, A.
    for (int i = aList.size()-1; i >= 0; i--){
      aListSend.add(aList.get(i));
    }
    return aListSend;
  }
  /**
   * 按subjectId获取最后一条文章
   */
  public ArticleModel getArticleBySubjectId(String subjectId){
    // Stays null when no row has this subject id, so callers must handle a null result.
    ArticleModel article = null;
    ArticleDBDao articleDao = getDaoSession().getArticleDBDao();
    //过滤数据得到子本地数据
    List<ArticleDB> articlesDB = articleDao.queryBuilder().where(ArticleDBDao.Properties.SubjectId.eq(subjectId)).list();
    if (ListUtils.isNotEmpty(articlesDB) && articlesDB.size() >= 1) {
      // Takes the last row the query returns; with rows X and Y for one subject, Y is returned.
      ArticleDB articleDB = articlesDB.get(articlesDB.size() - 1);
      article = new ArticleModel();
      article.setTitle(articleDB.getTitle());
      article.setTime(articleDB.getTime());
      article.setContent(articleDB.getContent());
      article.setArticlStatus(articleDB.getArticleStatus());
      article.setArticleType(articleDB.getType());
      article.setSQLId(articleDB.getId());
      article.setSQLIdOld(articleDB.getId());
      article.setQuestionId(articleDB.getQuestionId());
      article.setSource(articleDB.getSource());
      // The subject id is copied here; getArticleList leaves it out because its rows have none.
      article.setSubjectId(articleDB.getSubjectId());
      if (articleDB.getIsWriteCase() != null) {
        article.setWriteCase(articleDB.getIsWriteCase());
      }
      article.setCaseHistory(articleDB.getCaseHistory());
      article.setActivityType(articleDB.getActivityType());
      article.setActivityId(articleDB.getActivityId());
      if (StringUtils.isNotEmpty(articleDB.getThemImgPath())) {
        PhotoModel themeimgModel = new PhotoModel();
        themeimgModel.setSd_path(articleDB.getThemImgPath());
        article.setThemeImg(themeimgModel);
      }
      if (StringUtils.isNotEmpty(articleDB.getThemImgUrl())) {
        article.setThemImgUrl(articleDB.getThemImgUrl());
      }

      if (StringUtils.isNotEmpty(articleDB.getThemImgPathBig())) {
        PhotoModel themeimgModelBig = new PhotoModel();
        themeimgModelBig.setSd_path(articleDB.getThemImgPathBig());
        article.setThemeImgBig(themeimgModelBig);
      }
      if (StringUtils.isNotEmpty(articleDB.getThemImgUrlBig())) {
        article.setThemImgBigUrl(articleDB.getThemImgUrlBig());
      }

      article.setMoodImgUrl(articleDB.getMoodImgUrl());
    }
    return article;
  }
  /**
   * 保存文章
   */
  public long saveArticle(ArticleModel mArticleModel){
    ArticleDB articleDB = new ArticleDB();
    StringUtils.isEmpty(mArticleModel.getTitle());
    articleDB.setTitle(mArticleModel.getTitle());
    articleDB.setContent(mArticleModel.getContent());
    // A null or empty time is replaced with the current time from DateUtil.
    if (StringUtils.isNotEmpty(mArticleModel.getTime())) {
      articleDB.setTime(mArticleModel.getTime());
    }else {
      articleDB.setTime(DateUtil.getNowTime());
    }
    articleDB.setArticleStatus(mArticleModel.getArticlStatus());
    articleDB.setType(mArticleModel.getArticleType());
    articleDB.setQuestionId(mArticleModel.getQuestionId());
    articleDB.setSource(mArticleModel.getSource());
    articleDB.setSelectType(mArticleModel.getSelectType());
    articleDB.setSubjectId(mArticleModel.getSubjectId());
    articleDB.setIsWriteCase(mArticleModel.isWriteCase());
    articleDB.setCaseHistory(mArticleModel.getCaseHistory());
    articleDB.setActivityId(mArticleModel.getActivityId());
    articleDB.setActivityType(mArticleModel.getActivityType());


    // A diary first gets a default cover URL, built from the login data's image prefix plus a
    // fixed file name. A theme image set below overwrites it.
    if (mArticleModel.getArticleType() == ArticleModel.TYPE_DIARY)
    {//默认图片
      String url_ =
              ARouter.getInstance().navigation(LoginService.class).getLoginData().getPreWeiwenImg()+"DiaryCoverDefaultImg_120.jpg";
      articleDB.setThemImgUrl(url_);
    }

    if (mArticleModel.getThemeImg() != null){
        articleDB.setThemImgPath(mArticleModel.getThemeImg().getSd_path());  
        // Whenever a theme image object is present, this replaces any diary default, even with a
        // null URL.
        articleDB.setThemImgUrl(mArticleModel.getThemImgUrl());
    }
    if (mArticleModel.getThemeImgBig() != null){
      articleDB.setThemImgPathBig(mArticleModel.getThemeImgBig().getSd_path());
      articleDB.setThemImgUrlBig(mArticleModel.getThemImgBigUrl());
    }
    if (mArticleModel.getThemeImgPrimeval() != null){
      articleDB.setThemeImgPathPrimeval(mArticleModel.getThemeImgPrimeval().getSd_path());
      articleDB.setThemeImgPrimeval(mArticleModel.getThemImgPrimevalUrl());
    }
    // With a SQL id, the row with that key is replaced; without one, the id is left null for the
    // DAO to handle.
    if(mArticleModel.getSQLId() != null){
      articleDB.setId(mArticleModel.getSQLId());
    }
    ArticleDBDao articleDao = getDaoSession().getArticleDBDao();
    // Returns the row id that insertOrReplace reports.
    return articleDao.insertOrReplace(articleDB);
  }
}
