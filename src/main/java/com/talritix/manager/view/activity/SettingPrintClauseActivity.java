/*
 * Edits waybill print terms: a free-text clause limited to maxLength characters, plus a list of
 * on/off switches, both taken from an MMOrderPrintCfg passed in under "cfg". initView reads the
 * config, attaches PrintClauseAdapter over the config's switch list and fills the text box, while
 * a TextWatcher keeps a character-count notice up to date. Switch taps change switchStates in
 * place. saveClause writes the text and the list back into the same config object and returns it
 * under "bundle_key", but refuses when the text is too long.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.entity.print.MMOrderPrintCfg;
import com.talritix.manager.model.entity.print.MMOrderPrintSwitchState;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.widget.AutoHeightListView;

import talritix.manager.R;

import java.util.ArrayList;

/**
 * 运单打印条款设置
 */
public class SettingPrintClauseActivity extends BaseToolbarActivity {

    @BindView(R.id.clauseInput)
    EditText mClauseEdit;

    @BindView(R.id.inputNotice)
    TextView mInputNoticeText;

    @BindView(R.id.list_view)
    AutoHeightListView lvConfig;

    /**
     * The live notice and the save check share this character limit.
     */
    private final int maxLength = 500;
    private MMOrderPrintCfg config;
    private PrintClauseAdapter adapter;

    /**
     * This is the same list object the config holds, so changes made in place are also visible
     * through config.
     */
    private ArrayList<MMOrderPrintSwitchState>  switchStates;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_print_clause);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        config = (MMOrderPrintCfg) getExtras().getSerializable("cfg");
        switchStates = config.getTermPrintConfigList();
        adapter = new PrintClauseAdapter();
        lvConfig.setDividerHeight(0);
        lvConfig.setAdapter(adapter);

        setupToolbar(getString(R.string.print_waybill_clause), true);
        // The watcher is attached before setText, so loading the initial text also updates the
        // notice. In the other order the notice would stay empty until the first edit.
        mClauseEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                updateNotice(s.toString());
            }
        });
        mClauseEdit.setText(config.getTermSheet());
    }

    /**
     * Builds the notice from the current length and the limit. The colour is green while the
     * length is at most maxLength and red once it is over. For example, 500 characters stays green
     * and 501 turns red.
     */
    private void updateNotice(String value) {
        int length = value.length();
        String text = "\u5df2\u586b\u5199" + String.valueOf(length) + "\u4e2a\u5b57\uff0c\u9650\u5236" + String.valueOf(maxLength) + "\u5b57";
        mInputNoticeText.setText(text);

        if (length <= maxLength) {
            mInputNoticeText.setTextColor(getResources().getColor(R.color.green));
        } else {
            mInputNoticeText.setTextColor(getResources().getColor(R.color.red));
        }
    }

    private void saveClause() {
        // Uses the same bound as the notice: exactly 500 characters saves, while 501 shows a
        // message dialog and keeps the screen open with nothing returned.
        if (mClauseEdit.getText().toString().length() > maxLength) {
            DialogHelper.createMessageDialog(SettingPrintClauseActivity.this,
                    "\u5b57\u6570\u8d85\u8fc7" + maxLength + "\u4e2a\u5b57\uff0c\u65e0\u6cd5\u4fdd\u5b58!").show();
        } else {
            Intent intent = new Intent();
            config.setTermSheet(mClauseEdit.getText().toString());
            config.setTermPrintConfigList(switchStates);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cfg", config);
            intent.putExtra("bundle_key", bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This screen inflates its save menu itself, which is where the R.id.save item handled
        // below comes from.
        getMenuInflater().inflate(R.menu.print_clause_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        if (item.getItemId() == R.id.save) {
            saveClause();
        }
        
        return super.onOptionsItemSelected(item);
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
        @BindView(R.id.print_term)
        TextView tvPrintTerm;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
    
    class PrintClauseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return switchStates.size();
        }

        @Override
        public Object getItem(int position) {
            return switchStates.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final MMOrderPrintSwitchState switchState = (MMOrderPrintSwitchState) getItem(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(SettingPrintClauseActivity.this)
                        .inflate(R.layout.list_item_print_clause, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Divider rules: split0 shows only on the first row, split1 on all rows but the last,
            // and split2 only on the last row. A single row shows split0 and split2.
            holder.vSplit0.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.vSplit1.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
            holder.vSplit2.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            holder.tvTitle.setText(switchState.getText());
            // Only "1" gives the chosen drawable. Any other string shows the row as unchosen.
            holder.tvPrintTerm.setBackgroundResource(
                    switchState.getCheck().equals("1") ?
                            R.drawable.label_choose : R.drawable.label_unchoose
            );

            holder.tvPrintTerm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips "1" to "0" and anything else to "1". The set call stores the same
                    // object back, and the redraw then updates the drawable.
                    switchState.setCheck(
                            switchState.getCheck().equals("1") ? "0" : "1"
                    );
                    switchStates.set(position, switchState);
                    adapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }
}
