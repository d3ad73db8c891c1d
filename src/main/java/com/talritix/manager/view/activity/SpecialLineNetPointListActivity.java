/*
 * Lets the user pick one of a company's net points and hands it back to the calling screen as the
 * activity result. Callers open it through start, which passes the company ID in a nested bundle.
 * onCreate reads that ID, adds a header row for creating a point, and sets up a list presenter and
 * a delete presenter. The list reloads on every onResume and after each successful delete, loading
 * all points in one request with no paging. Rows offer edit, delete and select, and select ends
 * the activity with the chosen point.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.app.R;
import talritix.app.R2;

import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.manager.logisticsline2.LogisticsPointDelete;
import com.talritix.manager.logisticsline2.LogisticsPointQuery;
import com.talritix.manager.model.entity.point.NetPoint;
import com.talritix.manager.presenter.netpoint.NetPointListPresenter;
import com.talritix.manager.presenter.netpoint.NetPointRemovePresenter;

import java.util.ArrayList;

public class SpecialLineNetPointListActivity extends ListRefreshActivity implements LogisticsPointDelete.DeleteResultCallback, LogisticsPointQuery.QueryResultCallback {

    private LayoutInflater inflater;
    private NetPointListPresenter netPointPresenter;
    private NetPointRemovePresenter deletePresenter;

    private String companyId = "";

    /**
     * The ID is nested in a Bundle stored under the default_bundle_key extra, which onCreate reads
     * back with getBundle. The caller receives the chosen point with requestCode in its
     * onActivityResult.
     */
    public static void start(Activity activity, String companyId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("company_id", companyId);
        Intent intent = new Intent(activity, SpecialLineNetPointListActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        initAppBar("选择网点", true);
        // Replaces the empty default with the passed ID, or with null if the bundle has no
        // company_id.
        companyId = getBundle().getString("company_id");
        inflater = LayoutInflater.from(this);
        //headview
        View headView = inflater.inflate(R.layout.view_top_net_point_list, null);
        headView.findViewById(R.id.ll_create_net_point)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //新建网点
                        SpecialLineEditNetPointActivity.start(SpecialLineNetPointListActivity.this, companyId, null);
                    }
                });
        addView(headView, 1, 4);
        netPointPresenter = new NetPointListPresenter(this);
        deletePresenter = new NetPointRemovePresenter(this);
        // Pull-to-refresh is off, so loading is driven by autoRefresh in onResume and after
        // deletes.
        setRefreshEnable(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so points created or edited in the editor appear in
        // the list.
        autoRefresh();
    }

    @Override
    public void loadData(ArrayList<?> currentData, int currentPage) {
        // Requests every point of companyId at once; the paging arguments are not used.
        netPointPresenter.onFailure(companyId);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(inflater.inflate(R.layout.list_item_net_point, null));
            }
        };
    }

    class ViewHolder extends RefreshViewHolder {

        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.tv_edit_btn)
        TextView mTvEditBtn;
        @BindView(R2.id.tv_del_btn)
        TextView mTvDelBtn;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder refreshViewHolder, Object item, int position, int viewType) {
            final NetPoint netPoint = (NetPoint) item;
            // Province, city, district and address are joined with no separator.
            mTvTitle.setText(netPoint.province + netPoint.city + netPoint.district + netPoint.address);

            mTvEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //编辑点击事件
                    SpecialLineEditNetPointActivity.start(SpecialLineNetPointListActivity.this, companyId, netPoint);

                }
            });

            mTvDelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除网点
                    deletePresenter.onDeleted(netPoint.pointId);
                }
            });

            // Selecting a row returns the point under net_point with RESULT_OK and closes the
            // list.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("net_point", netPoint);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }


    @Override
    public void onError(String msg) {
        showTips(msg);
        // A failed load closes the screen as well as showing the message.
        finish();
    }

    @Override
    public void onSuccess(ArrayList<NetPoint> netPoints) {
        // false marks the list as complete, matching the single unpaged request.
        onDataLoaded(netPoints, false);
    }

    public void onDeleteError(String msg) {
        showTips(msg);
    }

    @Override
    public void onSuccess() {
        autoRefresh();
    }
}
