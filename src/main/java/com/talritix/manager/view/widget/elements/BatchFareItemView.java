/*
 * Builds one batch-fare list row from an inflated layout and fills it through chainable setters
 * that each return the row. The layout type stored by setLayoutType steers several setters. In
 * CHECKBOX and OTHER the two title texts trade views, the title written by setTitleRight takes the
 * danger colour, and the receivable text is left unwritten. setData clears every field and then
 * applies each setter in turn. The choose mode sets the checkbox through refreshCheckBox,
 * setStatus later overrides its visibility, and setChecked only checks a visible box.
 */
package com.talritix.manager.view.widget.elements;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.manager.view.widget.component.PersonVerifyView;

import java.util.Map;
import java.util.TreeMap;

public class BatchFareItemView extends LinearLayout implements Checkable {

	private TextView mTvTitleLeft;
	private TextView mTvStatus;
	private TextView mTvPersonName;
	private TextView mTvSubtitle;
	private TextView mTvTitleRight;
	private TextView mTvRemark;
	private TextView mTvReceivable;
	private TextView mTvLabel;
	/**
	 * Marks whether the person is verified; setPersonName hides it unless a non-empty verify flag
	 * is given.
	 */
	private PersonVerifyView mVerifyView;

	private CheckBox mCbChoose;
	private View mVwTagSplit;
	private HorizontalScrollView mSVTag;
	private LinearLayout mLLCheckBox;
	private LinearLayout mLLContent;
	private LinearLayout mLLTag;
	// created but never attached to the layout
	private PersonVerifyView mStandaloneVerifyView;
	/**
	 * Starts as STYLE_RADIO (1); setLayoutType stores only the three STYLE values and maps any
	 * unknown type to STYLE_RADIO.
	 */
	private int mLayoutType = 1;

	/**
	 * Choose modes read by refreshCheckBox; any value other than MODE_HIDDEN and MODE_RADIO gets
	 * the checkbox drawable.
	 */
	public static final int MODE_HIDDEN = 0; //隐藏
	public static final int MODE_RADIO = 1; //单选
	public static final int MODE_CHECKBOX = 2; //多选

	public static final int STYLE_RADIO = 1;
	public static final int STYLE_CHECKBOX = 2;
	public static final int STYLE_OTHER = 3;

	private int mChooseMode = MODE_HIDDEN;

	public BatchFareItemView(Context context) {
		super(context);
		initViews(MODE_HIDDEN);
	}

	public BatchFareItemView(Context context, int chooseMode) {
		super(context);
		initViews(chooseMode);
	}

	/**
	 * MODE_HIDDEN uses INVISIBLE rather than GONE, so the box keeps its space in the row.
	 */
	private void refreshCheckBox() {
		if (mChooseMode == MODE_HIDDEN) {
			mCbChoose.setVisibility(INVISIBLE);
		} else if (mChooseMode == MODE_RADIO) {
			mCbChoose.setVisibility(VISIBLE);
			mCbChoose.setButtonDrawable(R.drawable.lib_radio_button_selector);
		} else {
			mCbChoose.setVisibility(VISIBLE);
			mCbChoose.setButtonDrawable(R.drawable.lib_checkbox_selector);
		}
	}

	private void initViews(int chooseMode) {

		mChooseMode = chooseMode;

		// Passing this as root attaches the layout to the row, so the returned view is the row
		// itself and every lookup below searches its children.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_item_batch_fare_view, this);

		mTvTitleLeft = (TextView) view.findViewById(R.id.item0_0);
		mTvStatus = (TextView) view.findViewById(R.id.item0_1);
		mTvPersonName = (TextView) view.findViewById(R.id.item1_0);
		mTvSubtitle = (TextView) view.findViewById(R.id.item1_1);
		mTvTitleRight = (TextView) view.findViewById(R.id.item2_0);
		mTvRemark = (TextView) view.findViewById(R.id.item2_1);
		mTvReceivable = (TextView) view.findViewById(R.id.item3_0);
		mTvLabel = (TextView) view.findViewById(R.id.item4_0);
		mVerifyView = (PersonVerifyView) view.findViewById(R.id.item1_0_0);
		mCbChoose = (CheckBox) view.findViewById(R.id.checkbox);
		mVwTagSplit = view.findViewById(R.id.tag_split);
		mLLTag = (LinearLayout) view.findViewById(R.id.tag);
		mLLCheckBox = (LinearLayout) view.findViewById(R.id.choose_check_box);
		mLLContent = (LinearLayout) view.findViewById(R.id.waybill_content);
		mSVTag = (HorizontalScrollView) view.findViewById(R.id.tag_fragment);


		mStandaloneVerifyView = new PersonVerifyView(getContext());

		refreshCheckBox();
	}

