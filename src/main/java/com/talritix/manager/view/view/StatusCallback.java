package com.talritix.manager.view.view;

@Deprecated
public interface StatusCallback {
	void onEmpty4();
	void onFinish();
	void onError(String error);
    public void onResult(Object result);
}
