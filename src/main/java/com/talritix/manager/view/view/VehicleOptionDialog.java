/*
 * Shows a title-less dialog with one button per map entry, labelled by the key and wired to the
 * value's click listener. Buttons appear in the map's iteration order, so a fixed order needs an
 * ordered map such as LinkedHashMap. An empty map yields a dialog with no buttons.
 */
package com.talritix.manager.view.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Map;

import talritix.manager.R;

public class VehicleOptionDialog extends Dialog {
	private Map<String, View.OnClickListener> options;
	private Context context;

	public VehicleOptionDialog(Context context, Map<String, View.OnClickListener> list) {
		super(context);
		this.context = context;
		this.options = list;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialog_vehicle_option);
		LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentDialog);
		// Clears any children the layout declares so the dialog holds only the generated buttons.
		contentLayout.removeAllViews();
		for (Map.Entry<String, View.OnClickListener> entry : options.entrySet()){
			Button button = new Button(context);
			button.setBackgroundResource(R.drawable.selector_button_dialog_no_corners);
			button.setText(entry.getKey());
			button.setTextSize(16);
			button.setTextColor(context.getResources().getColor(R.color.cmm_shades_black));
			button.setGravity(Gravity.CENTER);
			button.setPadding(0, 18, 0, 18);
			button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The option's listener runs before dismiss, so it still sees the dialog
					// showing.
					entry.getValue().onClick(v);
					VehicleOptionDialog.this.dismiss();
				}
			});
			contentLayout.addView(button);
		}
	}

}
