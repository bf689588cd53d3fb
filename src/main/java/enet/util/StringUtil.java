package enet.util;

/**
 * Utility methods for strings.
 *
 */
public class StringUtil {

    /**
     * @param str - the string to check
     * @return true when str is null, empty or only white space
     */
    public static boolean isBlank(String str) {
        // trim() drops every character up to U+0020, so control characters alone also count as
        // blank.
        return str == null || str.trim().length() == 0;
    }

    /**
     * @param str - the string to check
     * @return "" when str is null, else str itself
     */
    public static String checkNull(String str) {
        // Lets callers concatenate or compare without a null check.
        return str == null ? "" : str;
    }
}
