/*
 * Shows a searchable, refreshable list of people who can be followed, with one row per
 * MMFollowItem grouped under role headers. searchData and onListFailed ask followListPresenter for
 * a list, and onFollowItemsLoaded keeps that list in followItems and hands it to showData. Each
 * row's follow button calls followPresenter and marks the item followed locally. onComplete
 * rebuilds the displayed list from followItems. Tapping a row opens a detail screen chosen by the
 * item's role. onCreate must build both presenters before loadInitialData runs.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.manager.model.entity.MMFollowItem;
import com.talritix.manager.presenter.FollowListPresenter;
import com.talritix.manager.presenter.FollowPresenter;
import com.talritix.manager.presenter.ArrayListPresenter;
import com.talritix.manager.presenter.ProgressPresenter;
import com.talritix.manager.view.activity.base.BaseSearchRefreshActivity;
import com.talritix.manager.view.view.FollowItemCallback;
import com.talritix.manager.view.view.MessageCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息-关注人 添加关注
 */
public class MessageAddFollowActivity extends BaseSearchRefreshActivity<MMFollowItem> implements MessageCallback, FollowItemCallback {

    /**
     * Sends the follow request for a single row; results come back through onMessage and
     * onComplete.
     */
    private FollowPresenter followPresenter;
    private FollowListPresenter followListPresenter;
    /**
     * Holds the most recently loaded list; replaced by reference in onFollowItemsLoaded, scanned
     * by isFirstOfRole and passed again to onDataLoaded in onComplete.
     */
    private ArrayList<MMFollowItem> followItems = new ArrayList<>();

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated; stored
     * as the row view's tag.
     */
    class ItemViewHolder
    {
        public TextView catalog;
        public TextView iconTitle;
        public TextView unreadRed;
        public TextView subTitle;
        public TextView date;
        public TextView subjectContent;
        public TextView followed;
        public LinearLayout followedLy;
        public LinearLayout subject;
    }

    // True when the given position holds the first item of its role group
    private boolean isFirstOfRole(int position, String roleString) {
        // Stops at the first index whose role string matches, so the answer is true only when that
        // index is the position. For roles [A, A, B]: position 1 with A finds index 0 first and
        // returns false, while position 2 with B finds index 2 and returns true. Positions index
        // followItems, and each call scans it linearly.
        for (int i = 0, size = followItems.size(); i < size; i++) {
            if (roleString.equals(followItems.get(i).getRoleString())) {
                if (position == i) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, final MMFollowItem item, int role) {
        final ItemViewHolder holder;
        // A recycled row already carries its holder in its tag, so inflation and lookups happen
        // only for new rows.
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.follow_list_item, null);

            holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
            holder.iconTitle = (TextView) convertView.findViewById(R.id.icon_title);
            holder.unreadRed = (TextView) convertView.findViewById(R.id.unread_red);
            holder.subTitle = (TextView) convertView.findViewById(R.id.sub_title);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.subjectContent = (TextView) convertView.findViewById(R.id.subject_content);
            holder.followed = (TextView) convertView.findViewById(R.id.followed);
            holder.followedLy = (LinearLayout) convertView.findViewById(R.id.followed_ly);
            holder.subject = (LinearLayout) convertView.findViewById(R.id.subject);
            convertView.setTag(holder);

        }else{

            holder = (ItemViewHolder) convertView.getTag();
        }

        // The header text is set on every row, but only the first row of each role keeps it
        // visible, so consecutive items of one role share a single header.
        holder.catalog.setText(item.getRoleString());
        if (isFirstOfRole(position, item.getRoleString())) {
            holder.catalog.setVisibility(View.VISIBLE);
        } else {
            holder.catalog.setVisibility(View.GONE);
        }

        holder.iconTitle.setText(item.getName_sub());
        holder.subTitle.setText(item.getName());
        holder.subjectContent.setText(item.getDisplayContent());
        holder.iconTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_blue));
        // The string "0" is the only value that shows the follow button; any other value shows the
        // already-followed style with no click action.
        if (item.getFollowed().equals("0")) {
            holder.followed.setBackgroundResource(R.drawable.selector_button_sure);
            holder.followed.setText(R.string.follow);
            holder.followed.setTextColor(getResources().getColor(R.color.white));
            holder.followedLy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the item's followed value, which is "0" here, with its name and
                    // phone. The item is then flipped to "1" locally, so the row shows the
                    // followed style the next time it is bound.
                    followPresenter.follow(item.getFollowed(), item.getName(), item.getTelephone());
                    item.setFollowed("1");
                }
            });
        } else {
            holder.followed.setBackground(null);
            holder.followed.setText(R.string.has_followed);
            holder.followed.setTextColor(getResources().getColor(R.color.gray_light));
            // Clearing the listener stops a recycled row from keeping the follow action of the
            // item it last showed.
            holder.followedLy.setOnClickListener(null);
        }

        holder.subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Bundle bundle = new Bundle();
                // The role goes into the bundle for every case, but only roles 40 and 50 send the
                // bundle, under the "data" extra with the item id. Role 30 uses
                // ContactCompanyDetailActivity.start instead, and any other role does nothing.
                bundle.putInt("role", item.getRole());
                switch (item.getRole()){
                    case 30:
                        ContactCompanyDetailActivity.start(MessageAddFollowActivity.this, "30", item.getId());
                        break;
                    case 40:
                        Intent intentConsignor = new Intent(context, ContactConsignorDetailActivity.class);
                        bundle.putString("id", item.getId());
                        intentConsignor.putExtra("data", bundle);
                        startActivity(intentConsignor);
                        break;
                    case 50:
                        Intent intentConsignee = new Intent(context, ContactConsigneeDetailActivity.class);
                        bundle.putString("id", item.getId());
                        intentConsignee.putExtra("data", bundle);
                        startActivity(intentConsignee);
                        break;
                    default: break;
                }
            }
        });

        return convertView;
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    public void onError(String error) {
        onMessage(error);
    }

    @Override
    public void onComplete() {
        // Empties the base class's list before feeding followItems back in, so a reload does not
        // append duplicates.
        items.clear();
        onDataLoaded(followItems);
    }

    @Override
    public void onFollowItemsLoaded(ArrayList<MMFollowItem> itemsLoaded) {
        this.followItems = itemsLoaded;
        showData(itemsLoaded, false);
    }

    @Override
    public void searchData(String key, List dataList, int page) {
        // Only the search key is used; dataList and page are ignored, so every search reloads the
        // whole list.
        followListPresenter.loadFollowList(key);
    }

    @Override
    protected void loadData(List dataList, int page) {
        // After a failed load, it retries with an empty key and does not repeat the previous
        // search.
        followListPresenter.loadFollowList("");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(getString(R.string.add_follow), true);

        // Both presenters are created before loadInitialData, so any load that call starts finds
        // them set.
        followPresenter = new ProgressPresenter(this, this);
        followListPresenter = new ArrayListPresenter(this, this);

        stopRefreshing();
    }
}
