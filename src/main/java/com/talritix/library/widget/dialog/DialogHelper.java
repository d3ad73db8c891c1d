/*
 * Offers static factories that preset CommonDialog.Builder for common layouts, and an instance
 * wrapper that forwards chained setters to a single Builder. Every button handler built here calls
 * the caller's listener, if one exists, and then dismisses the DialogInterface it receives.
 * Because the Builder's cancelable flag defaults to true, CommonDialog also dismisses the fragment
 * after that handler returns. Button labels come either from the caller or from the library's sure
 * and cancel string resources. An instance keeps one Builder for its whole life, and show() builds
 * a new CommonDialog from it on every call.
 */
package com.talritix.library.widget.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.talritix.library.R;

/**
 * 封装CommonDialog的简易操作类
 */
public class DialogHelper {
	
	/**
	 * The result cannot be closed by the back key or an outside touch, so the caller must dismiss
	 * it.
	 */
	@Deprecated
	public static ProgressDialog createProgressDialog(Context context, String message) {
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(message);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		return progressDialog;
	}

	/**
	 * Puts the message in the scrolling body with no title; the single button only closes the
	 * dialog.
	 */
	public static CommonDialog createMessageDialog(Activity activity, String message) {
		return new CommonDialog.Builder(activity)
				.setMessageContent(message)
				.setPositiveButton(activity.getString(R.string.library_sure), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.dismiss();
					}
				})
				.build();
	}

	/**
	 * A null positiveListener is allowed, and then the button just closes the dialog.
	 */
	public static CommonDialog createConfirmDialog(Activity activity, String message, final DialogInterface.OnClickListener positiveListener) {
		return new CommonDialog.Builder(activity)
				.setMessageContent(message)
				.setPositiveButton(activity.getString(R.string.library_sure), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						if (positiveListener != null) {
							positiveListener.onClick(arg0, arg1);
						}
						arg0.dismiss();
					}
				})
				.build();
	}

	/**
	 * Adds a cancel button; each handler calls its listener if it is non-null, then dismisses, so
	 * a null listener on either side only closes the dialog.
	 */
	public static CommonDialog createConfirmCancelDialog(Activity activity, String message,
														 final DialogInterface.OnClickListener positiveListener,
														 final DialogInterface.OnClickListener negativeListener) {
		return new CommonDialog.Builder(activity)
				.setMessageContent(message)
				.setPositiveButton(activity.getString(R.string.library_sure), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						if (positiveListener != null) {
							positiveListener.onClick(arg0, arg1);
						}
						arg0.dismiss();
					}
				})
				.setNegativeButton(activity.getString(R.string.library_cancel), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						if (negativeListener != null) {
							negativeListener.onClick(arg0, arg1);
						}
						arg0.dismiss();
					}
				})
				.build();
	}

	/**
	 * The caller's labels decide which buttons appear: a null or empty positiveText or
	 * negativeText hides that button, because CommonDialog skips buttons with empty text.
	 */
	public static CommonDialog createCustomButtonDialog(Activity activity,
														String message,
														final DialogInterface.OnClickListener positiveListener,
														final DialogInterface.OnClickListener negativeListener,
														String positiveText,
														String negativeText) {
		return new CommonDialog.Builder(activity)
				.setMessageContent(message)
				.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						if (positiveListener != null) {
							positiveListener.onClick(arg0, arg1);
						}
						arg0.dismiss();
					}
				})
				.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						if (negativeListener != null) {
							negativeListener.onClick(arg0, arg1);
						}
						arg0.dismiss();
					}
				})
				.build();
	}

	/**
	 * Shows a title with a custom view instead of body text; the view must not already have a
	 * parent.
	 */
	public static CommonDialog createViewDialog(Activity activity, String title, View view,
												final DialogInterface.OnClickListener positiveListener) {
		return new CommonDialog.Builder(activity)
				.setTitle(title)
				.setCustomView(view)
				.setPositiveButton(activity.getString(R.string.library_sure), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						if (positiveListener != null) {
							positiveListener.onClick(arg0, arg1);
						}
						arg0.dismiss();
					}
				})
				.build();
	}

	/**
	 * Sets no title, only the message body and one dismissing button labelled positiveText; an
	 * empty positiveText leaves no button at all.
	 */
	public static CommonDialog createTitledDialog(Activity activity, String message, String positiveText) {
		return new CommonDialog.Builder(activity)
				.setMessageContent(message)
				.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.dismiss();
					}
				})
				.build();
	}


	/**
	 * Here positiveListener is invoked without a null check, so callers must pass a listener.
	 */
	public static CommonDialog createTitledConfirmDialog(Activity activity, String title, String message,
														final DialogInterface.OnClickListener positiveListener) {
		return new CommonDialog.Builder(activity)
				.setTitle(title)
				.setMessageContent(message)
				.setPositiveButton(activity.getString(R.string.library_sure), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						positiveListener.onClick(arg0, arg1);
						arg0.dismiss();
					}
				})
				.build();
	}

	/**
	 * Builds the same two-button layout as createCustomButtonDialog but adds a heading, and
	 * applies setters one by one to a local Builder instead of chaining them.
	 */
	public static CommonDialog createTitledCustomDialog(Activity activity,
														String title,
														String message,
														final DialogInterface.OnClickListener positiveListener,
														final DialogInterface.OnClickListener negativeListener,
														String positiveText,
														String negativeText) {
		CommonDialog.Builder builder = new CommonDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessageContent(message);
		builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				if (positiveListener != null) {
					positiveListener.onClick(arg0, arg1);
				}
				arg0.dismiss();
			}
		});
		builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				if (negativeListener != null) {
					negativeListener.onClick(arg0, arg1);
				}
				arg0.dismiss();
			}
		});
		return builder.build();
	}

	/**
	 * The caller supplies the positive label here; a null or empty label hides the only button,
	 * leaving just the title and the view.
	 */
	public static CommonDialog createTitledViewDialog(Activity activity, String title, String positiveText, View view,
													  final DialogInterface.OnClickListener positiveListener) {
		return new CommonDialog.Builder(activity)
				.setTitle(title)
				.setCustomView(view)
				.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						if (positiveListener != null) {
							positiveListener.onClick(arg0, arg1);
						}
						arg0.dismiss();
					}
				})
				.build();
	}


	/**
	 * When hideCancelButton is true, no negative text is set and CommonDialog hides that button;
	 * otherwise a cancel button appears and only dismisses.
	 */
	public static CommonDialog createTitledOptionalCancelDialog(Activity activity, String title, String message,
														boolean hideCancelButton,
														final DialogInterface.OnClickListener positiveListener,
														String positiveText) {
		CommonDialog.Builder builder = new CommonDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessageContent(message);
		builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// positiveListener is called unconditionally, so it must not be null.
				positiveListener.onClick(arg0, arg1);
				arg0.dismiss();
			}
		});

		if (!hideCancelButton) {
			builder.setNegativeButton(activity.getString(R.string.library_cancel), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					arg0.dismiss();
				}
			});
		}

		return  builder.build();
	}



	/**
	 * The bold flag draws the title with fake-bold paint; the Builder's cancelable flag stays at
	 * its default of true.
	 */
	public static CommonDialog createCancelableViewDialog(Activity activity,
														  String title,
														  boolean bold,
														  View view,
														  final DialogInterface.OnClickListener positiveListener) {
		return new CommonDialog.Builder(activity)
				.setTitle(title, bold)
				.setCustomView(view)
				.setPositiveButton(activity.getString(R.string.library_sure), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						if (positiveListener != null) {
							positiveListener.onClick(arg0, arg1);
						}
						arg0.dismiss();
					}
				})
				.build();
	}


	/**
	 * A bold-capable title over a message body; positiveListener is called without a null check,
	 * so it must be supplied.
	 */
	public static CommonDialog createCancelableTitledDialog(Activity activity, String title, boolean bold, String message,
														 final DialogInterface.OnClickListener positiveListener) {
		return new CommonDialog.Builder(activity)
				.setTitle(title, bold)
				.setMessageContent(message)
				.setPositiveButton(activity.getString(R.string.library_sure), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						positiveListener.onClick(arg0, arg1);
						arg0.dismiss();
					}
				})
				.build();
	}


	/**
	 * Same as createTitledCustomDialog except that the title can be drawn bold; empty labels still
	 * hide their buttons.
	 */
	public static CommonDialog createCancelableCustomDialog(Activity activity,
														String title, boolean bold,
														String message,
														final DialogInterface.OnClickListener positiveListener,
														final DialogInterface.OnClickListener negativeListener,
														String positiveText,
														String negativeText) {
		CommonDialog.Builder builder = new CommonDialog.Builder(activity);
		builder.setTitle(title, bold);
		builder.setMessageContent(message);
		builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				if (positiveListener != null) {
					positiveListener.onClick(arg0, arg1);
				}
				arg0.dismiss();
			}
		});
		builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				if (negativeListener != null) {
					negativeListener.onClick(arg0, arg1);
				}
				arg0.dismiss();
			}
		});
		return builder.build();
	}

	/**
	 * A bold-capable title with a custom view and a caller-labelled button; a null listener makes
	 * the button only dismiss.
	 */
	public static CommonDialog createCancelableTitledViewDialog(Activity activity, String title, boolean bold, String positiveText, View view,
													  final DialogInterface.OnClickListener positiveListener) {
		return new CommonDialog.Builder(activity)
				.setTitle(title, bold)
				.setCustomView(view)
				.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						if (positiveListener != null) {
							positiveListener.onClick(arg0, arg1);
						}
						arg0.dismiss();
					}
				})
				.build();
	}


	/**
	 * The bold-title form of createTitledOptionalCancelDialog: hideCancelButton true leaves only
	 * the positive button, whose listener must be non-null.
	 */
	public static CommonDialog createOptionalCancelDialog(Activity activity, String title, boolean bold, String message,
													   boolean hideCancelButton,
													   final DialogInterface.OnClickListener positiveListener,
													   String positiveText) {
		CommonDialog.Builder builder = new CommonDialog.Builder(activity);
		builder.setTitle(title, bold);
		builder.setMessageContent(message);
		builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				positiveListener.onClick(arg0, arg1);
				arg0.dismiss();
			}
		});

		if (!hideCancelButton) {
			builder.setNegativeButton(activity.getString(R.string.library_cancel), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					arg0.dismiss();
				}
			});
		}

		return  builder.build();
	}
	/**
	 * The activity given to the constructor, returned as a Context by getContext().
	 */
	private Context context;
	/**
	 * Every setter writes into this one Builder, so options build up across calls and carry into
	 * each later build().
	 */
	private CommonDialog.Builder builder;

	public Context getContext () {
		return this.context;
	}
	
	public DialogHelper(Activity activity) {
		this.context = activity;
		builder = new CommonDialog.Builder(activity);
	}
	
	/**
	 * Writes the same body field as setMessageContent, so the last of the two calls wins.
	 */
	public DialogHelper setSpannableMessage(SpannableStringBuilder spannableMessage) {
		builder.setSpannableMessage(spannableMessage);
		return this;
	}
	
	public DialogHelper setCustomView(View view) {
		builder.setCustomView(view);
		return this;
	}
	
	public DialogHelper setTitle(String title) {
		builder.setTitle(title);
		return this;
	}
	
	public DialogHelper setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		builder.setPositiveButton(text, listener);
		return this;
	}
	
	public DialogHelper setCancelable(boolean cancelable) {
		builder.setCancelable(cancelable);
		return this;
	}
	
	/**
	 * Returns a new CommonDialog each time, built from the Builder's current state.
	 */
	public CommonDialog build() {
		return builder.build();
	}
	
	/**
	 * Fills the secondary title line, not the scrolling body.
	 */
	public DialogHelper setMessage(String message) {
		builder.setMessage(message);
		return this;
	}
	
	public DialogHelper setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(text, listener);
		return this;
	}
	
	/**
	 * Builds a fresh dialog and shows it without keeping a reference, so this helper cannot
	 * dismiss it later.
	 */
	public void show() {
		build().show();
	}
	
	public DialogHelper setMessageContent(String messageContent) {
		builder.setMessageContent(messageContent);
		return this;
	}
	
	public DialogHelper setNeutralButton(String text, DialogInterface.OnClickListener listener) {
		builder.setNeutralButton(text, listener);
		return this;
	}
}
