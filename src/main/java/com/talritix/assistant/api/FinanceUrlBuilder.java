/*
 * Builds a finance request URL by prefixing a path with the current user's financeURL.
 */
package com.talritix.assistant.api;

import com.talritix.assistant.util.PermissionManager;

public class FinanceUrlBuilder {
    public static String buildFinanceUrl(String path) {
        // Plain string concatenation with no separator added, so the slash between base and path
        // must come from one of the two values.
        return PermissionManager.getInstance().getUserInfo().financeURL + path;
    }
}
