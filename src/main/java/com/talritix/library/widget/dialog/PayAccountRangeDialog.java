/*
 * Collects a low and a high integer amount from two text fields in a support AlertDialog. It hands
 * both to RangeListener only when low is strictly below high, and otherwise shows a centered
 * toast. The constructor inflates the layout, wraps its two EditTexts in AccountRangeInput, and
 * creates the dialog with an accept button that validates and a cancel button that calls
 * CancelCallback. show() only displays the dialog the constructor already created.
 */
package com.talritix.library.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.talritix.library.R;

/**
 * 类似输入dialog
 */

public class PayAccountRangeDialog {

	private int selection = 0;
	public PayAccountRangeDialog(final Activity activity, final RangeListener listener, final CancelCallback cancelCallback) {
		LayoutInflater inflater = activity.getLayoutInflater();
		// The root view supplies layout parameters only, since attachToRoot is false, so the
		// inflated view stays detached until setView.
		View view = inflater.inflate(R.layout.layout_dialog_pay_account_range, (ViewGroup) activity.findViewById(R.id.contentDialog), false);

		rangeInput = new AccountRangeInput(view);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		String postivie = activity.getResources().getString(R.string.library_accept);
		String negative = activity.getResources().getString(R.string.library_cancel);

		builder.setPositiveButton(postivie, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// Both getters parse the fields again on each tap. For example, low 5 and high 10
				// call listener.onClick(5, 10), while two empty fields give 1 and 1 and show the
				// toast.
				if (rangeInput.getLowValue() < rangeInput.getHighValue()) {
					listener.onClick(rangeInput.getLowValue(),
							rangeInput.getHighValue());
				}
				else {
					Toast toast = Toast.makeText(activity, "最高自定义金额必须大于最低自定义金额！", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		});

		builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// cancelCallback is called without a null check, so the constructor needs a
				// non-null callback.
				cancelCallback.onClick();
			}
		});

		builder.setView(view);
		dialog = builder.create();
	}

	private AlertDialog dialog;
	private AccountRangeInput rangeInput;//数字输入	

	public  interface RangeListener{
		void onClick(int low, int high);
	}



	public void show() {
		this.dialog.show();
	}

	public  interface CancelCallback {
		void onClick();
	}


	class AccountRangeInput {
		private EditText lowInput;//低位自定义
		private EditText highInput;//高位自定义

		public AccountRangeInput(View view) {
			bindViews(view);
		}

		// 获取最低自定义金额
		public int getLowValue() {
			// An empty field gives 1, text that does not parse as an int gives 0, and anything
			// else gives its value; for example, "12" gives 12 and "abc" or "99999999999" gives 0.
			int low =1;//默认是 1
			if (!TextUtils.isEmpty(lowInput.getText().toString())) {
				low =  0;
				try {
					low = Integer.parseInt(lowInput.getText().toString());
				} catch (Exception e) {}
			}
			return low;
		}

		public void bindViews(View view) {
			lowInput = (EditText) view.findViewById(R.id.low_account);
			highInput = (EditText) view.findViewById(R.id.high_account);
		}

		int defaultValue = 1;

		// 获取高位自定义金额
		public int getHighValue() {
			// The same rules as getLowValue apply to the high field: empty gives 1 and text that
			// does not parse gives 0.
			int high = 1;//默认是 1
			if (!TextUtils.isEmpty(highInput.getText().toString())) {
				high =  0;
				try {
					high = Integer.parseInt(highInput.getText().toString());
				} catch (Exception e) {}
			}
			return high;

		}
	}

}
