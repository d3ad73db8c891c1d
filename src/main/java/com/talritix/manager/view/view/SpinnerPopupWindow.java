/*
 * Drop-down popup that lists strings in a ListView and reports the index of the tapped row. The
 * constructor stores the list, then initView inflates the layout, sizes the window and binds the
 * list to the inner SpinnerAdapter. That adapter holds the very same List object. A tap dismisses
 * the window before notifying the optional listener set through setOnItemSelectedListener.
 */
package com.talritix.manager.view.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import talritix.manager.R;

public class SpinnerPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener{
	
	public interface OnSpinnerItemSelectedListener {
		void onItemSelected(int position);
	}
	
	private Context context;
	private OnSpinnerItemSelectedListener listener;
	private List<String> items = new ArrayList<String>();

	public SpinnerPopupWindow(Context context, List<String> items) {
		super(context);
		this.setItems(items);
		this.context = context;
		initView();
	}
	
	private void initView() {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_spinner_window, null);
        setContentView(layout);
        this.setWidth(android.widget.LinearLayout.LayoutParams.FILL_PARENT);
        this.setHeight(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Colour value 0 is fully transparent, so the window background adds nothing and only the
        // inflated layout's own drawing shows.
        this.setBackgroundDrawable(new ColorDrawable(0));
        ListView listView = (ListView) layout.findViewById(R.id.list);
        listView.setDividerHeight(0);
        listView.setAdapter(new SpinnerAdapter(context, items));
        listView.setOnItemClickListener(this);
	}


	public void setOnItemSelectedListener(OnSpinnerItemSelectedListener listener) {
		this.listener = listener;
	}
	
	class SpinnerAdapter extends BaseAdapter{
		private List<String> items = new ArrayList<String>();
		private Context context;
		public SpinnerAdapter(Context context, List<String> items) {
			this.context = context;
			this.items = items;
		}
		
		public String getItemText(int position){
			return items.get(position);
		}

		/**
		 * Clears and refills the list held here. That list is the same object passed to the
		 * popup's constructor, so the caller's list changes too. Null input leaves it empty.
		 */
		public void replaceItems(Collection<String> items) {
			this.items.clear();
			if (items != null) {
				this.items.addAll(items);
			}
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return getItemText(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView holder = null;
			// Rows are reused: a new row is inflated only when none is recycled, and its TextView
			// is stored as the tag so later calls skip findViewById.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.list_item_popup_window_sl, null);
				holder = (TextView) convertView.findViewById(R.id.text);
				convertView.setTag(holder);
			}
			else {
				holder = (TextView) convertView.getTag();
			}
			holder.setText(getItemText(position));
			return convertView;
		}
		
		
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Dismissing first means the listener runs with the popup already closed; a null listener
		// is ignored.
		this.dismiss();
		if (listener != null) {
			listener.onItemSelected(position);
		}
	}

	/**
	 * The constructor calls this before initView, so the list given to the constructor is the one
	 * the adapter receives.
	 */
	public void setItems(List<String> items) {
		this.items = items;
	}

	
}
