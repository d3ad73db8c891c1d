/*
 * Base screen for contact details: a header with initials, name and phone above a list of section
 * titles and labelled rows. onCreate binds the views, wires the list and starts a refresh. The
 * refresh base then calls loadData, which hands off to the subclass's loadDetail. The subclass
 * fetches its record, builds rows through addItem and passes them to bindItems, which feeds the
 * adapter. The adapter splits rows into title and content types and shows a divider under the last
 * row of each section.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.PhoneUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.contact.ContactDetailContentItem;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ContactDetailBaseActivity extends ListRefreshActivity {

    /**
     * getItemViewType re-types plain data rows, which the base adapter reports as 0, into one of
     * these two values.
     */
    static final int TYPE_TITLE = 0;
    static final int TYPE_CONTENT = 1;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private RefreshAdapter adapter;

    /**
     * Called on each refresh. Implementations read their arguments, start the fetch and on success
     * call bindItems, since nothing else puts rows into the list.
     */
    abstract void loadDetail();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it, and the RecyclerView must be handed over before autoRefresh starts the first load.
        setContentLayout(R.layout.ass_activity_contact_detail);
        ButterKnife.bind(this);
        setRecyclerView(mRecyclerView);
        initToolbar();
        autoRefresh();
    }

    private void initToolbar() {
        setAppBar(mToolbar);
        // The title is empty because the header views show the contact; the navigation click
        // behaves like the back key.
        initAppBar("", true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Final, so every subclass delivers its rows through the same path into onDataLoaded.
     */
    final void bindItems(ArrayList<ContactDetailContentItem> items) {
        onDataLoaded(items, false);
    }

    @Override
    public void loadData(ArrayList<?> items, int pageID) {
        // Both arguments are ignored: the detail has no paging, so every refresh reloads the whole
        // record.
        loadDetail();
    }

    protected void addItem(ArrayList<ContactDetailContentItem> items, ContactDetailContentItem item) {
        // Titles are always kept; a content row with null or empty text is dropped, so optional
        // fields disappear instead of showing blank.
        if (item.isTitle || !TextUtils.isEmpty(item.content)) {
            items.add(item);
        }
    }

    @Override
    public RefreshAdapter createAdapter() {
        adapter = new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                RefreshViewHolder holder = null;
                switch (viewType) {
                    case TYPE_TITLE:
                        // Title rows and content rows use separate layouts; attachToRoot is false
                        // because the RecyclerView attaches the view itself.
                        holder = new TitleViewHolder(LayoutInflater.from(ContactDetailBaseActivity.this).inflate(R.layout.ass_list_item_contact_detail_header, parent, false));
                        break;
                    case TYPE_CONTENT:
                        holder = new ContentViewHolder(LayoutInflater.from(ContactDetailBaseActivity.this).inflate(R.layout.ass_list_item_contact_detail_content, parent, false));
                }
                return holder;
            }

            @Override
            public void onBindItem(RefreshViewHolder holder, int position) {
                super.onBindItem(holder, position);
                switch (getItemViewType(position)) {
                    case TYPE_TITLE:
                        break;
                    case TYPE_CONTENT:
                        ContentViewHolder contentHolder = (ContentViewHolder) holder;
                        // A content row shows the divider when it is the last data row or the next
                        // row is a title. For rows [title, A, B, title, C], A hides it, and B and
                        // C show it.
                        boolean lastInSection = position == getDataCount() - 1 || (getItemViewType(position + 1) == TYPE_TITLE);
                        // Both outcomes are set explicitly because holders are recycled and may
                        // still carry the divider state of an earlier position.
                        contentHolder.mVAreaDivider.setVisibility(lastInSection ? View.VISIBLE : View.GONE);
                        break;
                }
            }

            @Override
            public void onBindItem(RefreshViewHolder holder, int position, List<Object> payLoads) {
                // The same divider rule applies to partial binds that carry payloads, so a payload
                // update does not leave a stale divider.
                super.onBindItem(holder, position, payLoads);
                switch (getItemViewType(position)) {
                    case TYPE_TITLE:
                        break;
                    case TYPE_CONTENT:
                        ContentViewHolder contentHolder = (ContentViewHolder) holder;
                        boolean lastInSection = position == getDataCount() - 1 || (getItemViewType(position + 1) == TYPE_TITLE);
                        contentHolder.mVAreaDivider.setVisibility(lastInSection ? View.VISIBLE : View.GONE);
                        break;
                }
            }

            @Override
            public int getItemViewType(int position) {
                int type = super.getItemViewType(position);
                // plain data rows are split into section titles and content rows
                if (type == 0) {
                    ContactDetailContentItem item = (ContactDetailContentItem) getItems().get(position);
                    type = item.isTitle ? TYPE_TITLE : TYPE_CONTENT;
                }
                // Non-zero types from the base adapter pass through unchanged.
                return type;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Both bind entry points route into onBindItem, so the divider logic above runs
                // however the RecyclerView binds.
                onBindItem((RefreshViewHolder) holder, position);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payLoads) {
                onBindItem((RefreshViewHolder) holder, position, payLoads);
            }
        };
        return adapter;
    }

    /**
     * Section header holder; it only shows the item's title.
     */
    static class TitleViewHolder extends RefreshViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int viewType) {
            // Reads from the holder argument rather than this, so the caller must pass a
            // TitleViewHolder.
            ContactDetailContentItem data = (ContactDetailContentItem) item;
            ((TitleViewHolder) holder).mTvTitle.setText(data.title);
        }
    }

    /**
     * Row holder with label, value, a call icon and the section divider that the adapter toggles.
     */
    static class ContentViewHolder extends RefreshViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_call)
        ImageView mIvCall;
        @BindView(R.id.v_area_divider)
        LinearLayout mVAreaDivider;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int viewType) {
            final ContactDetailContentItem data = (ContactDetailContentItem) item;
            ((ContentViewHolder) holder).mTvTitle.setText(data.title);
            ((ContentViewHolder) holder).mTvContent.setText(data.content);

            // The icon is shown and wired only for rows marked as phone numbers, and tapping it
            // dials the displayed content. The else branch hides it again because a recycled
            // holder may come from a phone row.
            if (data.isPhone) {
                ((ContentViewHolder) holder).mIvCall.setVisibility(View.VISIBLE);
                ((ContentViewHolder) holder).mIvCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PhoneUtils.callFromCurrentActivity(data.content);
                    }
                });
            } else {
                ((ContentViewHolder) holder).mIvCall.setVisibility(View.GONE);
            }
        }
    }
}
