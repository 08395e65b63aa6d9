package doctor.operations.mutually.api.friend.data;

/**
 * @ClassName: FriendFucSettingResult
 * @Description: 朋友圈设置
 */
public class FriendFucSettingResult {

    /**
     * This is a String, not a boolean, so callers compare its text.
     */
    public String visible;
}
