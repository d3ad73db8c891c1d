// Stand-in for the Youzan SDK's AbsAuthEvent: the page's request for a signed-in user.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent {

    public abstract void call(Context context, boolean needLogin);
}
