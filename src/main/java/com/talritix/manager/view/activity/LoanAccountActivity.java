/*
 * Shows one list of loan bills, chosen by a type extra: "1" for bills not yet due and "2" for
 * bills already due. onCreate sets up the list, reads the type, titles the screen, creates one
 * presenter per type and starts a refresh. loadData then asks only the presenter that matches the
 * type. Either presenter reports back through the result callbacks here, which hand the bill list
 * to onDataLoaded, or on failure pass null and show the error text. Each row is drawn by the inner
 * VH, and tapping a row opens LoanBillActivity for that bill.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.base.R;
import talritix.base.R2;

import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.manager.loan.ArrivedBillContract;
import com.talritix.manager.loan.UnarrivedBillContract;
import com.talritix.manager.model.entity.loan.MMAccount;
import com.talritix.manager.model.entity.loan.MMAccountList;
import com.talritix.manager.presenter.credit.ArrivedBillPresenter;
import com.talritix.manager.presenter.credit.UnArrivedBillPresenter;

import java.util.ArrayList;

public class LoanAccountActivity extends ListRefreshActivity implements ArrivedBillContract.ResultListener, UnarrivedBillContract.ResultListener {
    private ArrivedBillContract.CompleteListener settledPresenter;
    private UnarrivedBillContract.CompleteListener unsettledPresenter;
    public static String TYPE_UNSETTLED = "1";//未到期
    public static String TYPE_SETTLED = "2"; //已到期

    private String type;

    /**
     * Starts this screen with the type stored under the "type" extra. Pass TYPE_UNSETTLED or
     * TYPE_SETTLED, because any other value gives an untitled screen whose loadData calls no
     * presenter.
     */
    public static void start(Activity context, String type){
        Intent intent = new Intent();
        intent.putExtra("type" ,type);
        intent.setClass(context , LoanAccountActivity.class);
        context.startActivity(intent);
    }

    private void readTypeFromIntent() {
        type = getIntent().getStringExtra("type");
        // A null or empty extra shows a parameter-error tip and finishes the activity. finish()
        // does not return from onCreate, so the steps after this call still run with type left
        // empty.
        if(TextUtils.isEmpty(type)){
            showTips("参数错误");
            finish();
        }
    }

    private RefreshAdapter adapter;
    @Override
    public void onAccountListSuccess(MMAccountList list) {
        onDataLoaded(list.allBill , false);
    }

    @Override
    public void onAccountListFailure(String errorInfo) {
        onDataLoaded(null , false);
        showTips(errorInfo);
    }

    /**
     * Ignores items and id and only triggers the presenter matching type. The result arrives later
     * through one of the success or failure callbacks.
     */
    @Override
    public void loadData(ArrayList<?> items, int id) {
        if(TextUtils.equals(TYPE_UNSETTLED , type)){
            unsettledPresenter.onComplete();
        }else if(TextUtils.equals(TYPE_SETTLED , type)){
            settledPresenter.onComplete();
        }
    }

    @Override
    public RefreshAdapter createAdapter() {
        // Every row, whatever its item type, is inflated from list_item_loan_account and wrapped
        // in a VH.
        adapter = new RefreshAdapter(this) {

            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int type) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_loan_account, parent, false);
                return new VH(view);
            }
        };
        return adapter;
    }


    @Override
    public void onSuccess(MMAccountList list) {
        onDataLoaded(list.allBill , false);
    }

    @Override
    public void onFailure(String errorInfo) {
        onDataLoaded(null , false);
        showTips(errorInfo);
    }

    public class VH extends RefreshViewHolder{
        /**
         * Set by bindItem and read by item(), so a click opens the bill last bound to this row.
         */
        MMAccount bill;
        @BindView(R2.id.billName)
        TextView billName;
        @BindView(R2.id.account)
        TextView account;
        @BindView(R2.id.capital_interest)
        TextView capitalInterest;
        @BindView(R2.id.date)
        TextView date;
        @BindView(R2.id.state)
        TextView state;

        @Override
        public void bindItem(RefreshViewHolder data, Object object, int position, int itemType) {
            bill = (MMAccount) object;
            account.setText(bill.amount);
            // Builds one line from principal and interest. For example, principal "1000" and
            // interest "12.5" give "本金：1000元    利息：12.5元".
            capitalInterest.setText("本金："+bill.principal+"元    利息："+bill.getInterest()+"元");
            billName.setText(bill.billName);
            date.setText(bill.validDateRange);
            state.setText(bill.settleStatusDesc);
            // Only the exact status text 已结清 gets colorStatusSuccess. Every other status,
            // including null, gets color_fd9449.
            if(TextUtils.equals("已结清" , bill.settleStatusDesc)){
                state.setTextColor(LoanAccountActivity.this.getResources().getColor(R.color.colorStatusSuccess));
            }else {
                state.setTextColor(LoanAccountActivity.this.getResources().getColor(R.color.color_fd9449));
            }
        }

        public VH(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields and wires @OnClick through
            // LoanAccountActivity$VH_ViewBinding. The annotations use R2 ids, while that binding
            // looks up views by R ids.
            ButterKnife.bind(this , itemView);
        }
        @OnClick(R2.id.ll_item)
        void item(){
            LoanBillActivity.start(LoanAccountActivity.this , bill.id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        setRefreshEnable(false);
        readTypeFromIntent();
        if(TextUtils.equals(TYPE_UNSETTLED , type)){
            initAppBar("未到期账单" , true);
        }else if(TextUtils.equals(TYPE_SETTLED , type)){
            initAppBar("已到期账单" , true);
        }
        ButterKnife.bind(this);

        // Both presenters are created before autoRefresh(), so loadData finds the one it needs,
        // although it only ever calls one of them for a given type.
        settledPresenter = new ArrivedBillPresenter(this);
        unsettledPresenter = new UnArrivedBillPresenter(this);
        autoRefresh();
    }

}
