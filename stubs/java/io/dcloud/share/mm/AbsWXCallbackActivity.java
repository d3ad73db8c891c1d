// Stand-in for DCloud's AbsWXCallbackActivity: the WeChat callback Activity of the uni-app share module; it just closes.
package io.dcloud.share.mm;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
