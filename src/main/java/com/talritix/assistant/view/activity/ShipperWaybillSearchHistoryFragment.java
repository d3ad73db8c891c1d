/*
 * Shows the shipper's recent searches as tags and, while text is being typed, a list of search
 * types the text can be applied to. RxBus events drive the screen. A text-change event switches
 * between the history tags and the type list, and copies the text into each type entry. A
 * start-search event saves non-empty text in the per-user SearchHistoryDb. Tapping a tag posts a
 * sticky history-click event and saves the tag. Tapping a type row posts a sticky item-click event
 * with the type and the text. onCreateView binds the views, registers the listener and builds the
 * adapters. onResume opens the store the first time it runs, and both onResume and onHiddenChanged
 * reload the tags from the store.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import assistant.common.storage.SettingsStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.shipper.EventShipperSrhHistoryItemClick;
import com.talritix.assistant.model.entity.shipper.EventShipperSrhItemClick;
import com.talritix.assistant.model.entity.shipper.EventShipperSrhSearchTextChange;
import com.talritix.assistant.model.entity.shipper.EventShipperSrhStartSearchWaybill;
import com.talritix.assistant.model.entity.waybill.CommonBeanForSearchWaybill;
import com.talritix.assistant.util.SearchHistoryDb;
import com.talritix.assistant.view.adapter.TagAdapter;
import com.talritix.library.app.BaseFragment;
import com.talritix.library.widget.FlowTagLayout;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShipperWaybillSearchHistoryFragment extends BaseFragment {
    @BindView(R2.id.tv_delete)
    TextView mTvDelete;
    @BindView(R2.id.fl_history)
    FlowTagLayout mFlHistory;
    @BindView(R2.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R2.id.lv_type)
    ListView mLvType;

    private TagAdapter tagAdapter;

    private ArrayList<CommonBeanForSearchWaybill> searchTypes;
    private SearchTypeAdapter searchTypeAdapter;
    /**
     * Created in onResume with the user id, and null until the first resume.
     */
    private SearchHistoryDb historyStore;// 记录存储
    /**
     * The list behind the tag adapter. It is reloaded from the store and emptied by the delete
     * button.
     */
    private List<String> historyList;// 最近搜索

    /**
     * The last tapped tag. The timer task reads it later.
     */
    private String searchText;// 输入框中的文本

    /**
     * Runs the delayed tag-click work on its own background thread.
     */
    private Timer timer;

    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object o) {
            if (o instanceof EventShipperSrhStartSearchWaybill) {
                EventShipperSrhStartSearchWaybill bus = (EventShipperSrhStartSearchWaybill)o;
                if (!TextUtils.isEmpty(bus.searchText)) {
                    historyStore.saveSearch(bus.searchText);
                }
            }

            if (o instanceof EventShipperSrhSearchTextChange) {
                EventShipperSrhSearchTextChange event = (EventShipperSrhSearchTextChange) o;

                Log.i("TAG", "ShipperWaybillSearchHistoryFragment收到text改变的文案:" + event.searchText);

                // Empty text shows the history and hides the type list.
                if (TextUtils.isEmpty(event.searchText)) {// 清空之后显示最近搜索
                    mLvType.setVisibility(View.GONE);
                    mLlContainer.setVisibility(View.VISIBLE);
                } else {

                    // The text is copied into every type entry before setItems, so each row shows
                    // the typed text and posts it when tapped.
                    applySearchText(event.searchText);

                    searchTypeAdapter.setItems(searchTypes);
                    mLvType.setVisibility(View.VISIBLE);
                    mLlContainer.setVisibility(View.GONE);
                }

            }
        }

    };

    private void initViews() {
        timer = new Timer();

        historyList = new ArrayList<>();
        tagAdapter = new TagAdapter(getActivity());
        mFlHistory.setAdapter(tagAdapter);
        mFlHistory.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                // Kept in a field for the timer task to read. A second tap within the delay
                // replaces it first.
                searchText = tagAdapter.getTagAt(position);
                // 模拟发广播
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        RxBus.getDefault().postSticky(new EventShipperSrhHistoryItemClick(searchText));
                        // 记录到数据库
                        historyStore.saveSearch(searchText);
                    }
                }, 10);
                Log.i("TAG", "" + position + ", mSearchString=" + searchText);
            }
        });
        tagAdapter.setTags(historyList);


        // 查运单单数据源
        initSearchTypes();

        // The screen starts with the type list hidden and the history visible, which matches empty
        // search text.
        mLvType.setVisibility(View.GONE);
        mLvType.setDividerHeight(0);

        mLlContainer.setVisibility(View.VISIBLE);


        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the store, then the local list, then resets the tags so the empty
                // history appears at once.
                historyStore.clearHistory();
                historyList.clear();
                tagAdapter.setTags(historyList);
            }
        });

    }

    /**
     * Changes the shared bean objects in searchTypes directly. The adapter copies these references
     * in setItems, so its rows see the new content.
     */
    private void applySearchText(String text) {
        for (int i = 0; i < searchTypes.size(); i++) {
            searchTypes.get(i).content = text;
        }
    }

    /**
     * Builds four fixed entries in display order. Each type value is what EventShipperSrhItemClick
     * carries when that row is tapped; the two middle entries have an empty type.
     */
    private void initSearchTypes() {
        searchTypes = new ArrayList<>();
        searchTypeAdapter = new SearchTypeAdapter(getActivity());

        mLvType.setAdapter(searchTypeAdapter);


        CommonBeanForSearchWaybill bean = new CommonBeanForSearchWaybill();
        bean.drawable = R.drawable.ass_search_contact;
        bean.title = "";
        bean.type = "order_num";
        CommonBeanForSearchWaybill bean1 = new CommonBeanForSearchWaybill();
        bean1.drawable = R.drawable.ass_search_cor_cee;
        bean1.title = "";
        bean1.type = "";
        CommonBeanForSearchWaybill bean2 = new CommonBeanForSearchWaybill();
        bean2.drawable = R.drawable.ass_search_cor_cee;
        bean2.title = "";
        bean2.type = "";
        CommonBeanForSearchWaybill bean3 = new CommonBeanForSearchWaybill();
        bean3.drawable = R.drawable.ass_ic_search_waybill;
        bean3.title = "";
        bean3.type = "query_num";

        searchTypes.add(bean);
        searchTypes.add(bean1);
        searchTypes.add(bean2);
        searchTypes.add(bean3);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ass_fragment_shipper_search_waybill_history, container, false);
        ButterKnife.bind(this,view);
        // Both event classes go to the same listener, which tells them apart with instanceof.
        RxBus.getDefault().register(eventListener, EventShipperSrhStartSearchWaybill.class);
        RxBus.getDefault().register(eventListener, EventShipperSrhSearchTextChange.class);

        // Must run after ButterKnife.bind, because it uses the bound views.
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(eventListener);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.i("TAG", "ShipperWaybillSearchHistoryFragment is hidden");
        } else {
            //重新显示到最前,希望数据库重新读取数据,刷新最近搜索
            historyList.clear();
            // When the fragment is shown again, the tags are reloaded from the store. This needs
            // historyStore to exist, which the first onResume ensures.
            historyList.addAll(historyStore.getRecentSearches());
            tagAdapter.setTags(historyList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The store is created once per fragment instance and keyed by the uid that SettingsStore
        // returns for the two empty-string arguments.
        if (historyStore == null) {
            String uid = SettingsStore.getUid("", "");
            Log.i("TAG", "uid =" + uid);
            historyStore = new SearchHistoryDb(getActivity().getApplicationContext(), uid);
        }
        // Every resume replaces the tags with the store's current recent searches.
        historyList.clear();
        historyList.addAll(historyStore.getRecentSearches());
        tagAdapter.setTags(historyList);
    }

    /**
     * A ListView adapter over its own list of search-type beans. Each row view keeps its
     * ViewHolder in its tag so the view can be reused.
     */
    class SearchTypeAdapter extends BaseAdapter {
        private Context context;

        private ArrayList<CommonBeanForSearchWaybill> items = new ArrayList<>();

        public SearchTypeAdapter(Context context) {
            this.context = context;
        }

        public CommonBeanForSearchWaybill getItemAt(int position) {
            return items.get(position);
        }

        /**
         * The old items are always cleared. A null argument leaves the list empty, and the list is
         * notified in either case.
         */
        public void setItems(Collection<CommonBeanForSearchWaybill> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids are not stable across calls to setItems.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final CommonBeanForSearchWaybill item = getItemAt(position);
            // A new view is inflated and stores its holder in its tag. A recycled view gets its
            // holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ass_list_item_search_waybill, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mTvContent.setText(item.content);
            holder.mTvTitle.setText(item.title);
            holder.mIvIcon.setImageResource(item.drawable);
            // The listener is set again on each getView and captures the item at this position,
            // along with its type and content.
            holder.mLlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.getDefault().postSticky(new EventShipperSrhItemClick(item.type, item.content));
                }
            });

            return convertView;
        }

        /**
         * Binds the four row views with ButterKnife in the constructor.
         */
        class ViewHolder {
            @BindView(R2.id.iv_icon)
            ImageView mIvIcon;
            @BindView(R2.id.tv_title)
            TextView mTvTitle;
            @BindView(R2.id.tv_content)
            TextView mTvContent;
            @BindView(R2.id.ll_item)
            LinearLayout mLlItem;
            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }
}
