/*
 * Shows a waybill's status, its assigned vehicle and driver, and a timeline of footmarks, and lets
 * the user add, edit or delete entries. onCreateView builds the page and the adapter. The host
 * activity then pushes data in through showOrder, which replaces the shared order field and asks
 * the adapter to redraw from that order's footmark list. Add and edit open other activities with
 * request codes 3001 and 3002 and a bundle under "bundle_key". Delete goes to the presenter, which
 * reports back through this fragment's callbacks such as onEmpty and onError.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.PhoneUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.app.R;

import com.talritix.manager.transfer.TransferQueryApi;
import com.talritix.manager.model.entity.MMOrder;
import com.talritix.manager.model.entity.order.MMFootmark;
import com.talritix.manager.presenter3.ShareTextPresenter;
import com.talritix.manager.view.activity.base.RefreshFragment;
import com.talritix.manager.view.widget.AutoHeightListView;

public class WaybillFootmarkFragment extends RefreshFragment implements TransferQueryApi.TransferQueryResultCallback {

    /**
     * Created in initPageLayout with this fragment as its callback; here it is used only by the
     * delete action.
     */
    private TransferQueryApi.TransferQueryCallback presenter;

    @BindView(R.id.waybill_status)
    TextView tvWaybillStatus;

    @BindView(R.id.vehicle_none)
    LinearLayout llVN;

    @BindView(R.id.vehicle_info)
    LinearLayout llVInfo;

    @BindView(R.id.batch)
    TextView tvBatch;

    @BindView(R.id.vehicle_num)
    TextView tvVehicleNum;

    @BindView(R.id.driver_name)
    TextView tvDriverName;

    @BindView(R.id.driver_tel)
    TextView tvDriverTel;

    @BindView(R.id.driver_tel_fragment)
    LinearLayout tvDriverFragment;

    @BindView(R.id.list_view)
    AutoHeightListView mFootmarkListView;

    /**
     * Found in the footer inflated by initPageLayout, so showOrder must not run before that.
     */
    private LinearLayout bottomPanel;
    private FootmarkAdapter adapter;

    /**
     * Starts as an empty order so the adapter has something to read before showOrder supplies real
     * data. Rows and click handlers read this field at the moment they run.
     */
    private MMOrder order = new MMOrder();

    /**
     * Stops the progress and the pull-to-refresh indicator without changing the data on screen.
     */
    @Override
    public void onEmpty() {
        dismissProgress();
        stopRefresh();
    }

    @Override
    public void onError(String err) {
        dismissProgress();
        showToast(err);
    }

    public void showOrder(boolean isSuccess, MMOrder data) {

        // Returns early when the fragment is not attached, because getString and the views below
        // need an attached fragment.
        if (!isAdded()) {
            return;
        }

        // With no data the bottom panel is hidden and the previous order is kept, so the list
        // still draws from it.
        if (data == null) {
            bottomPanel.setVisibility(View.GONE);
            showResult(isSuccess, false);
        } else {
            bottomPanel.setVisibility(View.VISIBLE);
            showResult(isSuccess, true);

            order = data;

            tvWaybillStatus.setText(order.getOrderStatus());

            // Vehicle details show only when a batch is set and the status text differs from the
            // unload string. For example, batch "B1" with any other status shows batch, plate and
            // driver, while an empty batch shows the no-vehicle block.
            if (!TextUtils.isEmpty(order.getCarBatch()) && !order.getOrderStatus().equals(getString(R.string.unload))) {
                llVN.setVisibility(View.GONE);
                llVInfo.setVisibility(View.VISIBLE);

                tvBatch.setText(order.getCarBatch());
                tvVehicleNum.setText(order.getCarNum());
                tvDriverName.setText(order.getDriverName());

                // Without a phone number the phone row is hidden, so the state from an earlier
                // order does not stay visible.
                if (!TextUtils.isEmpty(order.getDriverTelephone())) {
                    tvDriverFragment.setVisibility(View.VISIBLE);
                    tvDriverTel.setText(order.getDriverTelephone());
                    tvDriverTel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads order at click time, so the number dialed belongs to the
                            // current order and matches the text set above.
                            PhoneUtils.call(WaybillFootmarkFragment.this.getActivity(), order.getDriverTelephone());
                        }
                    });
                } else {
                    tvDriverFragment.setVisibility(View.GONE);
                }

            } else {
                llVN.setVisibility(View.VISIBLE);
                llVInfo.setVisibility(View.GONE);
            }

            // The adapter reads order directly, so this redraw picks up the new footmark list.
            adapter.notifyDataSetChanged();
        }
    }

    protected void initPageLayout() {
        // Inflated without a parent and handed to the base class's addView, then bound so the
        // @BindView fields point into this page.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_waybill_footmark, null);
        addView(view);
        ButterKnife.bind(this, view);

        view = LayoutInflater.from(context).inflate(R.layout.layout_waybill_footmark_bottom, null);
        addFooterView(view);

        // Looked up in the footer, because view now holds the footer rather than the main page.
        bottomPanel = (LinearLayout) view.findViewById(R.id.footmarkPanel);

        view.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("orderId", order.getOrderId());
                mBundle.putParcelableArrayList("order_log_type_list", order.getOrder_list_log_type());

                Intent mIntent = new Intent(getActivity(), WaybillFootmarkAddActivity.class);
                mIntent.putExtra("bundle_key", mBundle);
                // Request code 3001 is matched in onActivityResult.
                startActivityForResult(mIntent, 3001);
            }
        });

        adapter = new FootmarkAdapter();
        mFootmarkListView.setAdapter(adapter);

        presenter = new ShareTextPresenter(context, this);
    }

    @Override
    public void onRetry() {

        // Does nothing when the fragment is detached; otherwise the host must be a
        // WaybillDetailActivity or the cast throws.
        if (getActivity() != null) {
            ((WaybillDetailActivity)getActivity()).loadWaybillDetail();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3001: footmark added, 3002: footmark edited
        switch (requestCode) {
            // Both codes only stop the refresh indicator on RESULT_OK, and a cancelled result
            // changes nothing.
            case 3001:
                if (resultCode == Activity.RESULT_OK) {
                    stopRefresh();
                }

                break;

            case 3002:
                if (resultCode == Activity.RESULT_OK) {
                    stopRefresh();
                }

                break;
            default:

                break;
        }
    }

    class FootmarkAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows the current order's footmark list, which showOrder replaces.
            return order.getMmFootmarkList().size();
        }

        @Override
        public Object getItem(int position) {
            return order.getMmFootmarkList().get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an entry's id changes whenever the list order
            // changes.
            return position;
        }

        @Override
        public View getView(final int index, View convertView, ViewGroup parent) {

            final MMFootmark footmark = order.getMmFootmarkList().get(index);
            ViewHolder holder = null;
            // Rows are recycled. A new row gets a holder stored in its tag and a reused row gets
            // its holder back from the tag, so each visual state below is set in both branches.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_footmark, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The last row hides its lower connector, and row 0 (below) hides its upper one. With
            // three items, row 0 shows only the lower connector and row 2 only the upper one; a
            // single item shows neither.
            if (index == order.getMmFootmarkList().size() - 1) {
                holder.footImage.setVisibility(View.INVISIBLE);
            } else {
                holder.footImage.setVisibility(View.VISIBLE);
            }

            // A non-empty type is prefixed in brackets: type "A" with description "x" gives
            // "【A】x", and an empty type gives just "x".
            holder.infoText.setText((!TextUtils.isEmpty(footmark.getOrder_log_type())? "【" + footmark.getOrder_log_type() + "】" : "") + footmark.getDescribe());
            holder.dateText.setText(footmark.getTime());

            // The label block shows only for custom entries flagged "1".
            if (footmark.getIs_custom().equals("1")) {
                holder.llLabel.setVisibility(View.VISIBLE);
            } else {
                holder.llLabel.setVisibility(View.GONE);
            }

            // "1" selects the visible text, the color_6199f3 color and the tv_focus background;
            // any other value gets the gray text and the tv_unfocus background.
            if (footmark.getUser_visible().equals("1")) {
                holder.tvVisibleStatus.setText("用户可见");
                holder.tvVisibleStatus.setTextColor(getResources().getColor(R.color.color_6199f3));
                holder.tvVisibleStatus.setBackgroundResource(R.drawable.tv_focus);
            } else {
                holder.tvVisibleStatus.setText("用户不可见");
                holder.tvVisibleStatus.setTextColor(getResources().getColor(R.color.colorTextPrimaryGray));
                holder.tvVisibleStatus.setBackgroundResource(R.drawable.tv_unfocus);
            }

            // Row 0 is drawn as the current status with the current_status icon and highlighted
            // text; other rows use the uncurrent_status icon and gray text.
            if (index == 0) {
                holder.headImage.setVisibility(View.INVISIBLE);
                holder.bodyImage.setImageResource(R.mipmap.current_status);

                holder.infoText.setTextColor(getResources().getColor(R.color.color_6199f3));
                holder.dateText.setTextColor(getResources().getColor(R.color.color_6199f3));
            } else {
                holder.headImage.setVisibility(View.VISIBLE);
                holder.bodyImage.setImageResource(R.mipmap.uncurrent_status);

                holder.infoText.setTextColor(getResources().getColor(R.color.colorTextPrimaryGray));
                holder.dateText.setTextColor(getResources().getColor(R.color.colorTextPrimaryGray));
            }

            // Listeners are set on every bind so that a recycled row acts on its current footmark,
            // not the one it showed before.
            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These keys match the ones WaybillFootmarkEditActivity reads to fill its
                    // form.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("orderId", order.getOrderId());
                    mBundle.putString("order_log_id", footmark.getOrder_log_id());
                    mBundle.putParcelableArrayList("order_log_type_list", order.getOrder_list_log_type());
                    mBundle.putString("order_log_type", footmark.getOrder_log_type());
                    mBundle.putString("log_time", footmark.getTime());
                    mBundle.putString("user_visible", footmark.getUser_visible());
                    mBundle.putString("thing", footmark.getDescribe());

                    Intent mIntent = new Intent(getActivity(), WaybillFootmarkEditActivity.class);
                    mIntent.putExtra("bundle_key", mBundle);
                    startActivityForResult(mIntent, 3002);
                }
            });

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The progress started here is dismissed by onEmpty or onError.
                    showProgress(getString(R.string.delete));
                    // Passes the order id and this entry's log id.
                    presenter.query(order.getOrderId(), footmark.getOrder_log_id());
                }
            });

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.foot_head)
            View headImage;

            @BindView(R.id.foot_body)
            ImageView bodyImage;

            @BindView(R.id.foot_foot)
            View footImage;

            @BindView(R.id.desc)
            TextView infoText;

            @BindView(R.id.visible_status)
            TextView tvVisibleStatus;

            @BindView(R.id.time)
            TextView dateText;

            @BindView(R.id.label)
            LinearLayout llLabel;

            @BindView(R.id.edit)
            ImageView ivEdit;

            @BindView(R.id.delete)
            ImageView ivDelete;

            public ViewHolder(View view) {
                // ButterKnife fills the fields below from this row's views.
                ButterKnife.bind(this, view);
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is created first so that initPageLayout can add the page into it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initPageLayout();
        return view;
    }
}
