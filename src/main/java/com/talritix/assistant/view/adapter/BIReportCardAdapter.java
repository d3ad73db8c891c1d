/*
 * Shows a tree of report cards as a flat, indented list with one selectable card at a time.
 * allCards holds every card in tree order, and visibleCards holds the subset whose isShow flag is
 * set. expandNode, collapseNode and insertChildren change flags or insert cards in allCards, then
 * call refreshVisible to rebuild visibleCards and redraw. Taps on a row's arrow icon go to
 * OnDisclosureClickListener with the visible position, and the listener decides which of those
 * methods to call. setCountMode switches every row between a check mark and day/month count text.
 */
package com.talritix.assistant.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.report.BIReportCardBean;

import java.util.ArrayList;
import java.util.List;

// 报表多选卡片 适配器
public class BIReportCardAdapter extends BaseAdapter {

    private Context context;
    // 全部卡片
    private List<BIReportCardBean> allCards = new ArrayList<>();
    // 展示的卡片
    private List<BIReportCardBean> visibleCards = new ArrayList<>();
    // 是否为数量模式
    private boolean countMode = false;
    // 布局填充
    private LayoutInflater inflater;
    // 缩进量
    private int indent;
    // 事件监听
    private OnDisclosureClickListener listener;


    /**
     * Both lists start with the whole given list without looking at isShow, so every passed card
     * is visible until refreshVisible runs. Indent is 40 pixels per tree level.
     */
    public BIReportCardAdapter(Context context, List<BIReportCardBean> cardList, OnDisclosureClickListener listener) {
        this.context = context;
        allCards.addAll(cardList);
        visibleCards.addAll(cardList);
        inflater = LayoutInflater.from(context);
        indent = 40;
        this.listener = listener;
    }

    /**
     * Returns the adapter's own list, so positions from onDisclosureClick index into it directly.
     */
    public List<BIReportCardBean> getVisibleCards() {
        return visibleCards;
    }

