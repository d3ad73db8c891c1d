/*
 * Shows a searchable list of route suggestions and returns the chosen route to the caller as an
 * activity result. Each change in the search panel stores the keyword and triggers a refresh.
 * loadData then asks the presenter for suggestions for the stored company id and keyword. The
 * presenter answers through onLineSugLoaded or onLineSugMessage, and both hand off to
 * onDataLoaded. Tapping a row converts its nodes into fee-info beans and finishes with them under
 * "route_list".
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.storage.SettingsStore;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.dispatch.LineSugApi;
import com.talritix.assistant.model.entity.pda.BscFeeInfoBean;
import com.talritix.assistant.model.entity.pda.LineSugInfo;
import com.talritix.assistant.presenter.batch.LineSugPresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.widget.common.SearchPanelView;

import java.util.ArrayList;

public class TruckLoadRouteSearchActivity extends ListRefreshActivity implements LineSugApi.Listener {

    private SearchPanelView searchPanel;
    /**
     * Current search text; starts empty, is reset to empty on close, and is sent with every
     * request.
     */
    private String keyword;

    private LineSugApi.Consumer presenter;
    private RefreshAdapter adapter;
    /**
     * Read once in initViews from settings, defaulting to the empty string when the setting is
     * absent.
     */
    private String companyId;

    public TruckLoadRouteSearchActivity() {
        this.keyword = "";
    }

    /**
     * The caller receives RESULT_OK with the "route_list" extra under requestCode only when a row
     * is tapped.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, TruckLoadRouteSearchActivity.class), requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews creates the presenter and reads companyId, so it must run before autoRefresh
        // starts a load that reaches loadData.
        initRecyclerView();
        initViews();
        setRefreshEnable(false);
        autoRefresh();
    }

    @Override
    public RefreshAdapter createAdapter() {
        // Kept in a field because row binding reads its data count to tell whether a row is the
        // last one.
        this.adapter = new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
                return new ViewHolder(LayoutInflater.from(TruckLoadRouteSearchActivity.this).inflate(R.layout.ass_list_item_truck_load_search_route, null));
            }
        };
        return adapter;
    }

    class ViewHolder extends RefreshViewHolder {

        @BindView(R2.id.ll_container)
        LinearLayout mLlContainer;
        @BindView(R2.id.line_margin)
        View mLineMargin;
        @BindView(R2.id.line)
        View mLine;
        @BindView(R2.id.tv_content)
        TextView mTvContent;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder refreshViewHolder, Object modelObject, int i, int payloadSize) {
            final LineSugInfo info = (LineSugInfo) modelObject;
            mTvTitle.setText(info.lineName);
            // Joins the node names with "-"; for example, nodes A, B and C show as "A-B-C", and an
            // empty node list shows empty text.
            String[] strings = new String[info.lineNodes.size()];
            for (int j = 0; j < info.lineNodes.size(); j++) {
                strings[j] = info.lineNodes.get(j).nodeName;
            }
            TextUtils.join("-", strings);
            mTvContent.setText(TextUtils.join("-", strings));
            // Only the last row, at position getDataCount() - 1, shows mLine; every other row
            // shows mLineMargin instead.
            if (i == adapter.getDataCount() - 1) {
                mLineMargin.setVisibility(View.GONE);
                mLine.setVisibility(View.VISIBLE);
            } else {
                mLineMargin.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind, so after a row is recycled the captured info
            // matches the item now shown.
            mLlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each node becomes one bean in route order, carrying the node's companyId and
                    // its nodeName as companyName.
                    ArrayList<BscFeeInfoBean> list = new ArrayList();
                    for (LineSugInfo.LineNodesBean bean : info.lineNodes) {
                        BscFeeInfoBean infoBean = new BscFeeInfoBean();
                        infoBean.companyId = bean.companyId;
                        infoBean.companyName = bean.nodeName;
                        list.add(infoBean);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("route_list", list);
                    TruckLoadRouteSearchActivity.this.setResult(Activity.RESULT_OK, intent);
                    TruckLoadRouteSearchActivity.this.finish();
                }
            });
        }
    }

    private void initViews() {
        this.initAppBar("选择线路", true);
        this.presenter = new LineSugPresenter(this);
        this.companyId = SettingsStore.getString("152e071200d0435c", "company_id_true", "", new int[0]);

        searchPanel = new SearchPanelView(this, 2);
        this.addView(searchPanel, 1, 4);
        searchPanel.startEditing();
        searchPanel.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
            @Override
            public boolean onQuerySubmit(String s) {
                // Submit is consumed with no extra action, since results already reload on each
                // text change.
                return true;
            }

            @Override
            public boolean onQueryChange(String s) {
                // Every text change replaces the keyword and reloads, so each keystroke issues a
                // new request.
                keyword = s;
                autoRefresh();
                return false;
            }
        });
        searchPanel.setOnCloseListener(new SearchPanelView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the panel clears the keyword and reloads with an empty search.
                keyword = "";
                autoRefresh();
                return false;
            }
        });
        searchPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TruckLoadRouteSearchActivity.this.searchPanel.startEditing();
            }
        });
        searchPanel.setHint("输入线路");
    }

    @Override
    public void loadData(ArrayList<?> objects, int fetch_mode) {
        presenter.onLineSugRequested(companyId, keyword);
    }

    @Override
    public void onLineSugMessage(String message) {
        // The message text is not shown; the load is completed with null data.
        onDataLoaded(null, false);
    }

    @Override
    public void onLineSugLoaded(ArrayList<LineSugInfo> data) {
        onDataLoaded(data, false);
    }
}
