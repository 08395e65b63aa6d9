/*
 * Bundles a friend doctor's profile, forward counts in both directions and one page of that
 * doctor's articles with its paging data and total.
 */
package doctor.operations.mutually.api.friend.data;

import com.brivonex.doctor.commonlibrary.entity.Pageable;

import doctor.operations.mutually.model.MutuallyArticleModel;

import java.util.List;

/**
 * @ClassName: FriendDoctorHomeResult
 * @Description: 好友主页
 */
public class FriendDoctorHomeResult {
    public FriendDoctorInfoResult doctorInfo;
    public int forwardToFriend;
    public int forwardToMe;
    public List<MutuallyArticleModel> articleList;
    public Pageable pageable;
    public int total;
}
