/*
 * Shows the card report: a tree of nodes in mLvCompany plus two groups of summary text fields for
 * the selected node. onRefresh sends two requests through ReportPresenter for the stored company
 * id, "app_tr_card_detail" for the tree and "app_tr_card" for the figures. Every response returns
 * through onStart, which tells them apart by the request's "tab" field. Detail replies build the
 * root on first load and later add lazily fetched children, while summary replies fill the text
 * fields. cardType, persisted in SettingsStore as "0" or "1", toggles between the full layout and
 * a count-only mode.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.report.ReportApi;
import com.talritix.assistant.model.entity.report.BIReportBean;
import com.talritix.assistant.model.entity.report.BIReportCardBean;
import com.talritix.assistant.presenter.report.ReportPresenter;
import com.talritix.assistant.view.adapter.BIReportCardAdapter;
import com.talritix.library.app.refresh.BaseRefreshFragment;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.common.AutoHeightListView;

import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BIReportCardFragment extends BaseRefreshFragment implements ReportApi.Listener {
    /**********************************View******************************************/
    @BindView(R2.id.tv_b_count)
    TextView tvBCount;
    @BindView(R2.id.tv_b_n)
    TextView tvBN;
    @BindView(R2.id.tv_b_weight)
    TextView tvBWeight;
    @BindView(R2.id.tv_b_volume)
    TextView tvBVolume;
    @BindView(R2.id.tv_b_tr_trans_f_total)
    TextView tvBTrTransFTotal;
    @BindView(R2.id.tv_m_b_count)
    TextView tvMBCount;
    @BindView(R2.id.tv_m_b_n)
    TextView tvMBN;
    @BindView(R2.id.tv_m_b_weight)
    TextView tvMBWeight;
    @BindView(R2.id.tv_m_b_volume)
    TextView tvMBVolume;
    @BindView(R2.id.tv_m_b_tr_trans_f_total)
    TextView tvMBTrTransFTotal;
    @BindView(R2.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R2.id.tv_o_n)
    TextView tvON;
    @BindView(R2.id.tv_o_weight)
    TextView tvOWeight;
    @BindView(R2.id.tv_o_volume)
    TextView tvOVolume;
    @BindView(R2.id.tv_o_actual_price)
    TextView tvOActualPrice;
    @BindView(R2.id.tv_o_total_price)
    TextView tvOTotalPrice;
    @BindView(R2.id.tv_m_order_num)
    TextView tvMOrderNum;
    @BindView(R2.id.tv_m_o_n)
    TextView tvMON;
    @BindView(R2.id.tv_m_o_weight)
    TextView tvMOWeight;
    @BindView(R2.id.tv_m_o_volume)
    TextView tvMOVolume;
    @BindView(R2.id.tv_m_o_actual_price)
    TextView tvMOActualPrice;
    @BindView(R2.id.tv_m_o_total_price)
    TextView tvMOTotalPrice;
    @BindView(R2.id.tv_switch)
    TextView tvSwitch;
    @BindView(R2.id.lv_company)
    AutoHeightListView mLvCompany;
    @BindView(R2.id.space_card_line)
    View spaceCardLine;
    @BindView(R2.id.ll_card_right)
    LinearLayout llCardRight;
    /***********************************Logic*****************************************/
    private ReportApi.Callback presenter;
    /**
     * Holds the most recent parsed response of either request; bindCardData reads it right after
     * an app_tr_card reply sets it.
     */
    private BIReportCardBean cardData;
    private BIReportCardAdapter adapter;
    private String reportKey = "";
    private String companyId = "";
    /**
     * "0" shows the right-hand column and lets row taps reload figures; "1" hides the column and
     * puts the adapter in count mode.
     */
    private String cardType = "0";//报表类型
    /**
     * Backing list shared with the adapter; onRefresh clears it, and the first detail reply adds
     * the root node.
     */
    private List<BIReportCardBean> cards = new ArrayList<>();//网点数据
    /**
     * True until the first detail reply after a refresh arrives; it decides whether that reply
     * builds the root or adds children.
     */
    private boolean firstLoad = true;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setContentLayout(R.layout.ass_fragment_bi_report_card);
        ButterKnife.bind(this, view);
        // initViews needs the bound views, and bindListeners needs the adapter created in
        // initViews, so this order is required.
        initViews();
        bindListeners();

        autoRefresh();
        return view;
    }


    @Override
    public void onRefresh() {
        // Resetting firstLoad and clearing cards makes the next detail reply rebuild the tree from
        // the root instead of appending children.
        firstLoad = true;
        cards.clear();
        // Both requests use companyId, so a refresh returns the figures to the top node even if
        // another row was selected.
        presenter.onReportReady("app_tr_card_detail", companyId);
        presenter.onReportReady("app_tr_card", companyId);
    }

    private void bindListeners() {
        tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch writes the new mode to SettingsStore and reads it back, so cardType
                // matches what is stored and the choice persists for the next time the fragment is
                // created.
                if (TextUtils.equals(cardType, "0")) {
                    spaceCardLine.setVisibility(View.GONE);
                    llCardRight.setVisibility(View.GONE);
                    adapter.setCountMode(true);
                    SettingsStore.putString("152e071200d0435c", "ass_report_card_type", "1", new int[]{});
                    cardType = SettingsStore.getString("152e071200d0435c", "ass_report_card_type", "0", new int[]{});
                } else {
                    spaceCardLine.setVisibility(View.VISIBLE);
                    llCardRight.setVisibility(View.VISIBLE);
                    adapter.setCountMode(false);
                    SettingsStore.putString("152e071200d0435c", "ass_report_card_type", "0", new int[]{});
                    cardType = SettingsStore.getString("152e071200d0435c", "ass_report_card_type", "0", new int[]{});
                }
            }
        });
        mLvCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only in mode "0" does a tap check the row and load the figures for that node's
                // id; in count mode taps do nothing.
                if (TextUtils.equals(cardType, "0")) {
                    showProgressDialog("");
                    adapter.checkItem(position);
                    BIReportCardBean bean = (BIReportCardBean) adapter.getItem(position);
                    presenter.onReportReady("app_tr_card", bean.getId());
                }
            }
        });
    }

    private void initViews() {
        presenter = new ReportPresenter(this);
        // The company id read from SettingsStore is the root id for both refresh requests.
        companyId = SettingsStore.get("152e071200d0435c", "5359ddd2099fd5c2");
        adapter = new BIReportCardAdapter(getActivity(), cards, new BIReportCardAdapter.OnDisclosureClickListener() {
            @Override
            public void onDisclosureClick(int position) {
                // A node with hasChild "1" either toggles locally when its children are already
                // loaded (isAdd) or fetches them with an app_tr_card_detail request. That
                // request's reply is handled by the non-first branch of onStart.
                BIReportCardBean bean = (BIReportCardBean) adapter.getItem(position);
                if (TextUtils.equals(bean.getHasChild(), "1")) {
                    if (bean.isAdd) {
                        if (bean.isExpand) {
                            adapter.collapseNode(bean.getId());
                        } else {
                            adapter.expandNode(bean.getId());
                        }
                    } else {
                        showProgressDialog("");
                        presenter.onReportReady("app_tr_card_detail", bean.getId());
                    }

                }
            }
        });
        mLvCompany.setAdapter(adapter);
        // Restores the saved mode, defaulting to "0", and sets the visibility and adapter mode to
        // match, as the switch handler does.
        cardType = SettingsStore.getString("152e071200d0435c", "ass_report_card_type", "0", new int[]{});
        if (TextUtils.equals(cardType, "0")) {
            spaceCardLine.setVisibility(View.VISIBLE);
            llCardRight.setVisibility(View.VISIBLE);
            adapter.setCountMode(false);
        } else {
            spaceCardLine.setVisibility(View.GONE);
            llCardRight.setVisibility(View.GONE);
            adapter.setCountMode(true);
        }
    }

    private void bindCardData() {
        // Fills both groups from cardData: plain and M-prefixed fields show counts as whole
        // numbers, and weight, volume and charges through NumberFormatUtil.formatTwoDecimals, with
        // units of vehicles, pieces, tonnes, cubic metres and yuan.
        tvBCount.setText("发车量：" + Integer.valueOf(cardData.getBCount()) + "车");
        tvBN.setText("件数：" + Integer.valueOf(cardData.getBN()) + "件");
        tvBWeight.setText("重量：" + NumberFormatUtil.formatTwoDecimals(cardData.getBWeight()) + "吨");
        tvBVolume.setText("体积：" + NumberFormatUtil.formatTwoDecimals(cardData.getBVolume()) + "方");
        tvBTrTransFTotal.setText("车费：" + NumberFormatUtil.formatTwoDecimals(cardData.getBTrTransFTotal()) + "元");
        tvMBCount.setText("发车量：" + Integer.valueOf(cardData.getMBCount()) + "车");
        tvMBN.setText("件数：" + Integer.valueOf(cardData.getMBN()) + "件");
        tvMBWeight.setText("重量：" + NumberFormatUtil.formatTwoDecimals(cardData.getMBWeight()) + "吨");
        tvMBVolume.setText("体积：" + NumberFormatUtil.formatTwoDecimals(cardData.getMBVolume()) + "方");
        tvMBTrTransFTotal.setText("车费：" + NumberFormatUtil.formatTwoDecimals(cardData.getMBTrTransFTotal()) + "元");
        tvOrderNum.setText("开单量：" + Integer.valueOf(cardData.getOrderNum()) + "单");
        tvON.setText("件数：" + Integer.valueOf(cardData.getON()) + "件");
        tvOWeight.setText("重量：" + NumberFormatUtil.formatTwoDecimals(cardData.getOWeight()) + "吨");
        tvOVolume.setText("体积：" + NumberFormatUtil.formatTwoDecimals(cardData.getOVolume()) + "方");
        tvOActualPrice.setText("实际运费：" + NumberFormatUtil.formatTwoDecimals(cardData.getOActualPrice()) + "元");
        tvOTotalPrice.setText("合计运费：" + NumberFormatUtil.formatTwoDecimals(cardData.getOTotalPrice()) + "元");
        tvMOrderNum.setText("开单量：" + Integer.valueOf(cardData.getMOrderNum()) + "单");
        tvMON.setText("件数：" + Integer.valueOf(cardData.getMON()) + "件");
        tvMOWeight.setText("重量：" + NumberFormatUtil.formatTwoDecimals(cardData.getMOWeight()) + "吨");
        tvMOVolume.setText("体积：" + NumberFormatUtil.formatTwoDecimals(cardData.getMOVolume()) + "方");
        tvMOActualPrice.setText("实际运费：" + NumberFormatUtil.formatTwoDecimals(cardData.getMOActualPrice()) + "元");
        tvMOTotalPrice.setText("合计运费：" + NumberFormatUtil.formatTwoDecimals(cardData.getMOTotalPrice()) + "元");
    }

    /**********************************ReportListener*************************************/
    @Override
    public void onStart(MMResponse response) {
        // Any reply closes the progress dialog opened by a row tap or a disclosure click.
        dismissProgressDialog();
        try {
            // The response carries the original request JSON, whose "tab" field says which report
            // this data belongs to.
            JSONObject request = new JSONObject(response.getReq());
            JSONObject data = new JSONObject(response.getData());
            // Both report types are parsed into BIReportCardBean from the inner "data" string.
            cardData = GsonProvider.getGson().fromJson(data.optString("data"), BIReportCardBean.class);
            if (TextUtils.equals(request.optString("tab"), "app_tr_card_detail")) {
                // The first detail reply becomes the level 1 root, expanded and shown. Its
                // children are inserted when hasChild is "1", and row 0 is checked.
                if (firstLoad) {
                    cardData.level = 1;
                    cardData.isExpand = true;
                    cardData.isShow = true;
                    cards.add(cardData);
                    adapter.setCards(cards);
                    if (TextUtils.equals(cardData.getHasChild(), "1"))
                        adapter.insertChildren(cardData.getId(), cardData.getChildrenList());
                    adapter.checkItem(0);
                    firstLoad = false;
                } else {
                    // Later detail replies mark the matching visible node as expanded and insert
                    // the fetched children under it by id.
                    for (int i = 0; i < adapter.getVisibleCards().size(); i++) {
                        if (TextUtils.equals(cardData.getId(), adapter.getVisibleCards().get(i).getId())) {
                            adapter.getVisibleCards().get(i).isExpand = true;
                        }
                    }
                    adapter.insertChildren(cardData.getId(), cardData.getChildrenList());
                }
            } else {
                // An app_tr_card reply replaces the figures in both summary groups.
                bindCardData();
            }
            // finishRefresh gets the same arguments after success and after a JSON parse failure,
            // so the refresh indicator stops either way.
            finishRefresh(true, false);
        } catch (JSONException e) {
            e.printStackTrace();
            finishRefresh(true, false);
        }

    }

    @Override
    public void onReportLoaded(BIReportBean data) {

    }

    @Override
    public void onError(String errMsg) {
        dismissProgressDialog();
        // On failure the refresh finishes with the opposite flag pair and the message is shown;
        // the tree and figures keep their last values.
        finishRefresh(false, true);
        showTips(errMsg);
    }
}
