/*
 * Plain holder for one page of friend entries, with paging data, a total count and a flag telling
 * whether another page follows.
 */
package doctor.operations.mutually.api.friend.data;

import com.brivonex.doctor.commonlibrary.entity.Pageable;

import doctor.operations.mutually.model.MutuallyFriendModel;

import java.util.List;

/**
 * @ClassName: FriendAddListResult
 * @Description: 待加好友列表
 */
public class FriendAddListResult {
    public List<MutuallyFriendModel> friendList;
    /**
     * Held as text rather than a boolean, so callers compare its string value.
     */
    public String isBindWeibo;
    public Pageable pageable;
    public int total;
    public boolean hasNext;
}
