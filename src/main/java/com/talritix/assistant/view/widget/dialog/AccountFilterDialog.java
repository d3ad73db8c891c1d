/*
 * A bottom filter sheet that collects a branch text, a net point picked from server suggestions,
 * and one status from a grid, then passes all three to OnFilterConfirmListener on confirm. Editing
 * or touching the net point field asks OrderSearchPresenter for suggestions, and each reply
 * replaces orgList and the suggestion adapter's items. On confirm, the typed net point name is
 * matched against orgList to recover its id. selectedStatus is shared state: showStatusGrid seeds
 * it, grid taps overwrite it and the confirm button reads it. Callers set the listener and then
 * call showStatusGrid, which also shows the dialog.
 */
package com.talritix.assistant.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.MMResponse;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.truck.dispatch.OrgSugApi;
import com.talritix.assistant.model.entity.account.AccountSelectItem;
import com.talritix.assistant.model.entity.waybill.NetPointBean;
import com.talritix.assistant.presenter2.OrderSearchPresenter;
import com.talritix.assistant.view.adapter.NetPointSugAdapter;
import com.talritix.assistant.view.view.InstantAutoComplete;

import java.util.ArrayList;
import java.util.Collection;

public class AccountFilterDialog extends Dialog {

    @BindView(R.id.et_branch)
    EditText etBranch;

    @BindView(R.id.et_waybill)
    InstantAutoComplete etWaybill;

    @BindView(R.id.gv_reimburse_status)
    GridView gvReimburseStatus;
    private NetPointSugAdapter sugAdapter;
    @BindView(R.id.ll_grid)
    LinearLayout llGrid;

    @BindView(R.id.tv_cancel)
    Button tvCancel;

    @BindView(R.id.tv_sure)
    Button tvSure;

    @BindView(R.id.view_left)
    View viewLeft;

    @BindView(R.id.view_top)
    View viewTop;
    private OnFilterConfirmListener filterListener;
    /**
     * Latest suggestion list from the presenter. It is null until the first usable reply, and each
     * later reply replaces it wholesale rather than merging.
     */
    private ArrayList<NetPointBean.OrgInfoBean> orgList;
    private OrderSearchPresenter netPointPresenter;
    /**
     * Status reported on confirm. It stays null until showStatusGrid is given a non-empty list,
     * and after that it follows the last grid tap.
     */
    private String selectedStatus;
    private ArrayList<AccountSelectItem> selectItems;

    private StatusGridAdapter statusAdapter;
    private Context context;

    /**
     * Besides binding views, this constructor docks the window at the bottom at full width and
     * explicitly enables cancel on outside touch, which the other two constructors do not do.
     */
    public AccountFilterDialog(Context context) {
        super(context, R.style.transparent_dialog);

        this.context = context;

        setContentView(R.layout.ass_dialog_account_filter);
        // Binding must follow setContentView so the annotated views exist, and setupViews then
        // relies on every bound field being set.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);


        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        setupViews();

    }

    public AccountFilterDialog(Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;

        setContentView(R.layout.ass_dialog_account_filter);
        ButterKnife.bind(this);
        setupViews();

    }

    protected AccountFilterDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        this.context = context;

