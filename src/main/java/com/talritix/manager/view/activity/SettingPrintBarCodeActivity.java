/*
 * Shows a list of barcode print records received under "print_barcode" and lets the user toggle
 * each record's barcode and QR-code flags, then returns the whole edited list. onCreate binds the
 * views and calls initView, which reads the records and attaches BarCodeListAdapter. The adapter
 * reads and writes the activity's records field directly, so taps change the same list that
 * saveResult later puts into the result. Flags are strings where "1" means selected and any other
 * value means unselected.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.manager.model.entity.print.MMBarCodePrintRecord;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import talritix.manager.R;

import java.util.ArrayList;

/**
 * 条形码/二维码
 */
public class SettingPrintBarCodeActivity extends BaseToolbarActivity {

    @BindView(R.id.list_view)
    ListView lvList;

    private BarCodeListAdapter adapter;
    
    /**
     * initView replaces this empty list with the one from the extras. If the extras hold no list,
     * this becomes null and the adapter reports zero rows.
     */
    private ArrayList<MMBarCodePrintRecord> records = new ArrayList<>();

    private void initView() {
        setupToolbar("\u6761\u5f62\u7801/\u4e8c\u7ef4\u7801", true);
        records = (ArrayList<MMBarCodePrintRecord>) getExtras().getSerializable("print_barcode");
        adapter = new BarCodeListAdapter();
        lvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setMenuResId(R.menu.print_clause_menu);
    }
    
    /**
     * Returns the edited list under the same "print_barcode" key, inside a Bundle stored under
     * "bundle_key", so the caller reads it back the same way it sent it.
     */
    private void saveResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("print_barcode", records);
        intent.putExtra("bundle_key", bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_bar_code);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Only the save item produces a result. Every item, save included, still passes to the
        // base class handling.
        if (item.getItemId() == R.id.save) {
            saveResult();            
        }

        return super.onOptionsItemSelected(item);
    }

    class BarCodeListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list gives an empty ListView instead of an exception.
            return records != null ? records.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return records != null ? records.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final MMBarCodePrintRecord record = (MMBarCodePrintRecord) getItem(position);

            // Rows are recycled. A new row is inflated and its holder is stored as the view's tag,
            // while a reused row takes the holder from its tag. Every view state below must
            // therefore be set again on each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(SettingPrintBarCodeActivity.this)
                        .inflate(R.layout.list_item_bar_code, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvTitle.setText(record.getText());
            // Divider rules: split0 shows only on the first row, split1 on every row but the last,
            // and split2 only on the last row. With 3 rows, row 0 shows split0 and split1, row 1
            // shows split1, and row 2 shows split2. A single row shows split0 and split2.
            holder.vSplit0.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.vSplit1.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
            holder.vSplit2.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            // Only the exact string "1" gives the chosen drawable. "0", or any other value, gives
            // the unchosen one.
            holder.tvBarCode.setBackgroundResource(
                    record.getBarcode().equals("1")
                            ? R.drawable.label_choose
                            : R.drawable.label_unchoose
            );
            holder.tvQRCode.setBackgroundResource(
                    record.getQrcode().equals("1")
                    ? R.drawable.label_choose
                            : R.drawable.label_unchoose
            );

            // The listeners are set again on each bind, so a recycled row toggles the record of
            // its current position, not of an earlier one.
            holder.tvQRCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips "1" to "0" and any other value to "1".
                    record.setQrcode(
                            record.getQrcode().equals("1") ? "0" : "1"
                    );
                    updateRecord(position, record);
                }
            });

            holder.tvBarCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    record.setBarcode(
                            record.getBarcode().equals("1") ? "0" : "1"
                    );
                    updateRecord(position, record);
                }
            });
            return convertView;
        }

        class ViewHolder {

            @BindView(R.id.split0)
            View vSplit0;
            @BindView(R.id.split1)
            View vSplit1;
            @BindView(R.id.split2)
            View vSplit2;
            @BindView(R.id.title)
            TextView tvTitle;
            @BindView(R.id.qr_code)
            TextView tvQRCode;
            @BindView(R.id.bar_code)
            TextView tvBarCode;

            public ViewHolder(View convertView) {
                ButterKnife.bind(this, convertView);
            }
        }
        
        /**
         * The record is the same object taken from records, so removing it and adding it back
         * leaves the list's size and order unchanged. The refresh then redraws the backgrounds to
         * match the flipped flag. A position at or beyond getCount skips the list change but still
         * triggers the redraw.
         */
        protected void updateRecord(int position, MMBarCodePrintRecord record) {
            if (position < getCount()) {
                records.remove(position);
                records.add(position, record);
            }
            notifyDataSetChanged();
        }
    }

}
