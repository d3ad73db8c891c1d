/*
 * Declares a log tag and a maximum index stack size, both private to this class.
 */
package com.youzan.mobile.growinganalytics.viewcrawler;

public final class ViewFinderConstants {
    private static final String TAG = "ViewFinder";
    private static final int MAX_INDEX_STACK_SIZE = 256;
}