        setContentView(R.layout.ass_dialog_account_filter);
        ButterKnife.bind(this);
        setupViews();

    }

    private void setupViews() {
        sugAdapter = new NetPointSugAdapter(context);

        // The left and top views act as a backdrop. A tap on either closes the dialog without
        // reporting anything, the same as the cancel button.
        viewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        viewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the confirm button only closes the dialog.
                if (filterListener != null) {
                    // Look up the id of the net point whose name was entered
                    String deptId = "";
                    // The match is exact and case-sensitive, and the first hit wins. If nothing
                    // matches or no suggestions have arrived, deptId stays empty. For example,
                    // with orgList holding a single entry {name "North", id "7"}, typing "North"
                    // gives "7" while typing "north" gives "".
                    if (orgList != null) {
                        for (int i = 0; i < orgList.size(); i++) {
                            if (etWaybill.getText().toString().equals(orgList.get(i).name)) {
                                deptId = orgList.get(i).id;
                                break;
                            }
                        }
                    }

                    // branch is the raw text of the branch field, not a looked-up value. status
                    // may be null if no non-empty status grid was shown.
                    filterListener.onClick(etBranch.getText().toString(), deptId, selectedStatus);
                }
                dismiss();
            }
        });

        statusAdapter = new StatusGridAdapter(context);
        gvReimburseStatus.setAdapter(statusAdapter);

        // Every text change, typed or set by picking a suggestion, starts a fresh search with the
        // whole current text.
        etWaybill.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                netPointPresenter.searchOrgs("", etWaybill.getText().toString(), "1", "");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Touching the field also searches, so suggestions refresh before any typing. Returning
        // false lets the touch continue to the field's own handling, such as focus and cursor
        // placement.
        etWaybill.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                netPointPresenter.searchOrgs("", etWaybill.getText().toString(), "1", "");
                return false;
            }
        });
        // The success and failure callbacks treat the reply the same way. If its data parses into
        // a NetPointBean with orgInfo, that list becomes orgList and the suggestion items, and
        // performClick is invoked on the field. A reply without orgInfo leaves the previous list
        // in place.
        netPointPresenter = new OrderSearchPresenter(new OrgSugApi.View2() {
            @Override
            public void onOrgSugFailed(MMResponse response) {
                NetPointBean bean = NetPointBean.objectFromData(response.getData());
                if (bean != null && bean.orgInfo != null) {
                    orgList = bean.orgInfo;
                    sugAdapter.setItems(orgList);
                    etWaybill.performClick();
                }
            }

            @Override
            public void onOrgSugLoaded(MMResponse response) {
                NetPointBean bean = NetPointBean.objectFromData(response.getData());
                if (bean != null && bean.orgInfo != null) {
                    orgList = bean.orgInfo;
                    sugAdapter.setItems(orgList);
                    etWaybill.performClick();
                }
            }
        });

        // The auto-complete field draws its drop-down from sugAdapter, the same adapter the
        // presenter callbacks refresh.
        etWaybill.setAdapter(sugAdapter);
        etWaybill.setThreshold(0);
    }

    public void setFilterListener(OnFilterConfirmListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setSelectItems(ArrayList<AccountSelectItem> selectItems) {
        this.selectItems = selectItems;
    }

    /**
     * An empty or null list hides the grid and leaves selectedStatus as it was. Otherwise, every
     * entry equal to selectedStatus starts highlighted, so a duplicated value is highlighted
     * twice. selectedStatus is adopted even if it matches no entry.
     */
    public void showStatusGrid(ArrayList<String> statusList, String selectedStatus) {
        if (statusList == null || statusList.size() == 0) {

            llGrid.setVisibility(View.GONE);
        } else {
            llGrid.setVisibility(View.VISIBLE);
            ArrayList<StatusItem> items = new ArrayList<>();
            for (int i = 0; i < statusList.size(); i++) {
                if (statusList.get(i).equals(selectedStatus)) {
                    items.add(new StatusItem(statusList.get(i), true));
                } else {
                    items.add(new StatusItem(statusList.get(i), false));
                }
            }
            statusAdapter.setItems(items);
            this.selectedStatus = selectedStatus;
        }

        // show is reached in both branches, so this is the call that opens the dialog with the
        // grid in a known state.
        super.show();

    }

    public interface OnFilterConfirmListener {
        void onClick(String branch, String branchId, String status);
    }

    /**
     * Mutable row model. The adapter flips selected in place when the user taps a row.
     */
    class StatusItem {
        public String text;
        public boolean selected;

        public StatusItem(String text, boolean selected) {
            this.text = text;
            this.selected = selected;
        }
    }

    /**
     * Adapter for the status chips. It keeps its own list and copies items into it, so later
     * changes to the caller's collection do not reach the grid.
     */
    class StatusGridAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<StatusItem> items = new ArrayList<>();

        public StatusGridAdapter(Context context) {
            this.context = context;
        }

        public ArrayList<StatusItem> getItems() {
            return items;
        }

        /**
         * Replaces rather than appends: it clears the list, copies the new items in and refreshes
         * the grid.
         */
        public void setItems(Collection<StatusItem> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Font, size and padding are applied only when a new TextView is created. Recycled
            // views keep them, and only text, background and colour are updated below. Padding is
            // in pixels, text size in dp.
            if (convertView == null) {
                convertView = new TextView(context);
                ((TextView) convertView).setGravity(Gravity.CENTER);
                ((TextView) convertView).setTextColor(context.getResources().getColor(R.color.ass_text_primary));
                ((TextView) convertView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                convertView.setPadding(30, 15, 30, 15);

            }

            ((TextView) convertView).setText(items.get(position).text);

            TextView itemTextView = (TextView) convertView;
            // Both branches set the background and colour, so a recycled view never keeps the
            // previous row's highlight.
            if (items.get(position).selected) {
                itemTextView.setBackgroundResource(R.drawable.ass_bg_rounded_corner_btn_red);
                itemTextView.setTextColor(context.getResources().getColor(R.color.ass_color_fa8919));
            } else {
                itemTextView.setBackgroundResource(R.drawable.ass_bg_rounded_corner_btn_gray);
                itemTextView.setTextColor(context.getResources().getColor(R.color.ass_text_primary));
            }

            // Single selection: tapping an item selects it and deselects the others
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the item that is already selected does nothing, so the grid cannot
                    // end up with no selection after a tap. Otherwise, with A selected among A, B
                    // and C, tapping C clears every flag, marks C and writes "C" into the dialog's
                    // selectedStatus.
                    if (!items.get(position).selected) {
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).selected = false;
                        }
                        items.get(position).selected = true;
                        selectedStatus = items.get(position).text;
                        notifyDataSetChanged();
                    }
                }
            });

            return convertView;
        }
    }

}
