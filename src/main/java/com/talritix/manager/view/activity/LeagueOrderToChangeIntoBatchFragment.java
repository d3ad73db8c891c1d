/*
 * Shows transfer-in batches as a paged list on top of BaseRefreshFragment. The base class calls
 * loadData with the rows it already holds; loadData builds a default search the first time, asks
 * OrderModelImpl for one page and passes the rows to showData. getItemView draws each row using
 * the ext from the latest response, and a tap on a row opens its batch detail screen. A
 * SearchOrderDataMsgEvent addressed to this fragment's TAG replaces the search, and onCreateView
 * and onDestroyView register and unregister the fragment on the default EventBus.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.app.R;

import com.talritix.library.util.DateUtil;
import com.talritix.manager.model.MMLeagueOrderExt;
import com.talritix.manager.model.MMLeagueOrderToChangeIntoBatch;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.base.MMEventRefreshLeagueToChangeInto;
import com.talritix.manager.model.entity.league.SearchOrderDataMsgEvent;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 接受中转运单模块 - 待转入批次
 */
public class LeagueOrderToChangeIntoBatchFragment extends BaseRefreshFragment<MMLeagueOrderToChangeIntoBatch> {

    /**
     * Simple class name. A SearchOrderDataMsgEvent is taken only when its from value equals this
     * string, so a search meant for LeagueOrderWaitFragment, which has its own TAG, leaves this
     * list alone.
     */
    public static final String TAG = LeagueOrderToChangeIntoBatchFragment.class.getSimpleName();
    /**
     * Next page to request. It goes back to 1 when loadData gets an empty row list and rises by
     * one after each response with a non-empty list.
     */
    private int page = 1;
    /**
     * presenter
     */
    private OrderModelImpl presenter;
    /**
     * SearchOrderDataMsgEvent
     */
    private SearchOrderDataMsgEvent searchEvent = null;

    /**
     * 拓展字段
     */
    private MMLeagueOrderExt orderExt;
    private View rootView;
    /**
     * startTime
     */
    private String startTime =DateUtil.formatDaysFromNow("yyyy-MM-dd",-30L);
    /**
     * endTime
     */
    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd",0L);

    /**
     * 生成对应list的adapter的每一个item-view的方法
     *
     * @param position      item位置
     * @param convertView   ListView的ConvertView
     * @param parent        view root
     * @param item          每个item对应的对象
     * @return ListView的每一个item
     */
    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent, final MMLeagueOrderToChangeIntoBatch item, final int type) {
        // A recycled row view carries its ViewHolder in the tag, so the view lookups run only once
        // per inflated row.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_league_to_change_into_batch_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.number.setText("批次：" + item.getTransfer_batch_num());
        holder.time.setText(item.getTransfer_time());
        holder.company.setText(item.getUp_partner_name());
        // With ext from the last response, weight and volume get its display suffixes. Without ext
        // the three amounts are joined by commas alone: total price 100, weight 5 and volume 2
        // give 合计运费：100,5,2.
        if (orderExt != null) {
            holder.info.setText("合计运费：" + item.getTotalPrice() + "," + item.getDown_weight() + orderExt.getWeight_display() + "," + item.getDown_volume() + orderExt.getVolume_display());
        } else {
            holder.info.setText("合计运费：" + item.getTotalPrice() + "," + item.getDown_weight() + "," + item.getDown_volume());
        }

        return convertView;
    }

    /**
     * 请求数据
     */
    @Override
    protected void loadData(List<MMLeagueOrderToChangeIntoBatch> items, int type) {

        // An empty row list means a fresh load, so the request starts again at page 1; otherwise
        // the counter left by the last non-empty response is used.
        page = (items.size() == 0) ? 1 : page;
        // The default search is built only once: transfer type 6, empty order and transfer-to
        // filters, and the startTime to endTime window fixed when the fragment was constructed. A
        // matching search event later replaces it.
        if (searchEvent == null) {
            searchEvent = new SearchOrderDataMsgEvent();
            searchEvent.setTranferType("6");
            searchEvent.setOrderNum("");
            searchEvent.setTransferTo("");
            searchEvent.setStartTime(startTime);
            searchEvent.setEndTime(endTime);
        }

        presenter.loadTransferInBatches(getActivity(),
                searchEvent.getTranferType(),
                searchEvent.getOrderNum(),
                searchEvent.getTransferTo(),
                searchEvent.getStartTime(),
                searchEvent.getEndTime(),
                page,
                new ValueCallback2() {
                    @Override
                    public void onValue(final Object object) {
                        // The result is a map with optional ext and list entries. A response
                        // without list leaves the rows and the page counter untouched.
                        HashMap<String, Object> map = (HashMap<String, Object>) object;

                        if (map.containsKey("ext")) {
                            // Stored before showData, so the rows drawn for this response use its
                            // display suffixes.
                            orderExt = (MMLeagueOrderExt) map.get("ext");
                        }

                        List<MMLeagueOrderToChangeIntoBatch> val;
                        if (map.containsKey("list")) {
                            val = (List<MMLeagueOrderToChangeIntoBatch>) map.get("list");
                            // The second argument tells showData whether this page had rows. Only
                            // then does page move on, so an empty page is asked for again on the
                            // next load.
                            showData(val, val.size() > 0);
                            if (val.size() > 0) {
                                page++;
                            }
                        }
                    }

                    @Override
                    public void onMessage(final String message) {
                        showToast(message);
                        // On failure the message is shown and onDataLoaded is given null in place
                        // of rows.
                        onDataLoaded(null);
                    }
                });


        // The listener is set on every load, each call replacing the last one. A tap opens the
        // batch detail screen with that row's transfer batch id.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 进入到待转入批次的详情页面
                MMLeagueOrderToChangeIntoBatch order = (MMLeagueOrderToChangeIntoBatch) adapter.getItem(position);
                String title = order.getTransfer_batch_id();
                LeagueOrderToChangeIntoBatchDetailActivity.start(getActivity(), title);

            }
        });

    }


    /**
     * 加载自定义的view layout文件的方法
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Pairs with the unregister in onDestroyView; the subscriber methods below get events only
        // between the two calls.
        EventBus.getDefault().register(this);
        presenter = new OrderModelImpl();

        /**
         * init
         */
        stopRefreshing();

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void reset() {

    }

    class ViewHolder {
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.info)
        TextView info;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the base view is destroyed, so no event reaches this fragment once
        // its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMEventRefreshLeagueToChangeInto op) {
        stopRefreshing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchOrderDataMsgEvent op) {
        // Only events whose from equals TAG are taken. The event object itself becomes the new
        // search, and its fields are read as they are on the next load.
        if (TAG.equals(op.getFrom())) {
            searchEvent = op;
            stopRefreshing();
        }
    }


}
