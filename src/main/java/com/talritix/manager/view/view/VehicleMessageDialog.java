/*
 * Builds a translucent, title-less dialog with a title, two message lines and up to three buttons,
 * all set through the constructor. The constructor only stores its arguments; onCreate inflates
 * the layout and applies them. Any view whose text is null is left as the layout defines it.
 * Either invite button can be shown disabled, and each active button dismisses the dialog before
 * running its optional click callback.
 */
package com.talritix.manager.view.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talritix.manager.R;

public class VehicleMessageDialog extends Dialog {

	View contentLayout;
	View rootLayout;
	TextView titleView;
	TextView msg0View;
	TextView msg1View;
	Button inviteAllButton;
	Button inviteThisButton;
	Button inviteCancelButton;
	
	Context context;
	String title;
	String msg0;
	String msg1;
	String inviteAllText;
	boolean inviteAllEnabled;
	String inviteThisText;
	boolean inviteThisEnabled;
	String inviteCancelText;
	View.OnClickListener inviteAllClick;
	View.OnClickListener inviteThisClick;
	View.OnClickListener inviteCancelClick;
	
	public VehicleMessageDialog(Context context, String title, String msg0, String msg1, 
			String inviteAllText, boolean inviteAllEnabled,
			String inviteThisText, boolean inviteThisEnabled,
			String inviteCancelText,
			View.OnClickListener inviteAllClick,
			View.OnClickListener inviteThisClick,
			View.OnClickListener inviteCancelClick) {
		// Theme_Translucent gives the window a see-through background, so only the inflated layout
		// is drawn over the screen behind it.
		super(context, android.R.style.Theme_Translucent);
		this.context = context;
		this.title  = title;
		this.msg0 = msg0;
		this.msg1 = msg1;
		this.inviteAllText  = inviteAllText;
		this.inviteAllEnabled = inviteAllEnabled;
 		this.inviteThisText = inviteThisText;
 		this.inviteThisEnabled = inviteThisEnabled;
		this.inviteCancelText = inviteCancelText;
		this.inviteAllClick = inviteAllClick;
		this.inviteThisClick = inviteThisClick;
		this.inviteCancelClick = inviteCancelClick;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.layout_vehicle_message);
		contentLayout = (RelativeLayout) findViewById(R.id.contentDialog);
		rootLayout = (RelativeLayout) findViewById(R.id.dialog_rootView);
		
		// 标题
		titleView = (TextView)findViewById(R.id.title);
		// A null title keeps whatever text the layout already has; the two message lines follow
		// the same rule.
		if (title!=null) {
			titleView.setText(title);
		}
		
		// 第一行说明
		msg0View = (TextView)findViewById(R.id.msg0);
		if (msg0!=null) {
			msg0View.setText(msg0);
		}
		
		// 第二行说明
		msg1View = (TextView)findViewById(R.id.msg1);
		if (msg1!=null) {
			msg1View.setText(msg1);
		}
		
		// 邀请全车的选择按钮
		inviteAllButton = (Button) findViewById(R.id.invite_all_text);			
		// A null label skips the whole block, so neither the text nor a click listener is set and
		// the enabled flag is ignored.
		if (inviteAllText!=null) {
			inviteAllButton.setText(inviteAllText);
			if (!inviteAllEnabled) {
				// When the button is disabled, only the background of the surrounding invite_all
				// container changes, and no click listener is attached to the button.
				findViewById(R.id.invite_all).setBackgroundColor(Color.parseColor("#ffc0c0c0"));;
			}else {		
				inviteAllButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Dismiss runs first, so the callback sees the dialog already closing; a
						// null callback just closes it.
						dismiss();
						if (inviteAllClick != null) {
							inviteAllClick.onClick(v);
						}
					}
				});
			}
		}
		
		// 仅邀请此单的选择按钮
		inviteThisButton = (Button) findViewById(R.id.invite_this_text);
		if(inviteThisText!=null) {
			inviteThisButton.setText(inviteThisText);			
			if (!inviteThisEnabled) {
				findViewById(R.id.invite_this).setBackgroundColor(Color.parseColor("#ffc0c0c0"));;
			}else {
				inviteThisButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
						if (inviteThisClick != null) {
							inviteThisClick.onClick(v);
						}
					}
				});			
			}
		}
		
				
		// 取消按钮
		inviteCancelButton = (Button) findViewById(R.id.invite_cancel_text);
		// The cancel button has no enabled flag: any non-null label makes it active.
		if (inviteCancelText!=null) {
			inviteCancelButton.setText(inviteCancelText);
			inviteCancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					if (inviteCancelClick != null) {
						inviteCancelClick.onClick(v);
					}
				}
			});
		}
	}

}
