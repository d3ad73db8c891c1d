package com.talritix.assistant.view.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.c.aa.MemberSuggest;
import com.talritix.assistant.api.waybill.ConsignorSuggest;
import com.talritix.assistant.model.entity.waybill.ConsignorBean;
import com.talritix.assistant.presenter.sug.ConsignorSuggestPresenter;
import com.talritix.assistant.presenter.waybill.ConsignorListPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;
import com.talritix.library.widget.common.SearchPanelView;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderSelectMemberActivity extends BaseActivity implements MemberSuggest.Result, ConsignorSuggest.Listener {

    @BindView(R2.id.llrv_list)
    LinearLayoutRecyclerView mLlrvList;
    @BindView(R2.id.spv_search)
    SearchPanelView mSpVSearch;

    private ConsignorSuggest.Callback memberPresenter;
    private MemberSuggest.Selection consignorPresenter;

    private String type = "";
    private List<ConsignorBean> consignors;
    private BaseListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_create_order_member_sug);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void onConsignorsLoaded(Object o) {
        consignors = (ArrayList<ConsignorBean>) o;

        if (consignors != null)
            adapter.setItems(consignors);
    }

    @Override
    public void onConsignorsError(String s) {
        showTips(s);
    }

    @Override
    public void onLoaded(Object o) {
        consignors = (ArrayList<ConsignorBean>) o;

        if (consignors != null)
            adapter.setItems(consignors);
    }

    @Override
    public void onMessage(String s) {
        showTips(s);
    }

    private void initViews() {
        type = getBundle().getString("type", "");

        memberPresenter = new ConsignorListPresenter(this);
        consignorPresenter = new ConsignorSuggestPresenter(this);

        adapter = new BaseListAdapter<ConsignorBean>(new ArrayList<ConsignorBean>(), R.layout.ass_list_item_create_order_member_sug) {

            @Override
            public BaseViewHolder<ConsignorBean> createViewHolder(ViewGroup viewGroup, View view, int i) {
                return new ViewHolder(view);
            }

        };
        mLlrvList.setAdapter(adapter);
        mLlrvList.addDivider(R.color.com_transparent, DisplayUtil.dp2px(this, 5.0F));

        mSpVSearch.setMode(2);
        mSpVSearch.startEditing();

        mSpVSearch.setOnCloseListener(new SearchPanelView.OnCloseListener() {
            @Override
            public boolean onClose() {
                finish();
                return false;
            }
        });

        mSpVSearch.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
            @Override
            public boolean onQuerySubmit(String query) {
                search(query);
                return false;
            }

            @Override
            public boolean onQueryChange(String newText) {
                search(newText);
                return false;
            }

            private void search(String input) {
                if (!TextUtils.isEmpty(input)) {
                    if (!TextUtils.isEmpty(type)) {
                        if (TextUtils.equals(type, "")) {
                            consignorPresenter.onSelected("1", input);
                        } else if (TextUtils.equals(type, "")) {
                            consignorPresenter.onSelected("2", input);
                        } else {
                            memberPresenter.onResult("", input, "8");
                        }
                    } else {
                        memberPresenter.onResult("", input, "8");
                    }
                }
            }
        });
    }

    public static void start(Activity activity, String type) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        intent.putExtra("default_bundle_key", bundle);

        intent.setClass(activity, CreateOrderSelectMemberActivity.class);
        activity.startActivity(intent);
    }

    class ViewHolder extends BaseViewHolder<ConsignorBean> {

        @BindView(R2.id.tv_member_id)
        TextView mTvMemberId;
        @BindView(R2.id.tv_card_id)
        TextView mTvCardId;
        @BindView(R2.id.tv_name)
        TextView mTvName;
        @BindView(R2.id.tv_bank)
        TextView mTvBank;
        @BindView(R2.id.ll_item)
        LinearLayout mLlitem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final ConsignorBean consignor, int pos) {
            mTvMemberId.setText(String.format("", consignor.memberCode));
            mTvName.setText(String.format("", consignor.accountHolder, consignor.accountHolderPhone));
            mTvCardId.setText(String.format("", consignor.payeeIdCard));
            mTvBank.setText(String.format("", consignor.bankName, consignor.bankCardNum));

            mLlitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals(type, "") || TextUtils.equals(type, "")) {
                        consignor.name = consignor.accountHolder;
                        consignor.telephone = consignor.accountHolderPhone;
                    }

                    RxBus.getDefault().post(consignor);
                    finish();
                }
            });
        }
    }
}
