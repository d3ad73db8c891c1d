/*
 * Collapsible text section whose title row shows or hides the text area. A click on the title
 * rotates the arrow and flips the expanded state, while setExpand sets the state and the matching
 * arrow and visibility directly. When expandable is false, a click only hides the text and the
 * state does not change.
 */
package com.talritix.manager.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

public class MoreTextView extends LinearLayout {

	private Context context;
	
	TextView titleText;
	ImageView arrowImage;
	LinearLayout titleLayout;
	TextView contentText;
	LinearLayout textArea;

	/**
	 * Tracks whether the text area is visible; a click reads it before it is flipped.
	 */
	private boolean expanded = false;
	private boolean expandable = true;
	/**
	 * Rotation time in milliseconds.
	 */
	private int animationDuration = 5;
	
	public MoreTextView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public MoreTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public MoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}

	private void initView() {
		// The casts below expect the layout to hold these ids with these view types.
		inflate(context, R.layout.view_more_text, this);
		titleText = (TextView) findViewById(R.id.tv_title);
		arrowImage = (ImageView) findViewById(R.id.iv_arrow);
		titleLayout = (LinearLayout) findViewById(R.id.ll_title);
		contentText = (TextView) findViewById(R.id.tv_text);
		textArea = (LinearLayout) findViewById(R.id.ll_text_area);
		titleLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (expandable) {
					// Clearing first stops a rotation that is still running before the next one
					// starts.
					arrowImage.clearAnimation();
					if (expanded) {
						// When the section is open, the click closes it. The arrow turns 0 to 180
						// degrees, and fill-after keeps it at the final angle.
						RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
						animation.setDuration(animationDuration);
                        animation.setFillAfter(true);
						arrowImage.startAnimation(animation);
						textArea.setVisibility(GONE);
					} else {
						RotateAnimation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
						animation.setDuration(animationDuration);
                        animation.setFillAfter(true);
						arrowImage.startAnimation(animation);
						textArea.setVisibility(VISIBLE);
					}
					// The state is flipped only after the view has changed, so the branch above
					// used the old value.
					expanded = expanded ? false : true;
				} else {
					// A non-expandable section only hides its text; the arrow and the state stay
					// the same.
					textArea.setVisibility(GONE);
				}
			}
		});
	}
	
	public void setContent(String content) {
		contentText.setText(content);
	}
	
	
	/**
	 * This ignores expandable and animates the arrow even when the state is unchanged.
	 */
	public void setExpand(boolean expanded) {
		this.expanded = expanded;
		if (!this.expanded) {
			RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			animation.setDuration(animationDuration);
            animation.setFillAfter(true);
			arrowImage.startAnimation(animation);
			textArea.setVisibility(GONE);
		} else {
			RotateAnimation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			animation.setDuration(animationDuration);
            animation.setFillAfter(true);
			arrowImage.startAnimation(animation);
			textArea.setVisibility(VISIBLE);
		}
		
	}

	public void setExpandable(boolean expandable) {
		this.expandable = expandable;
	}
	
	public void setTitle(String title) {
		titleText.setText(title);
	}
	
}
