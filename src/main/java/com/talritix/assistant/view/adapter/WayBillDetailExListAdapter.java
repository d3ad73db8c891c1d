/*
 * Feeds an expandable list of waybill details. Each group is a titled header with an expand
 * indicator, and each child row gets a layout chosen by the item's type. groups and childItems are
 * parallel lists: childItems.get(g) must hold the children of groups.get(g). getChildView inflates
 * a layout and keeps a holder in the view's tag for a new row, or takes the holder back from a
 * recycled row, then fills in the fields for that type. Type 3 rows hold a nested photo grid whose
 * adapter stays in the holder and is refilled on each bind.
 */
package com.talritix.assistant.view.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.waybill.WaybillDetailExListGroup;
import com.talritix.assistant.model.entity.waybill.WaybillDetailExListItem;

import java.util.ArrayList;

public class WayBillDetailExListAdapter extends BaseExpandableListAdapter {

    private ArrayList<WaybillDetailExListGroup> groups;
    /**
     * The outer index is the group position and the inner index is the child position; every group
     * needs an entry, even an empty list, or the lookups by group index throw.
     */
    private ArrayList<ArrayList<WaybillDetailExListItem>> childItems;
    /**
     * Used to inflate rows, read dimensions and build the nested photo grid.
     */
    private Activity activity;

    public WayBillDetailExListAdapter(ArrayList<WaybillDetailExListGroup> groups, ArrayList<ArrayList<WaybillDetailExListItem>> childItems, Activity activity) {
        this.groups = groups;
        this.childItems = childItems;
        this.activity = activity;
    }

