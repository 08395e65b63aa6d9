/*
 * Tags one article-detail row with a view type and holds a list of comments.
 */
package com.brivonex.doctor.api.model;

import com.brivonex.doctor.commonlibrary.entity.CommentsModel;

import java.util.List;

/**
 * @类 描 述：文章详情中包含三种类型 对应三种类型不同的解析
 */
public class UIArticleDetailModel {
    /**
     * 文章内容类型*/
    public static final int ARTICLETYPE=0;

    /**
     * 文章标题类型*/
    public static final int TITLETYPE=1;

    /**
     * 评论类型*/
    public static final int COMMENTTYPE=2;
    /**
     * Defaults to 0, which equals ARTICLETYPE.
     */
    public int view_type;

    public List<CommentsModel> mCommentsModels;

}
