/*
 * Result of following or adding doctors: the friend list, a newly added list, and the intimacy
 * value as text.
 */
package doctor.operations.mutually.api.friend.data;

import doctor.operations.mutually.model.MutuallyFriendModel;

import java.util.List;

/**
 * @ClassName: FriendMatchFollowResult
 * @Description: 匹配关注/添加 医生
 */
public class FriendMatchFollowResult {
    public List<MutuallyFriendModel> friendList;

    public String intimacy;
    public List<MutuallyFriendModel> newFriendList;
}
