// Stand-in for the Youzan SDK's YouzanBrowser: a plain WebView that keeps the subscribed auth event and the synced token.
package com.youzan.androidsdk.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;

public class YouzanBrowser extends WebView {

    private AbsAuthEvent authEvent;
    private YouzanToken token;

    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(AbsAuthEvent event) {
        authEvent = event;
    }

    public void sync(YouzanToken token) {
        this.token = token;
    }
}