	public BatchFareItemView clear() {
		// setStatus with an empty flag hides the checkbox, and setTags(null) removes all tags.
		// Because the title setters route by mLayoutType, both setTitleLeft and setTitleRight are
		// needed to empty both title views.
		return setTitleLeft("")
				.setStatus("", "")
				.setPersonName("", "")
				.setSubtitle("")
				.setReceivable("")
				.setRemark("")
				.setTitleRight("")
				.setLabel("")
				.setTags(null);
	}

	/**
	 * Call this before the text setters: they read mLayoutType when they run. The receivable text
	 * is hidden for CHECKBOX and OTHER and shown again for RADIO, so a recycled row shows it
	 * after a switch back to RADIO.
	 */
	public BatchFareItemView setLayoutType(int type) {
		switch (type) {
			case STYLE_CHECKBOX:
				mTvReceivable.setVisibility(GONE);
				mLayoutType = STYLE_CHECKBOX;
				break;
			case STYLE_OTHER:
				mTvReceivable.setVisibility(GONE);
				mLayoutType = STYLE_OTHER;
				break;
			default:
				mTvReceivable.setVisibility(VISIBLE);
				mLayoutType = STYLE_RADIO;
		}

		return this;
	}


	/**
	 * In CHECKBOX and OTHER this text goes to the right title view while setTitleRight fills the
	 * left one, so a type change swaps the places of the two values.
	 */
	public BatchFareItemView setTitleLeft(String value) {
		switch (mLayoutType) {
			case STYLE_CHECKBOX :
				mTvTitleRight.setText(value);
				break;
			case STYLE_OTHER:
				mTvTitleRight.setText(value);
				break;
			case STYLE_RADIO:
			default:
				mTvTitleLeft.setText(value);
				break;
		}
		return this;
	}

	public BatchFareItemView setStatus(String value, String statusFlag) {

		switch (mLayoutType) {
			case STYLE_CHECKBOX :
				mTvStatus.setText(value);
				break;
			case STYLE_OTHER :
				mTvStatus.setText(value);
				break;
			case STYLE_RADIO :
			default:
				mTvStatus.setText(value);
				break;
		}

		// statusFlag is the status flag and must not be null. "1" shows the checkbox and "10" hides
		// it. Other flags keep the previous text colour, because only "1" and "10" set one. This
		// overrides the visibility chosen by refreshCheckBox, so choose mode alone does not decide
		// it.
		if (statusFlag.equals("1")) {
			mTvStatus.setTextColor(getResources().getColor(R.color.colorStatusDanger));
			mCbChoose.setVisibility(VISIBLE);
		} else if (statusFlag.equals("10")) {
			mTvStatus.setTextColor(getResources().getColor(R.color.colorStatusSuccess));
			mCbChoose.setVisibility(INVISIBLE);
		} else {
			mCbChoose.setVisibility(INVISIBLE);
		}
		return this;
	}

	public BatchFareItemView setData(String titleLeft, String status, String statusFlag, String personName, String verifyFlag,
									 String subtitle, String receivable, String remark, String titleRight, String label, TreeMap<String, String> tags) {

			// clear runs first so no value from a previous binding survives; the row's current
			// layout type decides where the titles and receivable go. Example: statusFlag "1" ends
			// with the checkbox visible even in MODE_HIDDEN.
			return clear().setTitleLeft(titleLeft)
                    .setStatus(status, statusFlag)
                    .setPersonName(personName, verifyFlag)
                    .setSubtitle(subtitle)
                    .setReceivable(receivable)
					.setRemark(remark)
					.setTitleRight(titleRight)
					.setLabel(label)
					.setTags(tags);

	}

