/*
 * Empty subclass; all behaviour is inherited unchanged from AbsWXCallbackActivity.
 */
package com.talritix.manager.hebeikuaiyun.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
	
}
