/*
 * Shows a searchable list of payees for one truck and returns the payee the user taps to the
 * screen that opened it. start packs the company and truck ids into a bundle, and onCreate reads
 * them back, falling back to a stored company id. onCreate then builds the presenter and the
 * search panel and triggers the first refresh. Search panel events go through a Handler on the
 * main thread, and the presenter answers through onPayeeSuggestions or onPayeeMessage. A row click
 * sets RESULT_OK with the chosen model and finishes.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.dispatch.TruckPayeeSugApi;
import com.talritix.assistant.model.entity.pda.TruckPayeeSugModel;
import com.talritix.assistant.presenter.batch.TruckPayeePresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.widget.common.SearchPanelView;

import assistant.common.storage.SettingsStore;

import java.util.ArrayList;

public class TruckPayeeSugActivity extends ListRefreshActivity implements TruckPayeeSugApi.Listener {

    private String companyId;
    private String truckId;
    private String query;
    private TruckPayeeSugApi.Consumer presenter;
    private SearchPanelView searchPanel;
    /**
     * Handler message codes: MSG_SEARCH asks the presenter for the text in msg.obj, and MSG_RELOAD
     * resets the list and refreshes it.
     */
    private final int MSG_SEARCH = 1;

    private final int MSG_RELOAD = 2;

    /**
     * The Handler is created while the activity is built on the UI thread, so the list and the
     * presenter calls below run on that thread.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_SEARCH:{
                    // Storing the text again keeps query the same for a later loadData call.
                    query = (String) msg.obj;

                    presenter.onPayeeRequested(companyId,query,truckId);

                }break;

                case MSG_RELOAD: {
                    // Replace mode is turned on and an empty result is reported before
                    // autoRefresh, so the rows of the old query are not mixed with the new ones.
                    setReplaceOnLoad(true);
                    onDataLoaded(null,false,new int[0]);
                    autoRefresh();
                    break;
                }

                default:
                    break;
            }

        }
    };


    /**
     * The caller gets the chosen payee in its onActivityResult, under requestCode and the extra
     * "truck_payee".
     */
    public static void start(Activity activity,String companyId,String truckId,int requestCode){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("companyId",companyId);
        bundle.putString("truckId",truckId);
        intent.putExtra("default_bundle_key",bundle);
        intent.setClass(activity, TruckPayeeSugActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public void onPayeeMessage(String s) {
        // Error path: shows the presenter's text and ends the refresh as failed.
        showTips(s);
        finishRefresh(false);
    }

    @Override
    public void onPayeeSuggestions(ArrayList<TruckPayeeSugModel> payees) {
        onDataLoaded(payees,false);
    }

    @Override
    public void loadData(ArrayList<?> items, int position) {
        // items and position are ignored, so every load repeats the same request for the current
        // query, which is null until the panel reports text.
        presenter.onPayeeRequested(companyId, query, truckId);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int itemType) {
                // The row is inflated without a parent ViewGroup.
                return new ViewHolder(LayoutInflater.from(TruckPayeeSugActivity.this).inflate(R.layout.ass_list_item_truck_payee_sug,null));
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setClipToPadding(true);
        setPaddingTop(20);

        initRecyclerView();

        Bundle bundle = getBundle();
        truckId = bundle.getString("truckId");
        companyId = bundle.getString("companyId");

        // A missing or empty company id falls back to the value stored in settings.
        if(TextUtils.isEmpty(companyId)){
            companyId = SettingsStore.getString("152e071200d0435c", "company_id_true","");
        }

        // The presenter must exist before the search listeners or autoRefresh can fire, since both
        // call it.
        presenter = new TruckPayeePresenter(this);

        initAppBar("选择收款人",true);

        searchPanel = new SearchPanelView(this, 2);
        addView(searchPanel, 1, 4);
        searchPanel.startEditing();
        searchPanel.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
            @Override
            public boolean onQuerySubmit(String s) {
                query = s;
                handler.sendEmptyMessage(MSG_RELOAD);
                // The keyboard is hidden only when the submitted text is non-empty, so an empty
                // submit reloads with the keyboard still up.
                if (!TextUtils.isEmpty(s)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(searchPanel.getWindowToken(), 0);
                }
                return true;
            }

            @Override
            public boolean onQueryChange(String s) {
                query = s;
                // Each keystroke sends a search message at once, with no delay, carrying the
                // current text.
                Message msg = handler.obtainMessage(MSG_SEARCH, s);
                handler.sendMessage(msg);
                return false;
            }
        });
        searchPanel.setOnCloseListener(new SearchPanelView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the panel resets the filter so the reload asks for all payees with an
                // empty query.
                if (! TextUtils.isEmpty(query)) {
                    query = "";
                }

                handler.sendEmptyMessage(MSG_RELOAD);

                return false;
            }
        });
        searchPanel.startEditing();
        searchPanel.setHint("请录入收款人信息");

        // First load; it runs with query still null.
        autoRefresh();

    }

    class ViewHolder extends RefreshViewHolder{

        //卡号
        @BindView(R2.id.tv_bank_num)
        TextView mTvBankNum;

        //开户行
        @BindView(R2.id.tv_bank)
        TextView mTvBank;

        //身份证号
        @BindView(R2.id.tv_id_num)
        TextView mTvIdNum;

        //收款人姓名
        @BindView(R2.id.tv_person)
        TextView mTvPerson;

        @BindView(R2.id.ll_container)
        LinearLayout mLlContainer;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder finalHolder, Object object, int pos,int viewType) {

            // The adapter must hold only TruckPayeeSugModel items, or this cast throws.
            final TruckPayeeSugModel payee = (TruckPayeeSugModel) object;

            mTvPerson.setText(payee.trPayeeName);
            mTvIdNum.setText(payee.trPayeeIdCard);
            // The bank and phone are joined by two spaces, for example "BankA" and "555" become
            // "BankA  555".
            mTvBank.setText(String.format("%s  %s",payee.trPayeeOpenBank,payee.trPayeeOpenPhone));
            mTvBankNum.setText(payee.trPayeeBankCardNum);

            mLlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The model is handed back as an extra, so the caller's onActivityResult reads
                    // it from "truck_payee".
                    intent.putExtra("truck_payee",payee);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        }
    }
}
