/*
 * Throttles clicks app-wide with one static timestamp: allowClick passes only after more than 500
 * ms since the last passed click.
 */
package assistant.common.util;

public class ClickThrottle {

    private static long lastClickTime = 0;

    /**
     * 是否允许点击事件
     */
    public static boolean allowClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime > 500) {
            lastClickTime = currentTimeMillis;
            return true;
        }
        return false;
    }
}
