/*
 * Lets the user edit a list of start and end route pairs passed in through the extras, then hands
 * the edited list back to the caller. initViews takes the "lines" list from the extras and shows
 * it through ListLineAdapter. The add button opens RedPacketsAddLineActivity with request code
 * 1103, and onActivityResult appends the pair that comes back. Each row's delete button posts
 * message 1 carrying the row position to the handler, which removes that entry. Save returns the
 * current list as the "lines" extra with RESULT_OK and finishes. Every add or remove calls
 * notifyDataSetChanged, so the list view redraws from the shared lines field.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.util.Analytics;
import talritix.manager.R;
import talritix.manager.R2;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsCreateTpl;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.widget.AutoHeightListView;

import java.util.ArrayList;

public class RedPacketsInputLineActivity extends BaseToolbarActivity {
    private final int mode = 1;
    /**
     * The adapter reads this field on every call rather than keeping its own copy, so initViews
     * can swap in the caller's list after the activity is built.
     */
    private ArrayList<MMRedPacketsCreateTpl.FromTo> lines = new ArrayList<>();

    /**
     * Rows map one to one onto entries of lines by index, and each item id is simply its position.
     */
    class ListLineAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return lines.size();
        }

        @Override
        public Object getItem(int i) {
            return lines.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            MMRedPacketsCreateTpl.FromTo item = (MMRedPacketsCreateTpl.FromTo) getItem(position);
            ViewHolder holder;
            // A recycled row already carries its ViewHolder as its tag, so view lookups happen
            // only when a row is first inflated.
            if (view == null) {
                view = LayoutInflater.from(RedPacketsInputLineActivity.this).inflate(R.layout.list_item_red_packets_input_line, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tvStartCity.setText(item.start);
            holder.tvEndCity.setText(item.end);
            // Row decoration depends on position. With three rows, row 0 shows split0 and line,
            // row 1 shows only line, and row 2 shows split2 with no line. A single row gets split0
            // and split2 and no line.
            holder.vSplit0.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.vSplit2.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            holder.vLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

            // The listener is replaced on every bind so the captured position always matches the
            // row this recycled view now shows.
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position travels in arg1 and arg2 is unused. The removal itself happens
                    // in the handler.
                    Message msg = handler.obtainMessage(1, position, 0);
                    handler.sendMessage(msg);
                }
            });

            return view;
        }

        class ViewHolder {

            @BindView(R2.id.start_city)
            TextView tvStartCity;
            @BindView(R2.id.end_city)
            TextView tvEndCity;
            @BindView(R2.id.delete)
            TextView tvDelete;
            @BindView(R2.id.line)
            View vLine;
            @BindView(R2.id.split0)
            View vSplit0;
            @BindView(R2.id.split2)
            View vSplit2;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }

    }

    @BindView(R2.id.add_line)
    LinearLayout llAddLine;
    @BindView(R2.id.point_list)
    AutoHeightListView lvPoints;
    private ListLineAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The red theme is set before super.onCreate and before the layout is inflated, so the
        // views pick it up.
        setTheme(R.style.AppTheme_Red);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packets_input_line);
        // bind has to follow setContentView so the ids can be found, and initViews comes after it
        // because it uses lvPoints.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 1103 matches the request code sent by addLine. Only a RESULT_OK reply is used; its
            // start and end strings become a new pair appended at the end of the list.
            case 1103:
                if (resultCode == RESULT_OK) {
                    String start = data.getStringExtra("start");
                    String end = data.getStringExtra("end");
                    MMRedPacketsCreateTpl.FromTo fromTo = new MMRedPacketsCreateTpl.FromTo();
                    fromTo.setStart(start);
                    fromTo.setEnd(end);
                    lines.add(fromTo);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R2.id.add_line)
    void addLine() {

        Analytics.trackEvent(this, "redp_m_008");

        Bundle bundle = new Bundle();
        // The caller's "startCity" extra is forwarded, or an empty string when it is absent,
        // inside a bundle under "bundle_key".
        bundle.putString("startCity", getExtras().getString("startCity", ""));
        startActivityForResult(new Intent(this, RedPacketsAddLineActivity.class).putExtra("bundle_key", bundle), 1103);
    }

    private void initViews() {
        setupToolbar("线路介绍", true);
        // This replaces the empty initial list, so the adapter created next shows the caller's
        // entries.
        lines = getExtras().getParcelableArrayList("lines");
        adapter = new ListLineAdapter();
        // The divider height is set to zero because the rows draw their own separators with the
        // line and split views.
        lvPoints.setDividerHeight(0);
        lvPoints.setAdapter(adapter);
    }

    @OnClick(R2.id.save)
    void save() {
        Analytics.trackEvent(this, "redp_m_009");
        Intent intent = new Intent();
        // The whole list goes back, including every add and delete, under the same "lines" key it
        // was read from.
        intent.putExtra("lines", lines);
        setResult(RESULT_OK, intent);
        finish();
    }


    // Message 1 removes the line at index arg1
    private final Handler handler = new Handler() {
        // Runs on the thread whose looper was current when the field was initialised, which is the
        // thread that built the activity. Only what value 1 acts; any other message is ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // remove(int) drops the entry at that index and shifts later entries down by
                    // one before the list redraws.
                    lines.remove(msg.arg1);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };
}
