package doctor.operations.mutually.api.friend.data;

import com.brivonex.doctor.commonlibrary.entity.Pageable;

import java.util.List;

/** A page of the user search. */
public class FriendUserSearchResult {
    public List<Friend> friendList;
    public Pageable pageable;
    public int total;
    public boolean hasNext;
}
