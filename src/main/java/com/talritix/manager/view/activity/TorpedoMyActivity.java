/*
 * Shows a paged list of torpedo records, both received and sent, with a footer button that opens
 * the screen for sending a new one. The base refresh activity asks for data through loadData,
 * which sends pageIndex to the presenter; the presenter answers through showTorpedoList or
 * showTorpedoError, which hand rows back to the base class via showData. getItemView renders each
 * record's direction, reply status and action button, and routes clicks to the reply, track or
 * waybill-detail screens. A successful reply result and an EventBus send event are the two outside
 * signals this screen reacts to.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.app.R;

import com.talritix.manager.torpedo.TorpedoCallbacks.TorpedoCountView;
import com.talritix.manager.torpedo.TorpedoCallbacks.TorpedoListView;
import com.talritix.manager.model.entity.base.MMEventTorpedoSend;
import com.talritix.manager.model.entity.torpedo.MMTorpedoItem;
import com.talritix.manager.model.entity.torpedo.MMTorpedoList;
import com.talritix.manager.presenter.impl.torpedo.TorpedoListPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import assistant.common.util.Analytics;

public class TorpedoMyActivity extends BaseRefreshActivity<MMTorpedoItem> implements TorpedoListView {

    /**
     * Passed to TorpedoReplyActivity and matched in onActivityResult, so both places must use the
     * same value.
     */
    private static final int REQUEST_CODE_REPLY = 1001;

    /**
     * Send button taken from the footer layout inflated in onCreate, not from the activity's own
     * layout.
     */
    TextView sendButton;

    /**
     * Next page to request: reset to 1 by loadData when it gets an empty list, and advanced by
     * showTorpedoList after every non-empty page.
     */
    private int pageIndex = 1;
    /**
     * Created in onCreate; loadData calls it, so the base class must not ask for data before
     * onCreate sets it.
     */
    private TorpedoCountView presenter;


    /**
     * Opens the list with an explicit intent that carries no extras; the list fetches its own
     * data.
     */
    public static void start(Activity activity) {

        Intent intent = new Intent();
        intent.setClass(activity, TorpedoMyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected View getItemView(int position, View view, ViewGroup parent, final MMTorpedoItem item, int viewType) {

        final ViewHolder holder;
        // Rows are recycled: a new row is inflated and its holder stored in the tag, and a reused
        // row gets its holder back from the tag instead of binding its views again.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_torpedo_my, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvCreateTime.setText(item.createDate);
        // Type "1" and type "2" pick the direction icon, label and colour; the label and colour
        // are read again below when choosing the status branch.
        if (TextUtils.equals("1", item.type)) {

            holder.ivFromIcon.setImageResource(R.mipmap.item_torpedo_my_get);
            holder.tvFrom.setText("发给我的");
            holder.tvFrom.setTextColor(getResources().getColor(R.color.colorTextOrange));
        } else if (TextUtils.equals("2", item.type)) {

            holder.ivFromIcon.setImageResource(R.mipmap.item_torpedo_my_send);
            holder .tvFrom.setText("我发出的");
            holder.tvFrom.setTextColor(getResources().getColor(R.color.color_666666));
        }

        holder.tvName.setText(item.publisher);
        // The avatar text is the first character of the publisher; an empty or null publisher
        // gives an empty avatar instead of a substring call on it.
        if (!TextUtils.isEmpty(item.publisher)) {
            holder.tvIcon.setText(item.publisher.substring(0, 1));
        } else {
            holder.tvIcon.setText("");
        }
        holder.tvResponsiblePerson.setText("责任人：" + item.replyer);
        holder.tvTime.setText(item.replyContent);
        holder.tvContent.setText(item.replyContent);

        // Three cases, tested in order: type "2" with replyStatus "0" shows the track-again
        // button, type "1" with replyStatus "0" shows the confirm-and-reply button, and
        // replyStatus "1" of any type shows the reply content and hides the button row. For
        // example, type "1" with status "0" shows the time view, hides the content and shows the
        // button labelled for replying.
        if (TextUtils.equals("2", item.type) && TextUtils.equals("0", item.replyStatus)) {

            holder.tvStatus.setText("暂未回复");
            holder.tvStatus.setTextColor(getResources().getColor(R.color.colorPrimaryRed));
            holder.tvTime.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.GONE);
            holder.llBtn.setVisibility(View.VISIBLE);
            holder.tvBtn.setText("再次跟踪");
            holder.tvStatus.setTextColor(getResources().getColor(R.color.colorPrimaryRed));
        } else if (TextUtils.equals("1", item.type) && TextUtils.equals("0", item.replyStatus)) {

            holder.tvStatus.setText("未回复");
            holder.tvStatus.setTextColor(getResources().getColor(R.color.colorPrimaryRed));
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvContent.setVisibility(View.GONE);
            holder.llBtn.setVisibility(View.VISIBLE);
            holder.tvBtn.setText("确认并回复");
            holder.tvStatus.setTextColor(getResources().getColor(R.color.colorPrimaryRed));
        } else if (TextUtils.equals("1", item.replyStatus)) {

            holder.tvStatus.setText("已回复");
            holder.tvStatus.setTextColor(getResources().getColor(R.color.color_31c27c));
            holder.tvTime.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.llBtn.setVisibility(View.GONE);
        }

        // Listeners are set on every bind, not only on inflate, so a recycled row's click uses the
        // item it currently shows and not the first item it was built for.
        holder.tvBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The action is picked by comparing the button's label with the texts set in the
                // status branches above, so changing either label requires changing the matching
                // comparison here.
                if (TextUtils.equals("确认并回复", holder.tvBtn.getText().toString())) {

                    TorpedoReplyActivity.start(TorpedoMyActivity.this, item.id, item.orderNum, REQUEST_CODE_REPLY);
                }

                if (TextUtils.equals("再次跟踪", holder.tvBtn.getText().toString())) {

                    Analytics.trackEvent(TorpedoMyActivity.this, "fet_m_004");
                    TorpedoTrackActivity.startWithReceiver(TorpedoMyActivity.this, item.orderId, item.replyer, item.telephone);
                }
            }
        });

        // A tap anywhere on the row opens the waybill detail for this record's order and record
        // id.
        holder.llItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Analytics.trackEvent(TorpedoMyActivity.this, "fet_m_005");
                WaybillDetailActivity.startWithTorpedoId(TorpedoMyActivity.this, "", item.orderId, false, item.id);
            }
        });
        return view;
    }

    @Override
    public void showTorpedoList(MMTorpedoList torpedoList) {

        // Only a non-empty page moves to the next page number; for example, after page 1 returns
        // 10 items pageIndex becomes 2, and an empty answer leaves it at 2 so the same page is
        // asked for next time.
        if (torpedoList.list.size() > 0) {

            pageIndex += 1;
        }

        // The second argument tells the base class whether this page had any items.
        showData(torpedoList.list, torpedoList.list.size() > 0);
    }

    @Override
    public void showTorpedoError(String error) {

        showToast(error);
        // After showing the error text, passes no rows and false so the base class can end its
        // refresh or load-more state.
        showData(null, false);
    }


    /**
     * Fields are not private because the generated TorpedoMyActivity$ViewHolder_ViewBinding
     * assigns them directly; ButterKnife.bind fills them from the row view.
     */
    public class ViewHolder {

        @BindView(R.id.tv_create_time) TextView tvCreateTime;
        @BindView(R.id.iv_from_icon) ImageView ivFromIcon;
        @BindView(R.id.tv_from) TextView tvFrom;
        @BindView(R.id.tv_icon) TextView tvIcon;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_responsible_person) TextView tvResponsiblePerson;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_status) TextView tvStatus;
        @BindView(R.id.tv_content) TextView tvContent;
        @BindView(R.id.tv_btn) TextView tvBtn;
        @BindView(R.id.ll_btn) LinearLayout llBtn;
        @BindView(R.id.ll_item) LinearLayout llItem;

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }


    @Override
    protected void loadData(List<MMTorpedoItem> list, int total) {

        // An empty list passed in means a fresh load, so paging restarts at 1; for example, a pull
        // to refresh with an empty list requests page 1, while a load-more with 20 items shown
        // keeps the current pageIndex.
        pageIndex = list.size() == 0 ? 1 : pageIndex;
        presenter.showTorpedoCount(pageIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK coming back from the reply screen, which TorpedoReplyActivity sets
        // after a successful reply, triggers the call below.
        if (RESULT_OK == resultCode) {

            if (requestCode == REQUEST_CODE_REPLY) {

                stopRefreshing();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar("我的鱼雷", true);
        // Registration is paired with the unregister in onDestroy; without that, EventBus would
        // keep delivering events to, and holding, a destroyed activity.
        EventBus.getDefault().register(this);

        presenter = new TorpedoListPresenter(TorpedoMyActivity.this, TorpedoMyActivity.this);
        stopRefreshing();

        // The footer with the send-torpedo button is added through addLoadMoreView, which places
        // it at the end of the list.
        View view = View.inflate(this, R.layout.layout_driver_info_bottom, null);
        addLoadMoreView(view);
        sendButton = (TextView) view.findViewById(R.id.sure);
        sendButton.setText("发射鱼雷");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(TorpedoMyActivity.this, "fet_m_002");
                TorpedoTrackActivity.startWithOrder(TorpedoMyActivity.this, "");
            }
        });

        Analytics.trackEvent(this, "fet_m_001");
    }

    @Override
    protected void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus delivers this on the main thread, so finish can be called directly; any
     * MMEventTorpedoSend posted while the screen is registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMEventTorpedoSend event) {

        finish();
    }

}
