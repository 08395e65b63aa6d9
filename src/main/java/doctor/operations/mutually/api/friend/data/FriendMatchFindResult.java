/*
 * Groups candidate friends into three lists built from the same friend model; the field named
 * WeiboList keeps its capital letter, so name-based mapping must match it exactly.
 */
package doctor.operations.mutually.api.friend.data;

import doctor.operations.mutually.model.MutuallyFriendModel;

import java.util.List;

/**
 * @ClassName: FriendMatchFindResult
 * @Description: 匹好友
 */
public class FriendMatchFindResult {
    public List<MutuallyFriendModel> contactList;
    public List<MutuallyFriendModel> WeiboList;
    public List<MutuallyFriendModel> recommendList;
}
