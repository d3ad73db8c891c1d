/*
 * Contract for holding a screen's argument Bundle and posting work to a background thread.
 */
package com.talritix.library.app;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

interface BundleHost {
	String BUNDLE_KEY = "default_bundle_key";
	@NonNull
	Bundle getBundle();
	void runOnThread(Runnable r);
	void setBundle(@Nullable Bundle bundle);
}
