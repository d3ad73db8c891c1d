/*
 * Shows one party's finance bill: totals, collection on delivery, the amount payable or
 * receivable, and a striped table of freight costs. It also lets the user send the bill or share
 * it through WeChat. onCreate takes the bundle under "data", preferring saved state over the
 * launching intent, then copies its fields in readArguments and wires views in setupViews.
 * onResume draws the parcelled detail through bindDetail into the rows list that ListAdapter
 * reads. sendReconciliation asks the presenter to send, and the result returns through onSuccess
 * or onError, which close the progress shown before the call.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.resources.R;

import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.manager.finance.FinanceSendApi;
import com.talritix.manager.model.entity.finance.MMFinanceBillDetail;
import com.talritix.manager.model.entity.finance.MMFinanceFreight;
import com.talritix.manager.model.entity.finance.MMFinanceSendRst;
import com.talritix.manager.presenter.finance.FinanceSendPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.widget.AutoHeightListView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import assistant.common.share.ShareHelper;
import assistant.common.util.Analytics;
import assistant.common.util.AppConfig;

import java.util.ArrayList;

public class FinanceBillActivity extends BaseToolbarActivity implements FinanceSendApi.FinanceSendResultCallback {
	@BindView(R.id.person_type)
	TextView tvPersonType;
	@BindView(R.id.person)
	TextView tvPerson;
	@BindView(R.id.total_consignment)
	TextView tvTotalConsignment;
	@BindView(R.id.total_price)
	TextView tvTotalPrice;
	@BindView(R.id.collection_on_delivery)
	TextView tvCoDelivery;
	@BindView(R.id.pay_type)
	TextView tvPayType;
	@BindView(R.id.pay_price)
	TextView tvPayPrice;
	@BindView(R.id.freight_detail)
	AutoHeightListView lvFreightDetail;
	@BindView(R.id.send_reconciliation)
	Button btSendReconciliation;

	/**
	 * Created in setupViews; both action-sheet choices in sendReconciliation call send on it.
	 */
	private FinanceSendApi.FinanceSendCallback presenter;
	private IWXAPI wxApi;
	/**
	 * Set to this activity in setupViews and used by ListAdapter to inflate rows.
	 */
	private Context context;
	private ListAdapter adapter;
	/**
	 * The whole argument bundle, kept so onSaveInstanceState can store it and jumpDetail can
	 * forward it unchanged.
	 */
	private Bundle extras3;
	private MMFinanceBillDetail detail;
	/**
	 * Backing list for ListAdapter; when filled, index 0 is a header row and each later index is
	 * one cost item.
	 */
	private ArrayList<FreightRow> rows = new ArrayList<>();
	/**
	 * Starts true, so the send button stays visible unless the arguments set needSend to false.
	 */
	private boolean needSend = true;
	private String settleStatus;
	private String name;
	private String phone;
	private String orderPayType;
	private String accountId;
	private String billingDate;

	/**
	 * Must run after ButterKnife.bind and readArguments, since it touches bound views and reads
	 * needSend and orderPayType. The title depends on orderPayType being exactly "20"; null or any
	 * other value gives the second title.
	 */
	private void setupViews () {
		setupToolbar("20".equals(orderPayType)?"发货人账单":"收货人账单", true);
		context = this;
		if (!needSend) {
			btSendReconciliation.setVisibility(View.GONE);
		}
		adapter = new ListAdapter();
		lvFreightDetail.setAdapter(adapter);
		lvFreightDetail.setDividerHeight(0);
		presenter = new FinanceSendPresenter(this,this);
	}


	/**
	 * Copies only keys present in the bundle, so a missing key leaves the field unchanged (null
	 * for strings, true for needSend). The detail is read from the parcelable under "msg" but
	 * drawn later, in onResume.
	 */
	private void readArguments(Bundle param) {
		if (param.containsKey("needSend")) {
            needSend = param.getBoolean("needSend");
        }
		if (param.containsKey("accountId")) {
			accountId = param.getString("accountId");
		}

		if (param.containsKey("billingDate")) {
			billingDate = param.getString("billingDate");
		}

		if (param.containsKey("settleStatus")) {
			settleStatus = param.getString("settleStatus");
		}

		if (param.containsKey("name")) {
			name = param.getString("name");
		}
		if (param.containsKey("phone")) {
			phone = param.getString("phone");
		}
		if (param.containsKey("orderPayType")) {
			orderPayType = param.getString("orderPayType");
		}

		detail = param.getParcelable("msg");
	}

	/**
	 * Rebuilds every label and the rows list each time, so repeated calls from onResume show the
	 * same content. Optional parts are added in parentheses only when non-empty: name A with phone
	 * 123 shows "A(123)", and with an empty phone just "A".
	 */
	private void bindDetail(MMFinanceBillDetail detail){
		tvPersonType.setText(getString("20".equals(orderPayType) ? R.string.consignor : R.string.consignee));
		tvPerson.setText(detail.getName() + (TextUtils.isEmpty(detail.getPhone()) ? "" : ("(" + detail.getPhone() + ")")));
		tvTotalConsignment.setText(detail.getOrderCount() + "单" + (TextUtils.isEmpty(detail.getDate()) ? "" : ("(" + detail.getDate() + ")")));
		tvTotalPrice.setText(detail.getTotalPrice() + "元"
				+ (TextUtils.isEmpty(detail.getTotalPriceToDo()) ? "" : ("(未结" + detail.getTotalPriceToDo() + "元)")));
		tvTotalPrice.setTextColor(getResources().getColor(R.color.colorStatusDanger));
		tvCoDelivery.setText(detail.getCoDelivery() + "元"
				+ (TextUtils.isEmpty(detail.getCoDeliveryTodo()) ? "" : ("(未结" + detail.getCoDeliveryTodo() + "元)")));
		tvCoDelivery.setTextColor(getResources().getColor(R.color.colorStatusDanger));
		// A null pay status falls through to the payable label. payStatusColor on the
		// next lines guards against null.
		tvPayType.setText("1".equals(detail.getPayStatus()) ? "合计应收：" : "合计应付：");
		tvPayType.setTextColor(getResources().getColor(R.color.colorTextPrimary));
		tvPayPrice.setText(detail.getPayMoney() + "元");
		tvPayPrice.setTextColor(getResources().getColor(payStatusColor(detail.getPayStatus())));
		// Clearing first stops rows from growing across resumes. With two cost items, rows ends
		// with three entries: the header at index 0, then the items in list order. With no items,
		// rows stays empty and the list is hidden.
		rows.clear();
		if (detail.getCostsList().size() > 0) {
			lvFreightDetail.setVisibility(View.VISIBLE);
            rows.add(new FreightRow("项目", "费用", "已结", "未结", ""));
		} else {
			lvFreightDetail.setVisibility(View.GONE);
		}
		for (MMFinanceFreight item : detail.getCostsList()) {
			rows.add(new FreightRow(item.getTitle(), item.getCosts(), item.getCostsDone(), item.getCostsTodo(), item.getFlag()));
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Maps a status to a color resource. "1" gives colorStatusDanger, "2" gives green, and null or
	 * any other value gives colorTextPrimary. It colors both the pay amount and each freight row's
	 * amounts.
	 */
	private int payStatusColor(String payStatus) {
		return payStatus != null && payStatus.equals("1") ? R.color.colorStatusDanger :
				(payStatus != null && payStatus.equals("2") ? R.color.green : R.color.colorTextPrimary);

	}
	@Override
	public void onSuccess(MMFinanceSendRst sendRst) {
		dismissProgress();

		if (!TextUtils.isEmpty(sendRst.getShareUrl())) {
			Analytics.trackEvent(this, "cus_account_m_003");
			ShareHelper.getInstance().shareWebpage(wxApi, 0,
					sendRst.getShareTitle(),
					sendRst.getShareDesc(),
					BitmapFactory.decodeResource(getResources(), R.drawable.share_account),
					sendRst.getShareUrl());
		} else {
			showToast(getString(R.string.success));
			finish();
		}
	}

	@Override
	public void onError(String msg) {
		dismissProgress();
		showToast(msg);
	}

	@OnClick(R.id.detail)
	void jumpDetail() {
		Intent intent = new Intent(this, FinanceWaybillListActivity.class);
		intent.putExtra("data",extras3);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finance_bill);
		ButterKnife.bind(this);
		if(savedInstanceState != null && savedInstanceState.containsKey("data")) {
			extras3 = savedInstanceState.getBundle("data");
		}else {
			Intent it = getIntent();
			if (it != null) {
				extras3 = it.getBundleExtra("data");
			}
		}
		readArguments(extras3);
		setupViews();

		// Registered with the configured app id here; onSuccess hands it to ShareHelper.
		wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWxAppId());
		wxApi.registerApp(AppConfig.getWxAppId());
	}

	@Override
	protected void onResume() {
		super.onResume();
		bindDetail(detail);
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistableState) {
		// Saved under the same "data" key that onCreate checks first.
		outState.putBundle("data",extras3);
		super.onSaveInstanceState(outState, outPersistableState);
	}

	@OnClick(R.id.send_reconciliation)
	void sendReconciliation() {
		ActionSheet.createBuilder(this, getFragmentManager())
				.setCancelText(getString(R.string.cancel))
				.setItems("发送账单至发货端", "发送账单给微信好友")
				.setCancelable(true)
				.setListener(new ActionSheet.ActionSheetListener() {
					@Override
					public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

					}

					@Override
					public void onItemSelected(ActionSheet actionSheet, int index) {
						switch (index) {
							case 0:
								showProgress(getString(R.string.loading));
								presenter.send(billingDate,settleStatus,name,phone,orderPayType,"0");
								break;
							case 1:
								showProgress(getString(R.string.loading));
								presenter.send(billingDate,settleStatus,name,phone,orderPayType,"1");
								break;
						}
					}

				})
				.showDialog();
	}

	/**
	 * Draws rows as a table; it holds no data of its own and reads the activity's rows list.
	 */
	protected class ListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return rows.size();
		}

		@Override
		public Object getItem(int i) {
			return rows.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		class ViewHolder {
			@BindView(R.id.title)
			TextView tvTitle;
			@BindView(R.id.param1)
			TextView tvParam1;
			@BindView(R.id.param2)
			TextView tvParam2;
			@BindView(R.id.param3)
			TextView tvParam3;
			@BindView(R.id.panel)
			LinearLayout llPanel;

			public ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}

		@Override
		public View getView(final int i, View view, final ViewGroup viewGroup) {
			final FreightRow row = rows.get(i);
			ViewHolder holder;
			// A recycled row view reuses the holder stored in its tag; only a new view is inflated
			// and bound.
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.list_item_finance_bill, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

            // Row 0 is the header: a blue band with white text. Other rows alternate: odd indexes
            // such as 1 and 3, where i + 1 is even, are white, and even indexes such as 2 and 4
            // are light grey. Their amounts take the row flag's color from payStatusColor. Each
            // branch sets every color, so a recycled former header does not keep white text.
            if (i == 0) {
                holder.llPanel.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
                holder.tvTitle.setTextColor(getResources().getColor(android.R.color.white));
                holder.tvParam1.setTextColor(getResources().getColor(android.R.color.white));
                holder.tvParam2.setTextColor(getResources().getColor(android.R.color.white));
                holder.tvParam3.setTextColor(getResources().getColor(android.R.color.white));
            } else if ((i + 1) % 2 == 0) {
                holder.llPanel.setBackgroundColor(getResources().getColor(android.R.color.white));
                holder.tvTitle.setTextColor(getResources().getColor(android.R.color.black));
                holder.tvParam1.setTextColor(getResources().getColor(payStatusColor(row.flag)));
                holder.tvParam2.setTextColor(getResources().getColor(payStatusColor(row.flag)));
                holder.tvParam3.setTextColor(getResources().getColor(payStatusColor(row.flag)));
            } else {
                holder.llPanel.setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
                holder.tvTitle.setTextColor(getResources().getColor(android.R.color.black));
                holder.tvParam1.setTextColor(getResources().getColor(payStatusColor(row.flag)));
                holder.tvParam2.setTextColor(getResources().getColor(payStatusColor(row.flag)));
                holder.tvParam3.setTextColor(getResources().getColor(payStatusColor(row.flag)));
            }

			holder.tvTitle.setText(row.title);
			holder.tvParam1.setText(row.param1);
			holder.tvParam2.setText(row.param2);
			holder.tvParam3.setText(row.param3);
			return view;
		}
    }

	/**
	 * One table line: a title, three amount texts, and a flag that picks the amounts' color. The
	 * header row uses an empty flag.
	 */
	private class FreightRow {
		String title = "";
		String param1 = "";
		String param2 = "";
		String param3 = "";
		String flag = "";

		FreightRow(String title, String param1, String param2, String param3, String flag) {
			this.title = title;
			this.param1 = param1;
			this.param2 = param2;
			this.param3 = param3;
			this.flag = flag;
		}
	}
}
