package doctor.operations.promote.model;

/**
 * contributeState defaults to 0, which reads as State.G_SUBJECT; the value 3 of G_USING_AND_REWARD
 * also equals G_USING | G_REWARD.
 */
public class SubmitRecordsModel {
    //投稿有ID
    public String articleId;
    //投稿封面
    public String coverPicture;
    //投稿标题
    public String articleTitle;
    //投稿日期
    public String contributeTime;
    //投稿状态
    public int contributeState;
    //资源量
    public int useNumber;
    //文章类型
    public int articleType;
    //投稿类型
    public int contributeType;

    /**
     * @desc 记录状态
     */
    public interface State{
        //正在审核
        int G_SUBJECT = 0;
        //正在使用
        int G_USING = 1;
        //已获奖励
        int G_REWARD = 2;
        //使用中 & 已获奖励
        int G_USING_AND_REWARD = 3;
    }
    /**
     * @desc 文章类型
     */
    public interface conType{
        //音频 & 视频
        int VIDEO = 2;
        //普通文章
        int ARTICLE = 1;
    }
}
