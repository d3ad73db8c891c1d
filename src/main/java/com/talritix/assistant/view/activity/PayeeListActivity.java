/*
 * Shows a refreshable, searchable list of payees and ends with the chosen one as its result. The
 * search panel writes the typed text into the query field. Every load passes that text to the
 * request object: the first load starts at the end of onCreate, and later ones start on each
 * submitted search. Loaded payees go to the list adapter, whose row holders fill three text views
 * and set the row click that packs the result and closes the screen; a failed load shows the error
 * text instead.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.api.payment.ReceiverListContract;
import com.talritix.assistant.model.entity.vehicle.PayeeInfoList;
import com.talritix.assistant.payment.fare.PayeeListRequest;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.widget.common.SearchPanelView;

import java.util.ArrayList;

/**
 * Lists the saved payees (with a search box) and returns the picked one to the caller under
 * "default_bundle_key": payee_name, card_num, open_bank, telephone, id_num, bank_id, bank_branch.
 */
public class PayeeListActivity extends ListRefreshActivity implements ReceiverListContract.Callback2 {

    /**
     * Created in onCreate before any autoRefresh call, since loadData sends every request through
     * it.
     */
    private ReceiverListContract.View2 presenter;
    /**
     * Search text sent with every load; it starts empty, so the first load asks with an empty
     * query.
     */
    private String query = "";

    /**
     * Opened for a result: the caller gets RESULT_OK and the payee bundle only when a row is
     * tapped, while backing out gives the platform's RESULT_CANCELED with no data.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PayeeListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        initAppBar("选择收款人", true);
        presenter = new PayeeListRequest(this);

        final SearchPanelView searchPanel = new SearchPanelView(this, 2);
        addView(searchPanel, 1, 4);
        searchPanel.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
            @Override
            public boolean onQuerySubmit(String s) {
                // Submitting stores the text and at once starts a new load that uses it.
                query = s;
                autoRefresh();
                return true;
            }

            @Override
            public boolean onQueryChange(String s) {
                // Typing only stores the text, so no load runs until a submit or the next refresh,
                // and that load uses whatever was typed last.
                query = s;
                return false;
            }
        });
        autoRefresh();
    }

    @Override
    public void loadData(ArrayList<?> items, int count) {
        // The arguments are ignored; the whole list is asked for again with the current query, and
        // the answer arrives through onReceiverListLoaded or onReceiverListError.
        presenter.showReceiverList(query);
    }

    @Override
    public void onReceiverListLoaded(ArrayList<PayeeInfoList.PayeeInfo> payeeInfos) {
        setReplaceOnLoad(true);
        onDataLoaded(payeeInfos, false);
    }

    @Override
    public void onReceiverListError(String error) {
        // A failed load shows the message and ends the refresh with false instead of handing any
        // data to the list.
        showTips(error);
        finishRefresh(false);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int itemType) {
                return new ViewHolder(LayoutInflater.from(PayeeListActivity.this).inflate(R.layout.ass_list_item_payee, viewGroup, false));
            }
        };
    }

    class ViewHolder extends RefreshViewHolder {

        TextView tvName;
        TextView tvCardNum;
        TextView tvOpenBank;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_payee_name);
            tvCardNum = (TextView) itemView.findViewById(R.id.tv_payee_card_num);
            tvOpenBank = (TextView) itemView.findViewById(R.id.tv_payee_open_bank);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object data, int position, int count) {
            final PayeeInfoList.PayeeInfo payee = (PayeeInfoList.PayeeInfo) data;
            // Name and phone share one line, joined by two spaces, so receiver "A" with telephone
            // "123" shows as "A  123".
            tvName.setText(payee.receiver + "  " + payee.telephone);
            tvCardNum.setText(payee.cardNum);
            tvOpenBank.setText(payee.openBank);
            // A new listener replaces the old one on every bind, so a recycled row returns the
            // payee it shows now, held in the final local above.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("payee_name", payee.receiver);
                    bundle.putString("card_num", payee.cardNum);
                    bundle.putString("open_bank", payee.openBank);
                    bundle.putString("telephone", payee.telephone);
                    bundle.putString("id_num", payee.idNum);
                    bundle.putString("bank_id", payee.bankId);
                    bundle.putString("bank_branch", payee.bankBranch);
                    Intent intent = new Intent();
                    intent.putExtra("default_bundle_key", bundle);
                    // The result is set before finish, so the caller sees the choice as soon as
                    // this screen closes.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
}
