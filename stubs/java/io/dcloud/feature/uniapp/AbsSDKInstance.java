// Stand-in for DCloud uni-app's AbsSDKInstance: the page instance a module runs in, giving its Context.
package io.dcloud.feature.uniapp;

import android.content.Context;

public class AbsSDKInstance {

    private final Context context;

    public AbsSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
