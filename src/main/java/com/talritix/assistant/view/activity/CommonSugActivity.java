/*
 * A general pick-from-list screen. The caller passes a title, initial items, a display style,
 * whether to show a search box, a search mode and an optional SugSearcher. onCreate reads these
 * back, may add the search panel and starts loading. On each keyword change, loadData either
 * filters the cached items or asks the searcher, whose answer comes back through searchCallback.
 * Tapping a row hands the chosen SugItem back, either as an activity result or as an RxBus post,
 * then clears the shared searcher and finishes.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.widget.common.SearchPanelView;
import com.talritix.rxbus.RxBus;

import java.io.Serializable;
import java.util.ArrayList;

public class CommonSugActivity extends ListRefreshActivity {

    /**
     * Display style: STYLE_LIST uses the parent's default layout manager with list rows, and
     * STYLE_GRID uses a three-column grid with grid cells.
     */
    public static final int STYLE_LIST = 0;
    public static final int STYLE_GRID = 1;

    /**
     * Search mode: with SEARCH_REMOTE and cached items, loadData filters the cache in place, while
     * SEARCH_LOCAL skips the cache and always asks searcher.
     */
    public static final int SEARCH_REMOTE = 0;
    public static final int SEARCH_LOCAL = 1;

    /**
     * Static because the searcher is handed over outside the bundle. start and startForResult set
     * it and finishWithItem clears it, so every instance shares it and the latest launch wins.
     */
    private static SugSearcher searcher;
    /**
     * The items passed in as init_data or, when none were passed, the first successful searcher
     * result.
     */
    private ArrayList<SugItem> cachedItems;

    private SearchPanelView searchPanel;


    private int styleType = STYLE_LIST;
    private boolean needSearch = false;
    private int searchType = SEARCH_REMOTE;

    /**
     * Receives searcher results; a failure shows the message and ends the refresh with false.
     */
    private SugCallback searchCallback = new SugCallback() {
        @Override
        public void onFailure(String message) {
            showTips(message);
            finishRefresh(false);
        }

        @Override
        public void onSuccess(ArrayList<? extends SugItem> items) {
            // Only the first remote result is cached in cachedItems. Later searches replace the
            // list shown but not the cache.
            if (cachedItems == null) {
                cachedItems = new ArrayList<>();
                cachedItems.addAll(items);
            }
            onDataLoaded(items, false);
        }
    };

    private String keyword = "";

    /**
     * Returns null when nothing is cached; otherwise a new list of the cached items whose equalTo
     * accepts the keyword, kept in cache order.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<SugItem> filterItems(String keyword) {
        ArrayList<SugItem> ret = null;
        if (cachedItems == null) {

        } else {
            ret = new ArrayList<>();

            for (SugItem item : cachedItems) {
                if (item.equalTo(keyword)) {
                    ret.add(item);
                }
            }
        }
        return ret;
    }

    /**
     * Launches without expecting a result, so the chosen item is posted on RxBus. The items travel
     * in the bundle, while the searcher goes into the static field.
     */
    public static void start(Activity activity, String title, ArrayList<? extends SugItem> items,
                             int styleType, boolean needSearch, int searchType, SugSearcher searcher) {

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("init_data", items);
        bundle.putInt("style_type", styleType);
        bundle.putBoolean("need_search", needSearch);
        bundle.putInt("search_type", searchType);

        CommonSugActivity.searcher = searcher;

        Intent intent = new Intent(activity, CommonSugActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    private boolean forResult = false;

    /**
     * Same as start, but it sets is_for_result, so the chosen item comes back through
     * onActivityResult under "result" with RESULT_OK instead of through RxBus.
     */
    public static void startForResult(Activity activity, String title, ArrayList<? extends SugItem> items,
                             int styleType, boolean needSearch, int searchType, SugSearcher searcher, int requestCode) {

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("init_data", items);
        bundle.putInt("style_type", styleType);
        bundle.putBoolean("need_search", needSearch);
        bundle.putInt("search_type", searchType);
        bundle.putBoolean("is_for_result", true);

        CommonSugActivity.searcher = searcher;

        Intent intent = new Intent(activity, CommonSugActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The static searcher is cleared on both paths once an item is chosen.
     */
    private void finishWithItem(SugItem item) {

        if (forResult) {
            Intent retData = new Intent();
            retData.putExtra("result", item);
            setResult(RESULT_OK, retData);
        } else {
            RxBus.getDefault().post(item);
        }
        searcher = null;
        finish();
    }

    private void initSearchPanel() {

        searchPanel = new SearchPanelView(this, 2);
        addView(searchPanel, 1, 4);

        searchPanel.startEditing();
        searchPanel.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
            @Override
            public boolean onQuerySubmit(String query) {
                // Submit is consumed and does nothing, because searching already happens on every
                // text change.
                return true;
            }

            @Override
            public boolean onQueryChange(String newText) {
                keyword = newText;
                autoRefresh();
                return false;
            }
        });
        searchPanel.setOnCloseListener(new SearchPanelView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing clears the keyword and reloads, so loadData shows the whole cached list
                // or calls searcher with "".
                if (!TextUtils.isEmpty(keyword)) {
                    keyword = "";
                }
                autoRefresh();
                return false;
            }
        });
        searchPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchPanel.startEditing();
            }
        });
        searchPanel.setHint("搜索");
    }

    /**
     * datas and page are ignored. Example: with SEARCH_REMOTE, five initial items and keyword "",
     * all five show, and with keyword "ab" only those whose equalTo("ab") is true show. With no
     * cache, or with SEARCH_LOCAL, searcher runs if it is set, and otherwise null is loaded.
     */
    @Override
    public void loadData(ArrayList<?> datas, int page) {
        // search type 0 filters the initial data locally
        if (cachedItems != null && searchType == SEARCH_REMOTE) {
            if (TextUtils.isEmpty(keyword)) {
                onDataLoaded(cachedItems, false);
            } else {
                onDataLoaded(filterItems(keyword), false);
            }
        } else if (searcher != null) {
            searcher.search(keyword, searchCallback);
        } else {
            onDataLoaded(null, false);
        }
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return styleType == STYLE_GRID
                        ? new GridViewHolder(LayoutInflater.from(CommonSugActivity.this)
                                .inflate(R.layout.ass_list_item_co_general_end_station,
                                        parent, false))
                        : new ListViewHolder(LayoutInflater.from(CommonSugActivity.this)
                                .inflate(R.layout.ass_list_item_pre_co_sug,
                                        parent, false));
            }
        };
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // styleType is assigned here from the bundle, and onCreateItemViewHolder reads it, so grid
        // cells are used only for STYLE_GRID.
        styleType = getBundle().getInt("style_type", STYLE_LIST);
        RecyclerView.LayoutManager lmn = new GridLayoutManager(this, 3);
        return styleType == STYLE_LIST ? super.createLayoutManager() : lmn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the caller passed no items, and then loadData goes to searcher.
        cachedItems = (ArrayList<SugItem>) getBundle().getSerializable("init_data");
        needSearch = getBundle().getBoolean("need_search", false);
        searchType = getBundle().getInt("search_type", SEARCH_REMOTE);
        forResult = getBundle().getBoolean("is_for_result", false);

        initAppBar(getBundle().getString("title"), true);

        // The search panel exists only when need_search is true, so without it the keyword stays
        // "".
        if (needSearch) {
            initSearchPanel();
        }

        setAdapterEnabled(false);

        initRecyclerView();


        setRefreshEnable(false);
        // Starts the first load the same way each keyword change does.
        autoRefresh();
    }

    /**
     * Puts the title in the city view and the content in the router view; tapping the row returns
     * the item through finishWithItem.
     */
    class ListViewHolder extends RefreshViewHolder {

        @BindView(R2.id.city)
        TextView mTvTitle;
        @BindView(R2.id.router)
        TextView mTvContent;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, final int position, int type) {
            final SugItem sugItem = (SugItem) item;
            mTvTitle.setText(sugItem.getTitle());
            mTvContent.setText(sugItem.getContent());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithItem(sugItem);
                }
            });
        }
    }

    /**
     * Grid cell: the content line is hidden when empty and shown again otherwise, because holders
     * are reused between items.
     */
    class GridViewHolder extends RefreshViewHolder {

        @BindView(R2.id.tv_city)
        TextView mTvCity;
        @BindView(R2.id.tv_point)
        TextView mTvPoint;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int type) {
            final SugItem sugItem = (SugItem) item;
            mTvCity.setText(sugItem.getTitle());
            if (TextUtils.isEmpty(sugItem.getContent())) {
                mTvPoint.setVisibility(View.GONE);
            } else {
                mTvPoint.setVisibility(View.VISIBLE);
                mTvPoint.setText(sugItem.getContent());
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithItem(sugItem);
                }
            });
        }
    }

    /**
     * Contract for anything this screen lists. It is Serializable so lists fit in the bundle and a
     * chosen item fits in the result intent, and equalTo decides which cached items match a
     * keyword.
     */
    public interface SugItem extends Serializable {
        String getTitle();
        String getContent();
        boolean equalTo(String keyword);
    }

    public interface SugCallback {
        void onSuccess(ArrayList<? extends SugItem> items);
        void onFailure(String message);
    }

    /**
     * Receives the current keyword, possibly "", and reports back through the callback; its
     * results reach the list through searchCallback.
     */
    public interface SugSearcher extends Serializable {
        void search(String keyword, SugCallback callback);
    }
}
