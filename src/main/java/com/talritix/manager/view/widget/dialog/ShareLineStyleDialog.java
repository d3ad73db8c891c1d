/*
 * Builds a bottom-sheet picker of share styles split into three groups (system, account,
 * festival), each shown as a three-column RecyclerView grid fed by its own StyleAdapter with a
 * fixed list of StyleItems. Tapping a style item calls selectStyle, which marks the matching item
 * in all three adapters, clears every other item and records currentStyleId. Tapping the preview
 * text then passes that id to the registered OnStyleSelectedListener and dismisses the dialog.
 * Style ids carry their group in the thousands digit, which the static isXxxStyle helpers read
 * back. Callers obtain an instance through create, optionally set a listener, then call show; the
 * constructor builds the whole view and dialog up front.
 */
package com.talritix.manager.view.widget.dialog;

import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.widget.BottomDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 分享界面样式选择弹窗
 * 
 * @example
 * 
 *          ShareLineStyleDialog
 *          .create(context)
 *          .setOnStyleSelectedListener(new OnStyleSelectedListener() {
 *              @Override
 *              public void onStyleSelected(int i, ShareLineStyleDialog
 *              shareLineStyleDialog) {
 *                  
 *              }
 *          }).show(getFragmentManager());
 * 
 */
public class ShareLineStyleDialog {

    /**
     * Assigned only at the end of the constructor; the close and preview click handlers set up
     * earlier read it only when clicked, by which time it exists.
     */
    private BottomDialog dialog;
    /**
     * A single decoration instance is added to all three grids; it keeps no per-list state and
     * computes offsets only from the position it is given.
     */
    private RecyclerView.ItemDecoration spacingDecoration;
    /**
     * A WeakReference does not keep the context alive; get() is used for grid and adapter setup
     * and dp conversion, and returns null once the context has been collected.
     */
    private WeakReference<Context> contextRef;

    // 系统区域视图
    private LinearLayout systemSection;
    // 账户自定义区域视图
    private LinearLayout accountSection;
    // 节日区域视图
    private LinearLayout festivalSection;
    // 系统分割线
    private View systemDivider;
    // 账户分割线
    private View accountDivider;
    private ImageView closeButton;
    private TextView previewText;
    private NestedScrollView scrollView;
    private LinearLayout rootLayout;

    // ==================== 风格常量定义 ====================
    // 系统风格区域: 1000-1999
    public static final int SYSTEM_STYLE_BLACK = 1000;  // 高端黑色
    public static final int SYSTEM_STYLE_BLUE = 1001;   // 经典蓝色
    public static final int SYSTEM_STYLE_RED = 1002;    // 红红火火
    public static final int SYSTEM_STYLE_PURPLE = 1003; // 紫气东来
    
    // 节日风格区域: 2000-2999
    public static final int FESTIVAL_STANDARD = 2000;   // 腊八标准
    public static final int FESTIVAL_RED = 2001;        // 腊八红火
    public static final int FESTIVAL_CLASSIC = 2002;    // 腊八经典
    public static final int FESTIVAL_JOYFUL = 2003;     // 腊八喜庆
    public static final int FESTIVAL_SPRING = 2004;     // 春节
    public static final int FESTIVAL_NEW_YEAR = 2005;   // 元宵节
    
    // 自定义风格区域: 3000-3999
    public static final int ACCOUNT_DEFAULT = 3000;     // 默认
    public static final int ACCOUNT_BLUE = 3001;        // 经典蓝色
    public static final int ACCOUNT_RED = 3002;         // 红红火火
    public static final int ACCOUNT_PURPLE = 3003;      // 紫气东来

    /**
     * 创建分享弹窗选择图标
     * 
     * @param context Context
     * 
     * @return 分享弹窗
     */
    public static ShareLineStyleDialog create(Context context) {
        return new ShareLineStyleDialog(context);
    }

    private ShareLineStyleDialog() {}