	public BatchFareItemView setTags(TreeMap<String , String > tags) {

		// Old tag views are removed first, so binding the same row again does not pile up tags.
		mLLTag.removeAllViews();

		if (tags == null || tags.isEmpty()) {
			mVwTagSplit.setVisibility(GONE);
			mSVTag.setVisibility(GONE);
			return this;
		}


		// TreeMap iterates in key order, so tags appear sorted by key; each key becomes the tag
		// text and its value only picks the style.
		for(Map.Entry<String, String> entry : tags.entrySet()) {
			TextView textView = new TextView(getContext());
			textView.setText(entry.getKey().toString());
			textView.setBackgroundResource(R.drawable.label_tag_outline_default);
			// Padding and the margins below are raw pixels, while setTextSize(12) is in scaled
			// pixels.
			textView.setPadding(14, 6, 14, 6);
			textView.setTextSize(12);

			// "done" and "undo" get their own colour and background; any other value gets the
			// default pair.
			if(entry.getValue().equals("done")) {
				textView.setTextColor(getResources().getColor(R.color.color_6199f3));
				textView.setBackgroundResource(R.drawable.label_tag_done);
			} else if (entry.getValue().equals("undo")) {
				textView.setTextColor(getResources().getColor(R.color.color_fd9449));
				textView.setBackgroundResource(R.drawable.label_tag_undo);
			}else {
				textView.setTextColor(getResources().getColor(R.color.color_728cb4));
				textView.setBackgroundResource(R.drawable.label_tag_default);
			}

            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 20, 20, 20);
            mLLTag.addView(textView, layoutParams);
		}

		mVwTagSplit.setVisibility(VISIBLE);
		mSVTag.setVisibility(VISIBLE);

		return this;
	}


	public BatchFareItemView setSubtitle(String value) {
		mTvSubtitle.setText(value);
		return this;
	}

	public BatchFareItemView setPersonName(String value, String verifyFlag) {
		// Hidden first so a recycled row with an empty flag does not keep the mark. Example: flag
		// "1" gives setInfo(1), while "0" or any other non-empty flag gives setInfo(2).
		mVerifyView.setVisibility(GONE);
		mTvPersonName.setText(value);

        if (!TextUtils.isEmpty(verifyFlag)) {
            mVerifyView.setVisibility(VISIBLE);
            mVerifyView.setInfo(!TextUtils.isEmpty(verifyFlag) && verifyFlag.equals("1") ? 1 : 2 );
        }
		return this;
	}

	public BatchFareItemView setReceivable(String value) {

		// Only STYLE_RADIO writes the text; the other types leave the hidden view's previous text
		// in place.
		switch (mLayoutType) {
			case STYLE_CHECKBOX :
				break;
			case STYLE_OTHER :
				break;
			case STYLE_RADIO :
			default:
				mTvReceivable.setText(value);
				break;
		}

		return this;
	}

	public BatchFareItemView setRemark(String value) {
		mTvRemark.setText(value);
		return this;
	}

	public BatchFareItemView setTitleRight(String value) {
		// In CHECKBOX and OTHER the left view takes this text and the danger colour.
		switch (mLayoutType) {
			case STYLE_CHECKBOX :
				mTvTitleLeft.setText(value);
				mTvTitleLeft.setTextColor(getResources().getColor(R.color.colorStatusDanger));
				break;
			case STYLE_OTHER:
				mTvTitleLeft.setText(value);
				mTvTitleLeft.setTextColor(getResources().getColor(R.color.colorStatusDanger));
				break;
			case STYLE_RADIO:
			default:
				mTvTitleRight.setText(value);
				break;
		}
		return this;
	}

	public BatchFareItemView setLabel(String value) {
		mTvLabel.setText(value);
		return this;
	}

	public int getChooseMode() {
		return mChooseMode;
	}



	public LinearLayout getLlCheckBox() {
		return mLLCheckBox;
	}

	public LinearLayout getLlContent() {
		return mLLContent;
	}

	@Override
	public boolean isChecked() {
		return mCbChoose.isChecked();
	}

	@Override
	public void setChecked(boolean b) {
		// setChecked(true) on a hidden box unchecks it, so call this after setStatus and
		// setChooseMode have settled visibility.
		mCbChoose.setChecked(mCbChoose.getVisibility() == VISIBLE && b);
	}

	public void setChooseMode(int mode) {
		mChooseMode = mode;
		// Resets the box visibility from the mode and replaces what setStatus chose; call
		// setStatus again afterwards if its flag should decide.
		refreshCheckBox();
	}

	@Override
	public void toggle() {
		mCbChoose.toggle();
	}
}