    /**
     * Single selection over the visible rows: every visible card is unchecked, then the card at
     * position is checked. position must be a valid index into visibleCards.
     */
    public void checkItem(int position) {
        if (visibleCards != null && visibleCards.size() > 0) {
            for (int i = 0; i < visibleCards.size(); i++) {
                visibleCards.get(i).setChecked(false);
            }
            visibleCards.get(position).setChecked(true);

            // 子节点取消选中
            for (int i = 0; i < allCards.size(); i++) {
                // Only direct children, those whose pId equals the chosen id, are unchecked, and
                // the search covers allCards, so hidden children are cleared too.
                if (TextUtils.equals(allCards.get(i).pId, visibleCards.get(position).getId())) {
                    if (allCards.get(i).isChecked()) {
                        allCards.get(i).setChecked(false);
                    }
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Marks the node expanded and shows only its direct children. Deeper cards keep their own
     * isShow, which collapseNode set to false, so grandchildren stay hidden until their own parent
     * is expanded.
     */
    public void expandNode(String id) {
        for (int i = 0; i < allCards.size(); i++) {
            if (TextUtils.equals(allCards.get(i).getId(), id)) {
                allCards.get(i).isExpand = true;
            }
            if (TextUtils.equals(allCards.get(i).pId, id)) {
                allCards.get(i).isShow = true;
            }
        }
        refreshVisible();
    }

    /**
     * Adds lazily loaded children under the card whose id equals pId. Each child gets that pId and
     * the parent's level plus one, for example level 1 for children of a level 0 card. If no card
     * has that id, nothing is inserted, but the list is still refreshed.
     */
    public void insertChildren(String pId, List<BIReportCardBean> novoChilder) {
        for (int i = 0; i < allCards.size(); i++) {
            if (TextUtils.equals(allCards.get(i).getId(), pId)) {

                for (int j = 0; j < novoChilder.size(); j++) {
                    // Children show at once only if the parent is already expanded. Otherwise they
                    // wait for expandNode.
                    if (allCards.get(i).isExpand) {
                        novoChilder.get(j).isShow = true;
                    } else {
                        novoChilder.get(j).isShow = false;
                    }
                    novoChilder.get(j).pId = pId;
                    novoChilder.get(j).level = allCards.get(i).level + 1;
                }
                // isAdd marks the parent's children as loaded.
                allCards.get(i).isAdd = true;
                // Inserting at i + 1 keeps tree order in the flat list: the new children come
                // right after their parent, ahead of any cards that were already there.
                allCards.addAll(i + 1, novoChilder);
                // Only the first card with a matching id receives the children.
                break;
            }
        }
        refreshVisible();
    }

    // 设置卡片列表
    public void setCards(List<BIReportCardBean> cards) {
        // Resets both lists to the given cards with no isShow filtering, like the constructor.
        visibleCards.clear();
        allCards.clear();
        visibleCards.addAll(cards);
        allCards.addAll(cards);
        notifyDataSetChanged();
    }

    // 设置是否为数量模式
    public void setCountMode(boolean countMode) {
        this.countMode = countMode;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds visibleCards from allCards in the same order, so children stay directly under their
     * parent on screen.
     */
    public void refreshVisible() {
        visibleCards.clear();
        for (BIReportCardBean bean : allCards) {
            if (bean.isShow) {
                visibleCards.add(bean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Hides every descendant, not just direct children. Example: collapsing A, whose child B has
     * hasChild "1" and a child C, hides B and then recurses on B, which marks B collapsed and
     * hides C. Re-expanding A then shows B closed.
     */
    public void collapseNode(String id) {
        for (int i = 0; i < allCards.size(); i++) {
            if (TextUtils.equals(allCards.get(i).getId(), id)) {
                allCards.get(i).isExpand = false;
            }

            if (TextUtils.equals(allCards.get(i).pId, id)) {
                allCards.get(i).isShow = false;
                if (TextUtils.equals(allCards.get(i).getHasChild(), "1")) { // 有子节点
                    collapseNode(allCards.get(i).getId());
                }
            }

        }
        // Runs once per recursive call, so a deep collapse redraws several times.
        refreshVisible();
    }


    @Override
    public int getCount() {
        return visibleCards.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleCards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled through the holder, so every view property that varies is set again
        // below. For example, a level 2 card gets 2 × 40 = 80 pixels of left padding on its arrow
        // icon.
        final CardViewHolder holder;

        if (convertView == null) {
            holder = new CardViewHolder();
            convertView = inflater.inflate(R.layout.ass_list_item_msg_report_library_multi_card, null);

            holder.disclosureIcon = (ImageView) convertView.findViewById(R.id.iv_disclosure);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_checked);
            holder.companyName = (TextView) convertView.findViewById(R.id.tv_company);
            holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.ll_left);
            holder.countLayout = (LinearLayout) convertView.findViewById(R.id.ll_count);
            holder.cardLayout = (LinearLayout) convertView.findViewById(R.id.ll_report_card);
            holder.dayCount = (TextView) convertView.findViewById(R.id.tv_count_day);
            holder.monthCount = (TextView) convertView.findViewById(R.id.tv_count_month);

            convertView.setTag(holder);
        } else {
            holder = (CardViewHolder) convertView.getTag();
        }

        // 根据level 设置缩进
        holder.disclosureIcon.setPadding(indent * visibleCards.get(position).level, holder.disclosureIcon.getPaddingTop(),
                holder.disclosureIcon.getPaddingRight(), holder.disclosureIcon.getPaddingBottom());

        // 是否选中
        if (visibleCards.get(position).isChecked()) {
            holder.checkIcon.setImageResource(R.drawable.icon_report_card_check);
        } else {
            // Resource 0 clears the image, so a recycled row does not keep a previous row's check
            // mark.
            holder.checkIcon.setImageResource(0);
        }

        // 设置背景
        if (position % 2 == 0) {
            // Stripes follow the visible position, so they are recomputed after each expand or
            // collapse.
            holder.cardLayout.setBackgroundResource(R.color.ass_color_f8f8f8);
        } else {
            holder.cardLayout.setBackgroundResource(R.color.white);
        }

        // 箭头方向
        if (TextUtils.equals(visibleCards.get(position).getHasChild(), "1")) {
            // Cards with hasChild "1" get an open or closed arrow that follows isExpand. All other
            // cards get the leaf icon.
            if (visibleCards.get(position).isExpand) {
                holder.disclosureIcon.setImageResource(R.drawable.ass_icon_tree_open);
            } else {
                holder.disclosureIcon.setImageResource(R.drawable.ass_icon_tree_close);
            }
        } else {
            holder.disclosureIcon.setImageResource(R.drawable.ass_icon_tree_leaf);
        }

        // 卡片标题
        holder.companyName.setText(visibleCards.get(position).getName());
        // The labels read as "today N vehicles" and "this month N vehicles".
        holder.dayCount.setText("当日" + visibleCards.get(position).getBCount() + "辆");
        holder.monthCount.setText("当月" + visibleCards.get(position).getMBCount() + "辆");

        // Count mode shows the counts and hides the check mark. Selection mode does the reverse.
        if (countMode) {
            holder.countLayout.setVisibility(View.VISIBLE);
            holder.checkIcon.setVisibility(View.GONE);
        } else {
            holder.countLayout.setVisibility(View.GONE);
            holder.checkIcon.setVisibility(View.VISIBLE);
        }

        // The listener is rebound on each bind so that it captures this row's current position,
        // not the position of the row the view was first made for.
        holder.disclosureIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDisclosureClick(position);
            }
        });
        return convertView;
    }

    /**
     * Caches the child views of one inflated row so they are not looked up again when it is
     * recycled.
     */
    class CardViewHolder {
        ImageView disclosureIcon, checkIcon;
        TextView companyName, dayCount, monthCount;
        LinearLayout leftLayout, countLayout, cardLayout;
    }

    // 箭头方向点击监听
    public interface OnDisclosureClickListener {
        /**
         * position indexes visibleCards as it was when the row was bound.
         */
        public void onDisclosureClick(int position);
    }

}
