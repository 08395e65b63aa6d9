package module.mutual.core.utils;

/**
 * Names of where two doctors know each other from, by the code the server sends: 0 contacts,
 * 1 Weibo, 2 same hospital, 3 same department, 4 same city; anything else is a recommendation.
 */
public class FormatUtils {
    public static String formatFrom(String from) {
        if ("0".equals(from)) {
            return "通讯录";
        } else if ("1".equals(from)) {
            return "微博好友";
        } else if ("2".equals(from)) {
            return "同医院";
        } else if ("3".equals(from)) {
            return "同科室";
        } else if ("4".equals(from)) {
            return "同城";
        }
        return "推荐";
    }

    public static String getFromName(String from) {
        return formatFrom(from);
    }
}
