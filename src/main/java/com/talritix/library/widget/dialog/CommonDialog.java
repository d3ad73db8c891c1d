/*
 * Builds a centered dialog from a chained Builder and shows it inside a BottomDialog fragment.
 * Callers set text, icon, custom view and up to three buttons on the Builder, and build() hands
 * the Builder to the CommonDialog constructor. That constructor inflates the common layout, copies
 * each Builder value into its view, hides every section whose value is empty, and wires the three
 * buttons. Text, icon and visibility are read only once, in the constructor. Listeners and the
 * cancelable flag are read again on each click, so changing them after build() still takes effect.
 */
package com.talritix.library.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.library.R;
import com.talritix.library.widget.BottomDialog;

public class CommonDialog {

	/**
	 * Holds every option in package-visible fields that CommonDialog reads through getters; each
	 * setter returns this so calls can be chained.
	 */
	public static class Builder {
		Activity activity;
		
		/**
		 * The activity is passed to CommonDialog as its Context for inflating the layout and
		 * reading the display size, and show() later uses its fragment manager.
		 */
		public Builder(Activity context) {
			this.activity = context;
		}
		
		/**
		 * title fills the main heading, while message fills the secondary title line rather than
		 * the scrolling body; body text belongs in messageContent.
		 */
		String title, message;
		String positiveText, negativeText, neutralText;
		DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;
		boolean titleBold;
		/**
		 * Decides only whether a button tap dismisses the fragment after the listener runs, and it
		 * is read at click time.
		 */
		boolean cancelable = true;

		public String getMessage() {
			return message;
		}

		public String getPositiveText() {
			return positiveText;
		}
		public DialogInterface.OnClickListener getPositiveListener() {
			return positiveListener;
		}

		public String getTitle() {
			return title;
		}

		/**
		 * Zero means no icon; only a positive value is treated as a drawable resource and made
		 * visible.
		 */
		int iconResId = 0;
		int height = 0;
		/**
		 * Holds either a String or a SpannableStringBuilder from the two setters; null or any
		 * other type leaves the body hidden.
		 */
		Object messageContent = null;
		View customView;

		public Builder setIconResId(int iconResId) {
			this.iconResId = iconResId;
			return this;
		}

		public int getIconResId() {
			return iconResId;
		}

		public Builder setHeight(int height) {
			this.height = height;
			return this;
		}

		public int getHeight() {
			return height;
		}

		public Builder setMessageContent(String messageContent) {
			this.messageContent = messageContent;
			return this;
		}

		public Object getMessageContent() {
			return messageContent;
		}

		public String getNegativeText() {
			return negativeText;
		}

		public DialogInterface.OnClickListener getNegativeListener() {
			return negativeListener;
		}

		public String getNeutralText() {
			return neutralText;
		}

		public DialogInterface.OnClickListener getNeutralListener() {
			return neutralListener;
		}

		public boolean isTitleBold() {
			return titleBold;
		}

		public boolean isCancelable() {
			return cancelable;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		/**
		 * Writes the same field as setMessageContent, so whichever of the two is called last
		 * decides the body.
		 */
		public Builder setSpannableMessage(SpannableStringBuilder messageContent) {
			this.messageContent = messageContent;
			return this;
		}

		/**
		 * The view is added to the dialog's container during build(), so it must not already have
		 * a parent, or Android throws when adding it.
		 */
		public Builder setCustomView(View view) {
			customView = view;
			return this;
		}

		public View getCustomView() {
			return customView;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * When titleBold is true, the title is drawn with fake-bold paint; the one-argument
		 * setTitle leaves the flag unchanged.
		 */
		public Builder setTitle(String title, boolean titleBold) {
			this.title = title;
			this.titleBold = titleBold;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}


		/**
		 * An empty or null text hides the positive button even when a listener is given; a null
		 * listener leaves a button that only dismisses when cancelable.
		 */
		public Builder setPositiveButton(String positiveText, DialogInterface.OnClickListener positiveListener) {
			this.positiveText = positiveText;
			this.positiveListener = positiveListener;
			return this;
		}



		public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener negativeListener) {
			this.negativeText = negativeText;
			this.negativeListener = negativeListener;
			return this;
		}

		public Builder setNeutralButton(String neutralText, DialogInterface.OnClickListener neutralListener) {
			this.neutralText = neutralText;
			this.neutralListener = neutralListener;
			return this;
		}

		{
			// The instance initializer runs before the constructor body and gives the positive
			// button a default label, so it appears even without setPositiveButton; passing empty
			// text removes it.
			positiveText = "确定";
		}

		/**
		 * Each call inflates fresh views and returns a new CommonDialog that keeps a reference to
		 * this same Builder.
		 */
		public CommonDialog build() {

			return new CommonDialog(activity, this);
		}
	}
	
	/**
	 * The simple class name is the fragment tag used by show().
	 */
	private String tag = getClass().getSimpleName();
	private Builder builder;

	BottomDialog dialogFragment;
	TextView title, titleSecond, message;
	View messageDivider;
	LinearLayout customContainer;
	TextView positiveButton, negativeButton, neutralButton;
	ImageView icon;


