/*
 * Callback that receives a Bundle through its single onBundle method.
 */
package com.talritix.library.address;

import android.os.Bundle;

/**
 * 通过接口回调 Bundle 数据
 */

public interface BundleCallback {

    void onBundle(Bundle bundle);

}
