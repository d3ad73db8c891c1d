/*
 * Shows loan contracts as an expandable list. Each group is one MMLoanElectronicProtocol titled by
 * its provider, and each child is one of its contracts titled by its type. The presenter delivers
 * the list through onSuccess, which replaces the activity's protocols field and notifies the inner
 * adapter; because the adapter reads that field directly, the replacement plus the notify is all a
 * refresh needs. Tapping a child opens its document in BrowserActivity, and onRetry asks the
 * presenter to load again.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.loan.ContractListContract;
import com.talritix.manager.model.entity.loan.MMLoanElectronicProtocol;
import com.talritix.manager.presenter.credit.ContractListPresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.widget.preview.AutoHeightExpandableListView;

import java.util.ArrayList;

public class LoanElectronicProtocolActivity extends RefreshActivity implements ContractListContract.ResultListener {

    @BindView(R.id.elv_list)
    AutoHeightExpandableListView elvList;
    private ContractListContract.CompleteListener presenter;
    private ArrayList<MMLoanElectronicProtocol> protocols = new ArrayList<>();
    private ExpandableListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The layout is added into the base activity's container before binding, since ButterKnife
        // can only find views that are already part of this activity's window.
        addView(inflater.inflate(R.layout.activity_loan_electronic_protocol, null));
        ButterKnife.bind(this);
        initView();
        stopRefresh();
    }

    private void initView() {
        setupToolbar("电子协议", true);
        presenter = new ContractListPresenter(this, this);
        adapter = new ExpandableListViewAdapter();
        elvList.setAdapter(adapter);
        // Hiding the default group indicator leaves ivIcon in each group row as the only expand
        // marker.
        elvList.setGroupIndicator(null);
        elvList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Looks up the contract by position in the current list, so positions must match
                // the list the adapter last reported.
                MMLoanElectronicProtocol.Contract contract = protocols.get(groupPosition).contractList.get(childPosition);
                // The type is appended as a show_title parameter with '&', which assumes showUrl
                // already carries a query string. For example, "page?id=7" with type "Loan"
                // becomes "page?id=7&show_title=Loan".
                BrowserActivity.start(LoanElectronicProtocolActivity.this,
                        contract.showUrl + "&show_title=" + contract.type);
                // Returning true marks the click as handled, so the list does no default
                // processing.
                return true;
            }
        });
    }

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, LoanElectronicProtocolActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(String msg) {
        showToast(msg);
        showResult(false, false);
    }

    @Override
    public void onSuccess(ArrayList<MMLoanElectronicProtocol> protocols) {
        // A null list is kept as an empty list, so getGroupCount never reads a null list.
        this.protocols = protocols != null ? protocols : new ArrayList<MMLoanElectronicProtocol>();
        adapter.notifyDataSetChanged();
        Log.i("yyy", String.valueOf(protocols));
        showResult(true, true);
    }

    @Override
    public void onRetry() {
        presenter.onComplete();
    }
    /**
     * Adapter over the outer activity's protocols field. Group and child ids are their positions,
     * which matches hasStableIds returning false.
     */
    public class ExpandableListViewAdapter extends BaseExpandableListAdapter {
        /**
         * getContract and getProtocol are the typed accessors that getChild and getGroup return
         * through.
         */
        public MMLoanElectronicProtocol.Contract getContract(int groupPosition, int childPosition) {
            return protocols.get(groupPosition).contractList.get(childPosition);
        }

        public MMLoanElectronicProtocol getProtocol(int groupPosition) {
            return protocols.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getContract(groupPosition, childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            MMLoanElectronicProtocol.Contract contract = protocols.get(groupPosition).contractList.get(childPosition);
            ChildViewHolder holder;
            // Rows are recycled: a new row gets a holder stored as its tag, and a reused
            // convertView hands back the holder set when it was first inflated.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.list_item_electronic_protocol_child, null);
                holder = new ChildViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }
            holder.tvTitle.setText(contract.type);
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group whose contractList is null reports zero children, so the list never asks
            // getChildView for that group.
            return (protocols != null && protocols.get(groupPosition).contractList != null) ? protocols.get(groupPosition).contractList.size() : 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getProtocol(groupPosition);
        }

        @Override
        public int getGroupCount() {

            return protocols.size();

        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            MMLoanElectronicProtocol protocol = protocols.get(groupPosition);
            ParentViewHolder holder;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.list_item_electronic_protocol_parent, null);
                holder = new ParentViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ParentViewHolder) convertView.getTag();
            }
            holder.tvTitle.setText(protocol.provider);

            // The arrow image follows the expansion state and is set on every bind, because
            // recycled rows still carry the previous group's image.
            if (isExpanded) {
                holder.ivIcon.setBackgroundResource(R.drawable.top);
            } else {
                holder.ivIcon.setBackgroundResource(R.drawable.bottom);
            }
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable, or the child click listener set in initView would not
            // fire.
            return true;
        }

        /**
         * Holds the group row's views, which ButterKnife fills from the row passed in.
         */
        public class ParentViewHolder {
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.iv_icon)
            ImageView ivIcon;

            public ParentViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }

        public class ChildViewHolder {
            @BindView(R.id.tv_title)
            TextView tvTitle;

            public ChildViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
