/*
 * Shows a grid of banks and returns the one the user taps to the activity that started it. start
 * launches it for a result. onCreate binds the views, creates the presenter and adapter, then
 * calls autoRefresh. onRefresh asks the presenter to load the list. The presenter reports back
 * through onError, whose response data is parsed into bankInfo and handed to the adapter, or
 * through onFailure with an error message. A tap on a real bank cell puts that bank's name into
 * the result and closes the screen.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.MMResponse;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.trade.BankList;
import com.talritix.assistant.trade.BankList.SuccessCallback;
import com.talritix.assistant.model.entity.account.BankListInfo;
import com.talritix.assistant.d.account.AccountDetailPresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.Collection;

public class AccountBankListActivity extends BaseRefreshActivity implements BankList.View {

    // view from R2
    @BindView(R2.id.gv_bank) GridView gvBank;

    /**
     * Declared as SuccessCallback but holds an AccountDetailPresenter built around this view;
     * calling its onSuccess is how a load is requested.
     */
    private SuccessCallback presenter;

    private BankAdapter adapter;
    /**
     * Null until onError runs. The click handler reads its bankList to turn a grid position back
     * into a bank name.
     */
    private BankListInfo bankInfo;

    /**
     * The caller gets the choice in onActivityResult for requestCode, as the String extra "bank"
     * with RESULT_OK. The bundle put under "default_bundle_key" is empty.
     */
    public static void start(Activity activity, int requestCode) {

        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, AccountBankListActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);

    }

    private void initView() {
        getBundle();

        // The presenter must exist before onRefresh can run; onCreate calls initView before
        // autoRefresh, which keeps that order.
        presenter = new AccountDetailPresenter(this);

        initAppBar("开户行", true);

        adapter = new BankAdapter(this);
        gvBank.setAdapter(adapter);
        gvBank.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                // Indexes bankInfo.bankList, not the adapter's list, so the padding cell added by
                // setItems is past the end of that list and a tap on it is ignored.
                if (position >= bankInfo.bankList.size()) {
                    return;
                }
                // The extra is the bank name string exactly as it appears in bankInfo.bankList.
                intent.putExtra("bank", bankInfo.bankList.get(position));
                // The result is set before finish so that it reaches the caller.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onError(MMResponse response) {

        // The list is loaded only once. After a response arrives here, the refresh ends with true
        // and pull-to-refresh is switched off, so the grid is not reloaded.
        bankInfo = BankListInfo.objectFromData(response.getData());
        adapter.setItems(bankInfo.bankList);
        finishRefresh(true);
        setRefreshEnable(false);
    }

    @Override
    public void onFailure(MMResponse response) {
        // Unlike onError, this path leaves refresh enabled and ends it with false, so another load
        // can still be started.
        showTips(response.getErrmsg());
        finishRefresh(false);
    }

    @Override
    public void onRefresh() {
        presenter.onSuccess();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after the layout is set and before initView, because initView
        // uses gvBank.
        setContentLayout(R.layout.ass_activity_account_banklist);
        ButterKnife.bind(this);
        initView();
        autoRefresh();
    }

    /**
     * Keeps its own list of bank names, padded to an even length. It renders each name as a label
     * and an icon chosen by the name.
     */
    class BankAdapter extends BaseAdapter {

        /**
         * Owned by the adapter. setItems copies names into it, so later changes to the caller's
         * collection do not show until setItems is called again.
         */
        private ArrayList<String> items = new ArrayList<>();
        private Context context;

        public BankAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the contents completely rather than appending. A null collection would make
         * addAll throw.
         */
        public void setItems(Collection<String> items) {

            this.items.clear();
            this.items.addAll(items);

            // pad to an even number of cells
            if (this.items.size() % 2 != 0) {
                // For example, 5 banks become 6 items, and the sixth is "". getView draws that
                // cell with its icon hidden, and the click handler ignores it.
                this.items.add("");
            }

            notifyDataSetChanged();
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
            // Each item's id is its position, because names are neither unique keys nor stable.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // A new cell is inflated only when there is no view to recycle. Its holder is stored
            // in the tag, so a reused view skips both inflation and the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ass_grid_item_bank, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvBank.setText(items.get(position));

            // Visibility is set in both branches because a recycled view may come from the blank
            // padding cell. Without the VISIBLE branch, a real bank drawn into that view would
            // have no icon.
            if (TextUtils.isEmpty(items.get(position))) {
                holder.ivBank.setVisibility(View.GONE);
            } else {
                holder.ivBank.setVisibility(View.VISIBLE);
            }

            // The exact name string picks the icon. Several spellings of the same bank share one
            // drawable. Any name that matches no case, including the "" padding cell, gets the
            // default icon.
            switch (items.get(position)) {
                case "招商银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_zhaoshang);
                    break;

                case "北京银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_beijing);
                    break;

                case "工商银行":
                case "中国工商银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_gongshang);
                    break;

                case "建设银行":
                case "中国建设银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_jianshe);
                    break;

                case "农业银行":
                case "中国农业银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_xingye);
                    break;

                case "平安银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_pinan);
                    break;

                case "中国银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_china);
                    break;

                case "兴业银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_xingye);
                    break;

                case "民生银行":
                case "中国民生银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_minsheng);
                    break;

                case "华夏银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_huaxia);
                    break;

                case "中信银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_zhongxin);
                    break;

                case "邮政储蓄":
                case "邮政储蓄银行":
                case "中国邮政储蓄银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_youzheng);
                    break;

                case "交通银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_jiaotong);
                    break;

                case "上海银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_shanghai);
                    break;

                case "光大银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_guangda);
                    break;

                case "广发银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_guangfa);
                    break;

                case "浦发银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_pufa);
                    break;

                case "恒丰银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_hengfeng);
                    break;

                case "渤海银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_bohai);
                    break;

                case "浙商银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_zheshang);
                    break;

                case "临商银行":
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_linshang);
                    break;

                default:
                    holder.ivBank.setImageResource(R.drawable.ass_icon_bank_default);
                    break;
            }

            return convertView;
        }

        class ViewHolder {

            /**
             * These views are filled in by the generated ViewHolder binding when the constructor
             * calls ButterKnife.bind.
             */
            @BindView(R2.id.tv_bank) TextView tvBank;
            @BindView(R2.id.iv_bank) ImageView ivBank;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
