/*
 * Turns a server result code or a network error key into a Chinese message for the user, and
 * returns any other value unchanged.
 */
package com.talritix.manager.print2;

@Deprecated
public class ErrorMessages {

    /**
     * result must be non-null because equals is called on it, and each match is exact and
     * case-sensitive.
     */
    public static String getErrorMessage(String result) {

        // 未登陆用户信息错误
        if (result.equals("101")) {
            result = "用户名或密码错误,请重新输入！";
        }else if (result.equals("102")) {
            result = "用户首次登录";
        }else if (result.equals("103")) {
            result = "用户已冻结";
        }else if (result.equals("104")) {
            result = "用户权限不足";
        }
        // 已登陆用户错误
        else if (result.equals("201")) {
            result = "用户未登录";
        }
        // 参数错误,
        else if (result.equals("301")) {
            result = "参数错误";
        }
        // 结果错误,
        else if (result.equals("401")) {
            result = "结果错误";
        }
        // 网络不给力
        else if (result.equals("NETWORK_ERROR")) {
            result = "网络不给力，请稍后再试";
        }else if (result.equals("REQUEST_ERROR")) {
            result = "网络通讯异常，请稍后再试(-1)";
        }
        // 网络通讯异常
        else if (result.equals("RESPONSE_ERROR")) {
            result = "网络通讯异常，请稍后再试(-2)";
        }

        // Unmatched input comes back as given; for example "500" is returned as "500".
        return result;

    }
}
