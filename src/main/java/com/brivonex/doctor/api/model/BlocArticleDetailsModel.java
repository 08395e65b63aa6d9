/*
 * Holds the details of one article as public fields that are read and written directly, with no
 * accessors.
 */
package com.brivonex.doctor.api.model;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.commbean.QuestionModel;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the PhotoModel and QuestionModel objects it
 * holds are serializable too. The ints default to 0 and isForward to false.
 */
public class BlocArticleDetailsModel implements Serializable {
    public String blocArticleId;//文章Id
    public String blocArticleTitle;//文章标题
    public String blocArticleContent;//文章内容
    public String blocArticleTime;//文章发表时间
    public String forwardNumber;//转发数量
    public String personImage;//能组合时头像
    public String personName;//能组合时人名
    public PhotoModel articleImage; //封面图
    public List<QuestionModel> mQuestionModel;
    public int articleType;
    public boolean isForward;//是否关于（我）的文章
    public int position;
    public String personHospital;//关于我时医院
    public String department;//获取职位
    public String skill;//专长
    public String recommendTime;//推荐时间
    public PhotoModel moodImg;
    public String positions;//关于我时的职业

}
