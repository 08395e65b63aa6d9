package common.core.doctor.format;

/** Formats the forward counts of the group-doctor pages. */
public final class EmailUtils {

    private EmailUtils() {
    }

    /** A count as shown: the server's text, or "0" when it sent none. */
    public static String format(String count) {
        return count == null || count.trim().isEmpty() ? "0" : count.trim();
    }
}