	/**
	 * Shows the fragment only when it is not already added, so repeated calls do not add a second
	 * copy; any exception from the transaction is caught and the dialog stays hidden.
	 */
	public void show() {
		try {
			if (!dialogFragment.isAdded()) {
				dialogFragment.show(builder.activity.getFragmentManager(), tag);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * True only when the fragment currently has a Dialog and that Dialog reports it is showing.
	 */
	public boolean isShowing2() {
		return dialogFragment != null &&
				dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing();
	}

	public void dismiss() {
		try {

			dialogFragment.dismiss();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public CommonDialog(final Context context, final Builder builder) {
		this.builder = builder;
		View layout = LayoutInflater.from(context).inflate(R.layout.library_dialog_common, null);
		// The fragment wraps the inflated layout at center gravity with cancelable set to false,
		// so closing depends on the button handlers or dismiss().
		dialogFragment = new BottomDialog().withGravity(Gravity.CENTER).withContentView(layout).withCancelable(false).withLayoutSize(-1, -2);


		icon = (ImageView) layout.findViewById(R.id.iv_icon);
		title = (TextView) layout.findViewById(R.id.tv_title);
		titleSecond = (TextView) layout.findViewById(R.id.tv_title_second);
		message = (TextView) layout.findViewById(R.id.tv_message);
		messageDivider = layout.findViewById(R.id.v_message_divider);

		customContainer = (LinearLayout) layout.findViewById(R.id.ll_custom);
		positiveButton = (TextView) layout.findViewById(R.id.tv_btn_positive);
		negativeButton = (TextView) layout.findViewById(R.id.tv_btn_negative);
		neutralButton = (TextView) layout.findViewById(R.id.tv_btn_neutral);
		// Lets the body text scroll inside its own view once it grows past the max height set
		// below.
		message.setMovementMethod(ScrollingMovementMethod.getInstance());

		// limit the message to 40% of the screen height; longer text scrolls
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		// Division comes before multiplication in integer math: a display 1925 pixels high gives
		// 1925 / 10 = 192, times 4 = 768 pixels.
		int scrollHeight = display.getHeight() / 10 * 4;
		message.setMaxHeight(scrollHeight);

		if (builder.getIconResId() > 0) {
			icon.setImageResource(builder.getIconResId());
			icon.setVisibility(View.VISIBLE);
		} else {
			icon.setVisibility(View.GONE);
		}
		// A null or empty title hides the heading; the bold flag is applied only when a title is
		// shown.
		if (TextUtils.isEmpty(builder.getTitle())) {
			title.setVisibility(View.GONE);
		} else {
			title.setVisibility(View.VISIBLE);
			title.setText(builder.getTitle());
			if (builder.isTitleBold()) {
				title.getPaint().setFakeBoldText(true);
			}
		}


		// The Builder's message goes into the secondary title view, and an empty value hides it.
		if (TextUtils.isEmpty(builder.getMessage())) {
			titleSecond.setVisibility(View.GONE);
		} else {
			titleSecond.setVisibility(View.VISIBLE);
			titleSecond.setText(builder.getMessage());
		}

		Object mc = builder.getMessageContent();
		// The body starts hidden so that only a non-empty String, or any SpannableStringBuilder
		// including an empty one, makes it visible.
		message.setVisibility(View.GONE);
		if (mc instanceof String && !TextUtils.isEmpty((String)mc)) {
			message.setVisibility(View.VISIBLE);
			message.setText((String)mc);
		} else if (mc instanceof SpannableStringBuilder) {
			message.setVisibility(View.VISIBLE);
			message.setText((SpannableStringBuilder) mc);
		} 

		// The divider appears only when both the heading and the body are visible; for example, a
		// title with a custom view and no body gets no divider.
		if (title.getVisibility() == View.VISIBLE && message.getVisibility() == View.VISIBLE) {
			messageDivider.setVisibility(View.VISIBLE);
		} else {
			messageDivider.setVisibility(View.GONE);
		}

		 if (builder.getCustomView() == null) {
			customContainer.setVisibility(View.GONE);
		} else {
			customContainer.setVisibility(View.VISIBLE);
			// The container stays hidden unless a custom view was given, and then it holds exactly
			// that view.
			customContainer.addView(builder.getCustomView());
		}



		/*
		 * set button
		 */
		if (TextUtils.isEmpty(builder.getNegativeText())) {
			negativeButton.setVisibility(View.GONE);
		} else {
			negativeButton.setText(builder.getNegativeText());
			negativeButton.setVisibility(View.VISIBLE);
			// The handler reads the listener at click time and passes it the fragment's Dialog and
			// BUTTON_NEGATIVE, then dismisses only if the Builder is cancelable.
			negativeButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (builder.getNegativeListener() != null) {
						builder.getNegativeListener().onClick(dialogFragment.getDialog(), DialogInterface.BUTTON_NEGATIVE);

					}
					if (builder.isCancelable()) {
						dialogFragment.dismiss();
					}
				}
			});
		}
		
		if (TextUtils.isEmpty(builder.getNeutralText())) {
			neutralButton.setVisibility(View.GONE);
		} else {
			neutralButton.setText(builder.getNeutralText());
			neutralButton.setVisibility(View.VISIBLE);
			// Works like the negative handler but passes BUTTON_NEUTRAL; the button is hidden when
			// the neutral text is null or empty.
			neutralButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (builder.getNeutralListener() != null) {
						builder.getNeutralListener().onClick(dialogFragment.getDialog(),
								DialogInterface.BUTTON_NEUTRAL);

					}
					if (builder.isCancelable()) {
						dialogFragment.dismiss();
					}
				}
			});
		}

		if (TextUtils.isEmpty(builder.getPositiveText())) {
			positiveButton.setVisibility(View.GONE);
		} else {
			positiveButton.setText(builder.getPositiveText());
			positiveButton.setVisibility(View.VISIBLE);
			// Passes BUTTON_POSITIVE; since the Builder defaults this text, the button shows
			// unless the text was cleared.
			positiveButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (builder.getPositiveListener() != null) {
						builder.getPositiveListener().onClick(dialogFragment.getDialog(),
								DialogInterface.BUTTON_POSITIVE);

					}
					if (builder.isCancelable()) {
						dialogFragment.dismiss();
					}
				}
			});
		}

	}

}
