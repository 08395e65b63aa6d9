/*
 * Splits forward records into two lists, mine and other, both of the same record type, sharing one
 * paging object and one total.
 */
package doctor.operations.mutually.api.friend.data;

import com.brivonex.doctor.commonlibrary.entity.Pageable;

import doctor.operations.mutually.model.ForwardRecordModel;

import java.util.List;

/**
 * @ClassName: FriendForwardResult
 * @Description: 转发
 */
public class FriendForwardResult {
    public List<ForwardRecordModel> mine;
    public List<ForwardRecordModel> other;
    public Pageable pageable;
    public int total;
}