    public WaybillDetailExListGroup getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    public WaybillDetailExListItem getChildItem(int groupPosition, int childPosition) {
        return childItems.get(groupPosition).get(childPosition);
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.getChildItem(groupPosition, childPosition);
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within a group, so the same id repeats across groups and shifts
        // when children change.
        return childPosition;
    }


    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // The view type is the item's own type, so the list passes back only a recycled row of the
        // same type, which keeps the tag casts in getChildView matching.
        return childItems.get(groupPosition).get(childPosition).getType();
    }


    @Override
    public int getChildTypeCount() {
        // Values returned by getChildType must stay within 0 to 5 for this count.
        return 6;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        // Only the holder for the current type gets set; the others stay null and are never used
        // below.
        ViewHolderItem0 holder0 = null;
        ViewHolderItem1 holder1 = null;
        ViewHolderItem2 holder2 = null;
        ViewHolderItem3 holder3 = null;
        int type = childItems.get(groupPosition).get(childPosition).getType();
        // A new row is inflated for its type, and its holder is kept in the tag so later binds can
        // skip the view lookups.
        if (convertView == null) {
            switch (type) {
                // 小飞机
                case 0:
                    convertView = LayoutInflater.from(activity).inflate(R.layout.ass_exlist_item_item0, parent, false);
                    holder0 = new ViewHolderItem0(convertView);
                    convertView.setTag(holder0);
                    break;
                // 文本条目
                case 1:
                    convertView = LayoutInflater.from(activity).inflate(R.layout.ass_exlist_item_item1, parent, false);
                    holder1 = new ViewHolderItem1(convertView);
                    convertView.setTag(holder1);
                    break;
                // 名称 + 长文本
                case 2:
                    convertView = LayoutInflater.from(activity).inflate(R.layout.ass_exlist_item_item2, parent, false);
                    holder2 = new ViewHolderItem2(convertView);
                    convertView.setTag(holder2);
                    break;
                // 名称 + 图片
                case 3:
                    convertView = LayoutInflater.from(activity).inflate(R.layout.ass_exlist_item_item3, parent, false);
                    // The type 3 holder also takes the activity, which it needs to build its photo
                    // grid.
                    holder3 = new ViewHolderItem3(convertView, activity);
                    convertView.setTag(holder3);
                    break;
                // 长分割线 与  长文本下方的分割线
                case 4:
                    convertView = LayoutInflater.from(activity).inflate(R.layout.ass_split_line_margin_left, parent, false);
                    // Separator rows have no holder; the left inset comes from the offset_level3
                    // dimension and is truncated to int.
                    convertView.setPadding((int) activity.getResources().getDimension(R.dimen.offset_level3), 0, 0, 0);
                    break;
            }
        } else {
            // A recycled row has the same type, so its tag holds the matching holder.
            switch (type) {
                // 小飞机
                case 0:
                    holder0 = (ViewHolderItem0) convertView.getTag();
                    break;
                // 文本条目
                case 1:
                    holder1 = (ViewHolderItem1) convertView.getTag();
                    break;
                // 名称 + 长文本
                case 2:
                    holder2 = (ViewHolderItem2) convertView.getTag();
                    break;
                // 名称 + 图片
                case 3:
                    holder3 = (ViewHolderItem3) convertView.getTag();
                    break;
                // 长分割线 与  长文本下方的分割线
                case 4:
                    // On this path a separator row is inflated again rather than reusing
                    // convertView.
                    convertView = LayoutInflater.from(activity).inflate(R.layout.ass_split_line_margin_left, parent, false);
                    convertView.setPadding((int) activity.getResources().getDimension(R.dimen.offset_level3), 0, 0, 0);
                    break;
            }
        }

        // Only types 1 to 3 take data from the item; rows of other types are returned as inflated.
        switch (type) {
            // 文本条目
            case 1:
                holder1.tvTitle.setText(childItems.get(groupPosition).get(childPosition).getTitle());
                break;
            // 名称 + 长文本
            case 2:
                holder2.tvName.setText(childItems.get(groupPosition).get(childPosition).getName());
                holder2.tvContent.setText(childItems.get(groupPosition).get(childPosition).getContent());
                ArrayList<WaybillDetailExListItem> currGroups = childItems.get(groupPosition);
                // The divider shows only when the next child in the same group is type 2 or 3, and
                // the last child never shows one. For child types [2, 3, 1], child 0 sees type 3
                // next and shows it, while child 1 sees type 1 and hides it.
                if (childPosition >= 0 && childPosition < currGroups.size() - 1) {
                    WaybillDetailExListItem nextItem = currGroups.get(childPosition + 1);
                    if (nextItem.type == 2 || nextItem.type == 3) {
                        holder2.vDivider.setVisibility(View.VISIBLE);

                    } else {
                        holder2.vDivider.setVisibility(View.GONE);
                    }
                } else {
                    holder2.vDivider.setVisibility(View.GONE);
                }
                break;
            // 名称 + 图片
            case 3:
                holder3.tvName.setText(childItems.get(groupPosition).get(childPosition).getName());

                ArrayList<WaybillDetailExListItem> currGroupItems = childItems.get(groupPosition);

                // The same divider rule as for type 2, applied to the photo row.
                if (childPosition >= 0 && childPosition < currGroupItems.size() - 1) {
                    WaybillDetailExListItem nextItem = currGroupItems.get(childPosition + 1);
                    if (nextItem.type == 2 || nextItem.type == 3) {
                        holder3.vDivider.setVisibility(View.VISIBLE);
                    } else {
                        holder3.vDivider.setVisibility(View.GONE);
                    }
                } else {
                    holder3.vDivider.setVisibility(View.GONE);
                }

                WaybillDetailExListItem item = currGroupItems.get(childPosition);
                // The photo grid is rebound on every call, so a recycled row shows this item's
                // images.
                holder3.bindImages(item.getImageBeanList());

                break;
            default:
                break;
        }
        return convertView;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        return childItems.get(groupPosition).size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }


    @Override
    public int getGroupCount() {
        return groups.size();
    }


    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holder = null;
        // Group rows follow the same inflate-or-reuse pattern through the view tag as child rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.ass_exlist_item_group, parent, false);
            holder = new ViewHolderGroup(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }

        WaybillDetailExListGroup item = groups.get(groupPosition);
        holder.groupName.setText(item.getGroupName());
        // The group's mResId becomes the left drawable; 0 on the other sides means no drawable
        // there.
        holder.groupName.setCompoundDrawablesWithIntrinsicBounds(item.mResId, 0, 0, 0);

        // The indicator follows the isExpanded value passed in on each call.
        if (isExpanded){
            holder.ivGroupExIcon.setImageResource(R.mipmap.ass_top);
        }else{
            holder.ivGroupExIcon.setImageResource(R.mipmap.ass_bottom);
        }

        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected.
        return true;
    }

    /**
     * Each holder binds its annotated fields in the constructor; every id must exist in the row
     * layout or binding throws.
     */
    static class ViewHolderGroup {
        @BindView(R.id.group_name) TextView groupName;
        @BindView(R.id.iv_group_ex_icon) ImageView ivGroupExIcon;

        ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderItem0 {
        @BindView(R.id.view_plane) View viewPlane;

        ViewHolderItem0(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderItem1 {
        @BindView(R.id.tv_title) TextView tvTitle;

        ViewHolderItem1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderItem2 {
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_content) TextView tvContent;
        @BindView(R.id.v_divider) View vDivider;

        ViewHolderItem2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a name, a divider and a photo grid whose adapter is created once per holder and
     * refilled through bindImages.
     */
    static class ViewHolderItem3 {
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.rv_photo) RecyclerView rvPhoto;
        @BindView(R.id.v_divider) View vDivider;
        private final ImagePreviewDelAdapter photoAdapter;
        Activity activity;

        ViewHolderItem3(View view, Activity activity) {
            ButterKnife.bind(this, view);
            this.activity = activity;

            // The photo grid has four columns.
            rvPhoto.setLayoutManager(new GridLayoutManager(activity, 4));
            photoAdapter = new ImagePreviewDelAdapter(activity);
            photoAdapter.setDeleteEnabled(false);
            rvPhoto.setAdapter(photoAdapter);
        }

        public void bindImages(ArrayList<ImageBean> imageBeanList) {
            // A null list clears the grid, so a recycled row does not keep the previous item's
            // images.
            if (imageBeanList == null) {
                imageBeanList = new ArrayList<>();
            }
            if (imageBeanList != null) {
                ArrayList<String> urlList = new ArrayList<>();
                for(ImageBean bean : imageBeanList) {
                    urlList.add(bean.getImageUrl());
                }
                photoAdapter.setImages(imageBeanList);
            }
        }
    }

}
