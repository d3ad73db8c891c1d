/*
 * Adds a paged RecyclerView list on top of the refresh panel: the activity keeps one shared item
 * list, asks the subclass for data in pages of 20 and feeds results to a RefreshAdapter. A pull
 * refresh and the adapter's load-more callback both post debounced messages to loadHandler, which
 * calls loadData unless a load is in progress; the subclass answers with onDataLoaded, which
 * merges results and calls finishRefresh to clear the in-progress flag and pick the panel page.
 * Layout options take effect only if set before setRecyclerView or initRecyclerView, since only
 * setupRecyclerView applies them.
 */
package com.talritix.library.app.refresh;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;

import com.talritix.library.app.ChoiceModeList;
import com.talritix.library.util.CheckedItemState;

import java.util.ArrayList;

public abstract class ListRefreshActivity extends BaseRefreshActivity implements
		ChoiceModeList, ListRefreshView {

	private static final int MSG_REFRESH = 0;
	private static final int MSG_RELOAD = 1;

	/**
	 * Delay before a queued refresh or reload runs; removing the pending message first makes
	 * bursts of requests inside this window collapse into one load.
	 */
	private static final int MESSAGE_DELAY_MS = 5;

	private final String tag = getClass().getSimpleName();
	private boolean clipToPadding = true;
	private int paddingTop = -1;
	private boolean hasFixedSize = false;
	private boolean reverseLayout = false;
	private boolean adapterEnabled = true;
	private boolean itemDecorationEnabled = false;
	private int decorationLeft = 0;
	private int decorationTop = 0;
	private int decorationRight = 0;
	private int decorationBottom = 0;
	
	private ArrayList<Object> items = new ArrayList<>();
	/**
	 * Set by a refresh message and cleared in finishRefresh, so results arriving for a refresh
	 * replace the list while load-more results are appended.
	 */
	private boolean replaceOnLoad = false;
	
	private boolean hasMore = true;
	/**
	 * Lets only one loadData call be outstanding; it is cleared in finishRefresh, so the subclass
	 * must eventually report back or every later refresh and reload is skipped.
	 */
	private boolean loadInProgress = false;

	protected RecyclerView recyclerView = null;

	protected RefreshAdapter adapter = null;

	private CheckedItemState choiceHelper = new CheckedItemState();

	private void setupRecyclerView(RecyclerView recyclerView) {
		if (recyclerView != null){
			if (paddingTop >= 0) {
				recyclerView.setPadding(recyclerView.getPaddingLeft(), paddingTop,
						recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
			}
			recyclerView.setClipToPadding(clipToPadding);
			recyclerView.setHasFixedSize(hasFixedSize);

			adapter = createAdapter();
			setAdapterEnabled(adapterEnabled);

			adapter.setLoadMoreListener(new RefreshAdapter.LoadMoreListener() {
				@Override
				public void onLoadMore() {
					loadHandler.removeMessages(MSG_RELOAD);
					loadHandler.sendEmptyMessageDelayed(MSG_RELOAD, MESSAGE_DELAY_MS);
				}
			});
			recyclerView.setAdapter(adapter);

			RecyclerView.LayoutManager layoutManager = createLayoutManager();

			if (layoutManager instanceof LinearLayoutManager) {
				final LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;

				if (linearManager.getOrientation() == LinearLayoutManager.VERTICAL) {

					// Dividers are added only for a vertical LinearLayoutManager; a negative left
					// inset is clamped to 0 while the other insets pass through as set.
					if (itemDecorationEnabled) {
						DividerItemDecoration itemDecoration = new DividerItemDecoration(
								this, linearManager.getOrientation());

						itemDecoration.setLeftInset(decorationLeft < 0 ? 0 : decorationLeft);
						itemDecoration.setTopInset(decorationTop);
						itemDecoration.setRightInset(decorationRight);
						itemDecoration.setBottomInset(decorationBottom);

						recyclerView.addItemDecoration(itemDecoration);
					}

					// Re-applies the stored flag, which turns pull-to-refresh off while the list
					// is reversed; the layout manager already took the flag in
					// createLayoutManager.
					setReverseLayout(reverseLayout);
				}
			}

			recyclerView.setLayoutManager(layoutManager);
		}
	}

	@Override
	public void setItemChecked(int position, boolean value) {
		choiceHelper.setItemChecked(position, value);
	}

	@Override
	public final void setRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
		setupRecyclerView(this.recyclerView);
	}

	public abstract void loadData(ArrayList<?> items, int count);

	@Override
	@CallSuper
	@MainThread
	public void onDataLoaded(ArrayList<?> results, boolean hasMore, int... enableTemplate) {
		// Null results mean failure, so the list is kept even on a refresh; only non-null results
		// clear it when replaceOnLoad is set.
		if (replaceOnLoad && results != null) {
			items.clear();
		}

		if (results != null && !results.isEmpty()) {
			items.addAll(results);
		}

		if (adapter != null) {
			adapter.setItems(items);
		}

		this.hasMore = hasMore;

		// Example: a refresh returns an empty list while items held five entries; items is
		// cleared, nothing is added, and finishRefresh receives dataOK true and dataEmpty true.
		finishRefresh(!(results == null), items.isEmpty(), enableTemplate);
	}

	@Override
	public final void finishRefresh(boolean dataOK, boolean dataEmpty, int... enableTemplate) {
		// Emptiness counts only if the shared list is really empty, so existing items keep the
		// list visible. Example: a failed load-more with 40 items gives dataOK false and dataEmpty
		// false, so isDataEmpty is false and the panel is told dataOK true and stays on the list
		// instead of the error page.
		boolean isDataEmpty = dataEmpty && (items == null || items.isEmpty());

		if (adapterEnabled){
			if (items != null && !items.isEmpty()){
				if (adapter != null) {
					adapter.setLoadMoreState(dataOK, hasMore);
				}
			}
		}

		replaceOnLoad = false;
		loadInProgress = false;

		// the panel keeps showing the list as long as there are items
		super.finishRefresh(!isDataEmpty, dataEmpty, enableTemplate);
	}

	@Override
	public final void finishRefresh(boolean dataOK) {
		finishRefresh(dataOK, items.isEmpty());
	}

	@Override
	public void setClipToPadding(boolean clipToPadding) {
		this.clipToPadding = clipToPadding;
	}

	@Override
	public void setHasFixedSize(boolean hasFixedSize) {
		this.hasFixedSize = hasFixedSize;
	}

	@Override
	public boolean isItemChecked(int position) {
		return choiceHelper.isItemChecked(position);
	}

	@NonNull
	@Override
	public RecyclerView.LayoutManager createLayoutManager() {
		return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
				reverseLayout);
	}

	@Override
	public void setReverseLayout(boolean reverseLayout) {
		this.reverseLayout = reverseLayout;
		setRefreshEnable(!this.reverseLayout);
	}

	@Override
	public void onRefresh() {
		loadHandler.removeMessages(MSG_REFRESH);
		loadHandler.sendEmptyMessageDelayed(MSG_REFRESH, MESSAGE_DELAY_MS);
	}

	@Override
	public void setPaddingTop(int paddingTop) {
		this.paddingTop = paddingTop;
	}

	@Override
	public void setAdapterEnabled(boolean enabled) {
		this.adapterEnabled = enabled;

		if (adapter != null) {
			adapter.setLoadMoreEnabled(adapterEnabled);
		}
	}

	@Override
	public void setDecorationLeft(int decorationLeft) {
		this.decorationLeft = decorationLeft;
	}

	@Override
	public void setItemDecorationEnabled(boolean hasItemDecoration) {
		this.itemDecorationEnabled = hasItemDecoration;
	}

	protected boolean isReplaceOnLoad() {
		return replaceOnLoad;
	}

	@Override
	public int getCheckedItemCount() {
		return choiceHelper.getCheckedItemCount();
	}

	@Override
	public SparseBooleanArray getCheckedItemPositions() {
		return choiceHelper.getCheckedItemPositions();
	}

	@Override
	public int getChoiceMode() {
		return choiceHelper.getChoiceMode();
	}

	@Override
	public void clearChoices() {
		choiceHelper.clearChoices();
	}

	@Override
	public void setDecorationTop(int decorationTop) {
		this.decorationTop = decorationTop;
	}

	protected void setReplaceOnLoad(boolean replace) {
		replaceOnLoad = replace;
	}
	
	@Override
	public final void initRecyclerView() {
		// The new view is set up first, so its adapter and layout manager exist before it is
		// placed in the panel's content area.
		this.setRecyclerView(new RecyclerView(this));
		this.addView(recyclerView);
	}

	@Override
	public void setDecorationRight(int decorationRight) {
		this.decorationRight = decorationRight;
	}

	protected void setRecyclerVisible(boolean visible) {
		if (recyclerView != null) {
			if (visible) {
				recyclerView.setVisibility(View.VISIBLE);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				recyclerView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void setDecorationBottom(int decorationBottom) {
		this.decorationBottom = decorationBottom;
	}

	@Override
	public boolean isAdapterEnabled() {
		return adapterEnabled;
	}

	@Override
	public void notifyDataChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	protected ArrayList<Object> getItems(){
		return items;
	}

	void reloadItems(){
		loadHandler.removeMessages(MSG_RELOAD);
		loadHandler.sendEmptyMessageDelayed(MSG_RELOAD, MESSAGE_DELAY_MS);
	}

	private Handler loadHandler = null;

	@CheckResult
	protected RecyclerView getRecyclerView(){
		return recyclerView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created after super.onCreate has built the panel; both message types run on the main
		// thread, so this handler touches loadInProgress and the item list only there.
		loadHandler = new Handler(getMainLooper()){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what){
					case MSG_REFRESH:
						if (!loadInProgress) {
							loadInProgress = true;

							replaceOnLoad = true;
							// A refresh passes a new empty list and a page size of 20; a reload
							// below passes the live items list instead.
							loadData(new ArrayList<>(), 20);
						}
						break;
					case MSG_RELOAD:
						if (!loadInProgress) {
							loadInProgress = true;

							if (hasMore) {
								loadData(items, 20);
							} else {
								// With no more pages the flag is released at once, since no
								// onDataLoaded call will follow to clear it.
								loadInProgress = false;
							}
						}
						break;
					default:
						break;
				}
			}
		};
	}

	@Override
	public void setChoiceMode(int choiceMode) {
		choiceHelper.setChoiceMode(choiceMode);
	}
}
