// Stand-in for the Alibaba networking SDK utilities (anet.channel.util, bundled with vendor push
// SDKs): blank-string checks.
package anet.channel.util;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * true for null, "" and text made only of whitespace.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
