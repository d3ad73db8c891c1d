// Stand-in for the Baidu Map SDK's SDKInitializer: there is no native map engine to load.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context applicationContext) {
        context = applicationContext;
    }
}