    /**
     * 私有构造函数
     * 
     * @param context Context
     */
    private ShareLineStyleDialog(Context context) {
        // Order matters here: views are bound before listeners are attached to them,
        // spacingDecoration is created before the init methods add it to each grid, and the dialog
        // wraps the finished view last.
        contextRef = new WeakReference<>(context);
        
        // Inflated with no parent, so the layout root's own layout params are ignored;
        // BottomDialog hosts the view with the size set below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_share_line_style_v2, null);

        // 绑定视图
        systemSection = (LinearLayout) view.findViewById(R.id.ll_system);
        accountSection = (LinearLayout) view.findViewById(R.id.ll_account);
        festivalSection = (LinearLayout) view.findViewById(R.id.ll_festival);
        systemDivider = view.findViewById(R.id.view_line_system);
        accountDivider = view.findViewById(R.id.view_line_account);
        previewText = (TextView) view.findViewById(R.id.tv_preview);
        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        scrollView = (NestedScrollView) view.findViewById(R.id.scroll_view);
        rootLayout = (LinearLayout) view.findViewById(R.id.ll_root);

        // 关闭按钮点击事件
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 预览按钮点击事件 - 确定选择当前风格
        previewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStyleSelected(currentStyleId, ShareLineStyleDialog.this);
                }
                dialog.dismiss();
            }
        });

        // 设置间距装饰
        spacingDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
                // 左侧间距10dp
                int spacing = DisplayUtil.dp2px(contextRef.get(), 10.0F);
                // 只有第一排没有顶部间距，后续所有行都有10dp顶部间距
                int topSpace = (position / 3) <= 0 ? 0 : spacing;
                outRect.set(spacing, topSpace, 0, 0);
            }
        };

        // 初始化各风格列表
        initSystemList(view);
        initAccountList(view);
        initFestivalList(view);

        // 创建对话框 - 使用wrap_content让高度根据内容自适应
        dialog = new BottomDialog().setGravity(Gravity.BOTTOM).setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setContentView(view);
    }
    
    /**
     * 计算所有风格列表的总项目数（包括风格项和更多入口）
     * @return 总项目数
     */
    private int getTotalItemCount() {
        // Adds getDataCount from each adapter that has been created, so an adapter that is still
        // null counts as zero.
        int count = 0;
        if (systemAdapter != null) {
            count += systemAdapter.getDataCount();
        }
        if (accountAdapter != null) {
            count += accountAdapter.getDataCount();
        }
        if (festivalAdapter != null) {
            count += festivalAdapter.getDataCount();
        }
        return count;
    }

    /**
     * 展示弹框
     * @param manager FragmentManager
     */
    public void show(FragmentManager manager) {
        // The tag is empty. The view and the dialog already exist, so show can be called as soon
        // as create returns.
        dialog.show(manager, "");
    }

    /**
     * 选择风格接口
     */
    public interface OnStyleSelectedListener {
        /**
         * Receives the confirmed style id and this dialog.
         */
        void onStyleSelected(int styleId, ShareLineStyleDialog shareLineStyleDialog);
    }

    /**
     * 风格项类
     */
    class StyleItem {
        // 是否选中
        public boolean selected;
        // 标签
        public String label;
        // 类型 0-风格项 1-更多
        public int type = 0;
        // 风格ID
        public int styleId;

        /**
         * A mutable holder: selectStyle changes selected in place and the adapters rebind from it.
         * type 0 is a pickable style and type 1 the trailing more entry, whose styleId matches
         * none of the constants.
         */
        public StyleItem(String label, boolean selected, int type, int styleId) {
            this.label = label;
            this.selected = selected;
            this.type = type;
            this.styleId = styleId;
        }
    }

    private OnStyleSelectedListener listener;
    /**
     * One adapter per grid, assigned by initSystemList, initAccountList and initFestivalList;
     * selectStyle walks all three.
     */
    private StyleAdapter systemAdapter;
    private StyleAdapter accountAdapter;
    private StyleAdapter festivalAdapter;
    
    // 当前选中的风格ID，默认为高端黑色
    private int currentStyleId = SYSTEM_STYLE_BLACK;

    /**
     * 风格列表适配器
     */
    class StyleAdapter extends RefreshAdapter {
        /**
         * 构造函数
         * 
         * @param context Context
         */
        public StyleAdapter(Context context) {
            super(context);
            // Each grid shows a fixed set of items, so RefreshAdapter's load-more paging is
            // switched off.
            setLoadMoreEnabled(false);
        }

        @Override
        public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // viewType comes from getItemViewType. Type 1 (a style item) gets the label layout;
            // any other type, including 2 for the more entry, gets a grey 13sp TextView built in
            // code.
            switch (viewType) {
                case 1:
                    // 风格项视图
                    return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_line, parent, false));
                default:
                    // 更多入口视图
                    TextView textView = new TextView(parent.getContext());
                    textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    textView.setTextColor(parent.getContext().getResources().getColor(R.color.color_999999));
                    textView.setTextSize(13);
                    // Only the top gets padding: 4dp, converted to pixels for the current screen.
                    textView.setPadding(0, DisplayUtil.dp2px(parent.getContext(), 4.0F), 0, 0);
                    
                    return new MoreViewHolder(textView);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Maps StyleItem.type to view types shifted by one (0 becomes 1, 1 becomes 2). The
            // span lookups in the init methods give view type 2 two columns.
            StyleItem item = (StyleItem) getItem(position);
            
            if (item.type == 0) {
                return 1;
            } else if (item.type == 1) {
                return 2;
            } else {
                return super.getItemViewType(position);
            }
        }

        /**
         * 更多入口ViewHolder
         */
        class MoreViewHolder extends RefreshViewHolder {
            TextView more;

            public MoreViewHolder(View itemView) {
                super(itemView);
                this.more = (TextView) itemView;
            }

            @Override
            public void bindItem(RefreshViewHolder holder, Object item, int position, int viewType) {
                // The text is fixed here and does not read the bound item's label.
                more.setText("更多敬请期待...");
            }
        }

        /**
         * 风格项ViewHolder
         */
        class ItemViewHolder extends RefreshViewHolder {
            TextView textView;

            public ItemViewHolder(View view) {
                super(view);
                this.textView = (TextView) view.findViewById(R.id.tv_name);
            }

            @Override
            public void bindItem(RefreshViewHolder holder, Object object, int position, int viewType) {
                final StyleItem item = (StyleItem) object;
                
                textView.setText(item.label);
                // Both the text colour and the background follow item.selected, so the rebind
                // after selectStyle's notifyDataSetChanged moves the orange highlight.
                textView.setTextColor(textView.getContext().getResources().getColor(item.selected ? R.color.color_fa8919 : R.color.color_666666));
                textView.setBackgroundResource(item.selected ? R.drawable.label_outline_rounded_corner_orange : R.drawable.label_outline_rounded_corner_grey);
                
                // 点击事件 - 选择风格并更新UI
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 更新选中状态并刷新三个列表
                        selectStyle(item.styleId);
                    }
                });
            }
        }
    }

    /**
     * 初始化系统风格列表
     * 
     * @param view 视图
     */
    private void initSystemList(View view) {
        systemSection.setVisibility(View.VISIBLE);
        systemDivider.setVisibility(View.VISIBLE);
        
        RecyclerView systemList = (RecyclerView) view.findViewById(R.id.rv_system);
        // Each grid gets its own GridLayoutManager. The span lookup asks the list's adapter for
        // view types, so the adapter must be set before the first layout pass. With five items,
        // row one holds three styles and row two holds the fourth style plus the two-span more
        // entry.
        final GridLayoutManager layoutManager = new GridLayoutManager(contextRef.get(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 更多入口项占两列
                return systemList.getAdapter().getItemViewType(position) != 2 ? 1 : 2;
            }
        });
        systemList.addItemDecoration(spacingDecoration);
        systemList.setLayoutManager(layoutManager);

        systemAdapter = new StyleAdapter(contextRef.get());
        systemList.setAdapter(systemAdapter);

        // 添加数据
        ArrayList dataList = new ArrayList<>();
        dataList.add(new StyleItem("高端黑色", true, 0, SYSTEM_STYLE_BLACK));
        dataList.add(new StyleItem("经典蓝色", false, 0, SYSTEM_STYLE_BLUE));
        dataList.add(new StyleItem("红红火火", false, 0, SYSTEM_STYLE_RED));
        dataList.add(new StyleItem("紫气东来", false, 0, SYSTEM_STYLE_PURPLE));
        dataList.add(new StyleItem("更多敬请期待...", false, 1, 6));
        systemAdapter.setItems(dataList);
    }

    /**
     * 初始化账户自定义列表
     * 
     * @param view 视图
     */
    private void initAccountList(View view) {
        accountSection.setVisibility(View.VISIBLE);
        accountDivider.setVisibility(View.VISIBLE);
        
        // Uses the same grid setup as the system list. No account item starts selected, so this
        // grid has no highlight until selectStyle picks one of its ids.
        RecyclerView accountList = (RecyclerView) view.findViewById(R.id.rv_account);
        final GridLayoutManager layoutManager = new GridLayoutManager(contextRef.get(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 更多入口项占两列
                return accountList.getAdapter().getItemViewType(position) != 2 ? 1 : 2;
            }
        });
        accountList.addItemDecoration(spacingDecoration);
        accountList.setLayoutManager(layoutManager);

        accountAdapter = new StyleAdapter(contextRef.get());
        accountList.setAdapter(accountAdapter);

        // 添加数据
        ArrayList dataList = new ArrayList<>();
        dataList.add(new StyleItem("默认", false, 0, ACCOUNT_DEFAULT));
        dataList.add(new StyleItem("经典蓝色", false, 0, ACCOUNT_BLUE));
        dataList.add(new StyleItem("红红火火", false, 0, ACCOUNT_RED));
        dataList.add(new StyleItem("紫气东来", false, 0, ACCOUNT_PURPLE));
        dataList.add(new StyleItem("更多敬请期待...", false, 1, 12));
        accountAdapter.setItems(dataList);
    }
    
    /**
     * 初始化节日风格列表
     * 
     * @param view 视图
     */
    private void initFestivalList(View view) {
        // Only this section's visibility is set; no divider is toggled for it.
        festivalSection.setVisibility(View.VISIBLE);
        
        // Six styles fill two full rows of three, so the two-span more entry starts a third row.
        RecyclerView festivalList = (RecyclerView) view.findViewById(R.id.rv_page);
        final GridLayoutManager layoutManager = new GridLayoutManager(contextRef.get(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 更多入口项占两列
                return festivalList.getAdapter().getItemViewType(position) != 2 ? 1 : 2;
            }
        });
        festivalList.addItemDecoration(spacingDecoration);
        festivalList.setLayoutManager(layoutManager);

        festivalAdapter = new StyleAdapter(contextRef.get());
        festivalList.setAdapter(festivalAdapter);

        // 添加数据
        ArrayList dataList = new ArrayList<>();
        dataList.add(new StyleItem("腊八标准", false, 0, FESTIVAL_STANDARD));
        dataList.add(new StyleItem("腊八红火", false, 0, FESTIVAL_RED));
        dataList.add(new StyleItem("腊八经典", false, 0, FESTIVAL_CLASSIC));
        dataList.add(new StyleItem("腊八喜庆", false, 0, FESTIVAL_JOYFUL));
        dataList.add(new StyleItem("春节", false, 0, FESTIVAL_SPRING));
        dataList.add(new StyleItem("元宵节", false, 0, FESTIVAL_NEW_YEAR));
        dataList.add(new StyleItem("更多敬请期待...", false, 1, 16));
        festivalAdapter.setItems(dataList);
    }

    /**
     * 判断风格是否为系统风格
     * 
     * @param styleId 风格ID
     * @return 是否为系统风格
     */
    public static boolean isSystemStyle(int styleId) {
        // Integer division keeps the thousands digit: 1003 / 1000 = 1 is a system style, while 999
        // gives 0 and 4000 gives 4, which match no group.
        return styleId / 1000 == 1;
    }
    
    /**
     * 判断风格是否为节日风格
     * 
     * @param styleId 风格ID
     * @return 是否为节日风格
     */
    public static boolean isFestivalStyle(int styleId) {
        return styleId / 1000 == 2;
    }
    
    /**
     * 判断风格是否为自定义风格
     * 
     * @param styleId 风格ID
     * @return 是否为自定义风格
     */
    public static boolean isAccountStyle(int styleId) {
        return styleId / 1000 == 3;
    }
    
    /**
     * 设置选择监听
     * 
     * @param listener 监听
     * 
     * @return 更新弹窗对象
     */
    public ShareLineStyleDialog setOnStyleSelectedListener(OnStyleSelectedListener listener) {
        this.listener = listener;
        // Returns this so the call can be chained after create and before show.
        return this;
    }
    
    /**
     * 选择风格并更新UI
     * 
     * @param styleId 风格ID
     */
    public void selectStyle(int styleId) {
        // 更新系统风格列表的选中状态
        if (systemAdapter != null) {
            // The list comes from setItems in the init methods, which add only StyleItem objects.
            // Every item is given the result of the comparison, so the previous pick is cleared in
            // all three groups. Example: selectStyle(3001) unmarks SYSTEM_STYLE_BLACK and
            // highlights ACCOUNT_BLUE.
            for (StyleItem item : (ArrayList<StyleItem>) (ArrayList) systemAdapter.getItems()) {
                item.selected = (item.styleId == styleId);
            }
            systemAdapter.notifyDataSetChanged();
        }
        
        // 更新账户风格列表的选中状态
        if (accountAdapter != null) {
            for (StyleItem item : (ArrayList<StyleItem>) (ArrayList) accountAdapter.getItems()) {
                item.selected = (item.styleId == styleId);
            }
            accountAdapter.notifyDataSetChanged();
        }
        
        // 更新节日风格列表的选中状态
        if (festivalAdapter != null) {
            for (StyleItem item : (ArrayList<StyleItem>) (ArrayList) festivalAdapter.getItems()) {
                item.selected = (item.styleId == styleId);
            }
            festivalAdapter.notifyDataSetChanged();
        }
        
        // 更新当前选中的风格ID
        currentStyleId = styleId;
    }
}
