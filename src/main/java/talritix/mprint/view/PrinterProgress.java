/*
 * Shows a modal progress dialog built in code, with no title: a spinner plus an optional white
 * text label, in a slightly transparent window. Each show overload first stores the message in the
 * fragment arguments and then shows the fragment, always under the class's simple name as its tag.
 * onCreateDialog reads that message back to decide whether to add the label. The user cannot
 * cancel the dialog, so whoever shows it must also dismiss it.
 */
package talritix.mprint.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PrinterProgress extends DialogFragment {

	private final String TAG = getClass().getSimpleName();
	
	private Dialog mDialog = null;
	
	/**
	 * Converts dp to whole pixels using the screen density, rounding to the nearest pixel: 15 dp
	 * at density 1.5 gives 22.5, which rounds to 23.
	 */
	private int dpToPx(int dp){
		float density = getResources().getDisplayMetrics().density;
		return Math.round((float) dp * density);
	}

	/**
	 * Replaces the whole arguments bundle. Every show overload calls this before the fragment is
	 * added, so onCreateDialog finds the message there.
	 */
	private void setMsg(String msg) {
		Bundle bundle = new Bundle();
		bundle.putString("msg", msg);
		setArguments(bundle);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		mDialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Dialog); // 使用native风格的Dialog
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Neither the back key nor a tap outside closes the dialog; only dismiss() does.
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(false);
		LinearLayout ll = new LinearLayout(getActivity());
		ll.setOrientation(LinearLayout.HORIZONTAL);
		ll.setGravity(Gravity.CENTER);
		ll.setPadding(dpToPx(12), dpToPx(8), dpToPx(15), dpToPx(8));
		ProgressBar progressBar = new ProgressBar(getActivity());
		ll.addView(progressBar);
		// A null bundle or an empty message leaves only the spinner in the row.
		if (bundle != null && !TextUtils.isEmpty( bundle.getString("msg", ""))) {
			TextView tv = new TextView(getActivity());
			tv.setText(bundle.getString("msg", ""));
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(18);
			tv.setPadding(dpToPx(12), 8, 6, 0);
			ll.addView(tv);
		}
		mDialog.setContentView(ll);
		return mDialog;
	}

	/** 设置DIalog的透明度 */
	@Override
	public void onResume() {
		super.onResume();
		// Alpha 0.9 leaves the dialog slightly see-through. The changed attributes only take
		// effect once they are passed back to setAttributes, and this runs again on every resume.
		Window window = mDialog.getWindow();
		if (window != null) {
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.alpha = 0.9f;
			window.setAttributes(wl);
		}
	}

	public int show(FragmentTransaction transaction) {
		setMsg("");
		return super.show(transaction, TAG);
	}

	@Override
	public int show(FragmentTransaction transaction, String tag) {
		// Here the tag argument becomes the message text, while the fragment is still registered
		// under TAG. The FragmentManager overload below does the same.
		setMsg(tag);
		return super.show(transaction, TAG);
	}

	public void show(FragmentManager fragmentManager) {
		setMsg("");
		// A null manager skips showing, but the message has already been stored.
		if (fragmentManager != null)
			super.show(fragmentManager, TAG);
	}

	@Override
	public void show(FragmentManager fragmentManager, String tag) {
		setMsg(tag);
		if (fragmentManager != null)
			super.show(fragmentManager, TAG);
	}
}
