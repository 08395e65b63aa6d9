package doctor.operations.mutually.api.friend.data;

/**
 * @ClassName: FriendMutuallyCommonResult
 * @Description: 通用返回包含亲密度
 */
public class FriendMutuallyCommonResult {

    /**
     * intimacy is a String, so it must be parsed before use as a number.
     */
    public String intimacy;
}
