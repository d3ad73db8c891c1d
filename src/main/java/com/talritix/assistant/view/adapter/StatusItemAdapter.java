/*
 * Drives a single-choice list of StatusItem entries, each drawn as a centred one-line TextView.
 * The selected entry gets a highlighted background and text colour. Taps go through selectItem,
 * which clears every isSelected flag and sets one. An entry whose key is "-1" first opens a
 * date-range picker. Only a range that DateUtil.isWithinQuarter accepts is stored in startDate and
 * endDate and then selects that entry; any other range shows a toast. reset clears both dates and
 * selects the first entry.
 */
package com.talritix.assistant.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.common.StatusItem;
import com.talritix.library.util.DateUtil;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 状态单选adapter，key为"-1"的项需先选择起止日期
 *
 */
public class StatusItemAdapter extends BaseAdapter{

	private Activity activity;
	private ArrayList<StatusItem> items = new ArrayList<>();

	/**
	 * Empty until a "-1" entry is chosen with an accepted range; reset empties both dates again.
	 */
	private String startDate = "";
	private String endDate = "";


	public StatusItemAdapter(Activity activity) {
		this.activity = activity;
	}
	
	private void selectItem(int pos) {
		// Tapping the already selected entry returns early without a refresh. Otherwise exactly
		// one entry ends up selected.
		if (items.get(pos).isSelected) return;
		for (int i = 0; i < items.size(); i++) {
			items.get(i).isSelected = false;
		}
		items.get(pos).isSelected = true;
		notifyDataSetChanged();
	}

	public ArrayList<StatusItem> getItems() {
		return items;
	}
	/**
	 * Copies into the adapter's own list, so the argument must not be null.
	 */
	public void setItems(Collection<StatusItem> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * Returns the first flagged entry, or null when nothing is selected.
	 */
	public StatusItem getSelectedItem() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected) {
                return items.get(i);
            }
        }
        return null;
    }

	public void reset() {
		startDate = "";
		endDate = "";
		// Needs at least one item, because index 0 is read.
		selectItem(0);
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView textView = null;
		// Styling is applied only when a new TextView is created, and recycled views keep it.
		// Background and colour are set on every bind below.
		if (convertView == null) {
			textView = new TextView(activity);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(activity.getResources().
					getColor(R.color.ass_text_primary));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
			textView.setMaxLines(1);
			// setPadding takes pixels, so the 15 above and below is not scaled by density.
			textView.setPadding(0, 15, 0, 15);
		} else {
			textView = (TextView) convertView;
		}
		textView.setText(items.get(position).text);
		// The selected entry is highlighted and all others get the default frame and text colour.
		if (items.get(position).isSelected) {
			textView.setBackgroundResource(R.drawable.com_shape_rect_sfff9f2_r2);
			textView.setTextColor(activity.getResources().
					getColor(R.color.ass_color_fa8919));
		} else {
			textView.setBackgroundResource(R.drawable.com_shape_rect_s000000_r2);
			textView.setTextColor(activity.getResources().
					getColor(R.color.ass_text_primary));
		}
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// TextUtils.equals also accepts a null key and then treats it as not "-1".
				if (TextUtils.equals("-1", items.get(position).key)) {
					// The picker is built with the values 2003, 0L and 0L as given.
					DateTimePickerFragment.newDateRangeInstance(
							2003, 0L, 0L).showDateRangeDialog(
							activity.getFragmentManager(), new DateRangeListener() {
								@Override
								public void onDateTimeSelected(int startY, int startM, int startD,
                                                                int endY, int endM, int endD, long startMillis, long endMillis) {
                                    if (DateUtil.isWithinQuarter(startY, startM, startD, endY, endM, endD)) {
                                        // Each part is zero-padded to four, two and two digits.
                                        // Month and day are written as the listener delivers them,
                                        // with no offset added.
                                        startDate = String.format("%04d-%02d-%02d", startY, startM, startD);
                                        endDate = String.format("%04d-%02d-%02d", endY, endM, endD);
                                        // The entry is selected only after an accepted range. A
                                        // rejected range keeps the earlier selection and dates.
                                        selectItem(position);
									} else {
										Toast.makeText(activity,"起始时间差不能超过3个月！",Toast.LENGTH_SHORT).show();
									}
								}
							});
				} else {
					// Any entry other than "-1" is selected straight away, and stored dates stay
					// as they are.
					selectItem(position);
				}
			}
		});
		return textView;
	}

}
