// Stand-in for DCloud uni-app's UniModule: base of a native module; the uni-app runtime sets mUniSDKInstance.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.AbsSDKInstance;

public abstract class UniModule {

    public AbsSDKInstance mUniSDKInstance;
}
