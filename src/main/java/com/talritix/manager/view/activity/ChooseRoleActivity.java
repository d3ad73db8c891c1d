/*
 * Shows a grid of roles that the user can switch on and off, then saves the chosen ones. On start
 * the role-list presenter loads roles, which arrive in showRoles and fill the adapter. A tap
 * toggles the role's isCurent flag between "1" and "0" only when its status is "1", and otherwise
 * shows the role's alert text. Submit collects the role codes whose flag is "1" and hands them to
 * the save presenter. That presenter reports back through showUserLoading on success, which closes
 * the screen, or through showUserError.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import talritix.manager.R2;
import com.talritix.manager.model.entity.user.MMRole;
import com.talritix.manager.presenter.impl.user.RoleListPresenterImpl;
import com.talritix.manager.presenter.impl.user.SaveRolePresenterImpl;
import com.talritix.manager.user.UserIndexCallbacks.UserListView;
import com.talritix.manager.user.UserIndexCallbacks.UserStatusView;
import com.talritix.manager.user.UserRoleCallbacks.UserRoleLoadingView;
import com.talritix.manager.user.UserRoleCallbacks.UserRoleView;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.List;

public class ChooseRoleActivity extends BaseToolbarActivity implements UserStatusView, UserRoleView {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R2.id.gv)
    GridView gv;
    @BindView(R2.id.submit)
    Button submit;

    /**
     * Its role list also holds the selection state. Taps change it in place and submit reads it
     * back.
     */
    RoleAdapter adapter;

    /**
     * Both presenters get this activity as their callback view. The one typed UserListView does
     * the saving.
     */
    private UserRoleLoadingView roleListPresenter;
    private UserListView saveRolePresenter;


    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseRoleActivity.class);
        context.startActivity(intent);
    }

    /**
     * Runs only after the views are bound and the presenters exist, because it starts the role
     * load and attaches the adapter.
     */
    private void initView() {
        setupToolbar("选择角色", true);

        roleListPresenter.showRoleLoading();

        adapter = new RoleAdapter(this);
        gv.setAdapter(adapter);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only roles flagged "1" are sent. For example codes 0 ("1"), 2 ("0") and 3 ("1")
                // give the list ["0", "3"].
                ArrayList<String> roles = new ArrayList<>();
                for (int i = 0; i < adapter.getRoles().size(); i++) {
                    if (TextUtils.equals("1", adapter.getRoles().get(i).getIsCurent())) {
                        roles.add("" + adapter.getRoles().get(i).getRole());
                    }
                }
                saveRolePresenter.showUserList(roles);
            }
        });
    }

    /**
     * Reached as the save presenter's success callback, despite its name. It shows a toast and
     * closes the screen.
     */
    @Override
    public void showUserLoading() {
        showToast("保存成功");
        // 关闭页面
        finish();
    }

    @Override
    public void showUserError(String msg) {
        showToast(msg);
    }

    /**
     * Replaces the grid's contents with the loaded roles.
     */
    @Override
    public void showRoles(ArrayList<MMRole> data) {
        adapter.setRoles(data);
    }

    @Override
    public void showRoleError(String data) {
        showToast(data);
    }


    class RoleAdapter extends BaseAdapter {

        private List<MMRole> roles = new ArrayList<>();
        private Context context;

        public RoleAdapter(Context context) {
            this.context = context;
        }

        public List<MMRole> getRoles() {
            return roles;
        }

        /**
         * Clears and then copies, so the adapter keeps its own list object, and getRoles stays the
         * same reference across reloads.
         */
        public void setRoles(List<MMRole> data) {
            roles.clear();
            roles.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return roles.size();
        }

        @Override
        public Object getItem(int position) {
            return roles.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as item ids, so ids are stable only while the list is not replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            final MMRole role = roles.get(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.view_grid_item_three_party, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.text.setText(role.getName());

            // The role code picks the icon pair: 0 sl, 1 three_party, 2 driver, 3 leader. A flag
            // of "1" chooses the selected background with color_fa8919, and anything else chooses
            // the unselected one with color_666666. Codes outside 0–3 set neither, so a recycled
            // cell keeps its earlier look.
            switch (role.getRole()) {
                case 0:
                    if (TextUtils.equals("1", role.getIsCurent())) {
                        holder.llContainer.setBackgroundResource(R.drawable.icon_role_sl_selected);
                        holder.text.setTextColor(getResources().getColor(R.color.color_fa8919));
                    } else {
                        holder.llContainer.setBackgroundResource(R.drawable.icon_role_sl_unselected);
                        holder.text.setTextColor(getResources().getColor(R.color.color_666666));
                    }
                    break;
                case 1:
                    if (TextUtils.equals("1", role.getIsCurent())) {
                        holder.llContainer.setBackgroundResource(R.drawable.icon_role_three_party_selected);
                        holder.text.setTextColor(getResources().getColor(R.color.color_fa8919));
                    } else {
                        holder.llContainer.setBackgroundResource(R.drawable.icon_role_three_party_unselected);
                        holder.text.setTextColor(getResources().getColor(R.color.color_666666));
                    }
                    break;
                case 2:
                    if (TextUtils.equals("1", role.getIsCurent())) {
                        holder.llContainer.setBackgroundResource(R.drawable.icon_role_driver_selected);
                        holder.text.setTextColor(getResources().getColor(R.color.color_fa8919));
                    } else {
                        holder.llContainer.setBackgroundResource(R.drawable.icon_role_driver_unselected);
                        holder.text.setTextColor(getResources().getColor(R.color.color_666666));
                    }
                    break;
                case 3:
                    if (TextUtils.equals("1", role.getIsCurent())) {
                        holder.llContainer.setBackgroundResource(R.drawable.icon_role_leader_selected);
                        holder.text.setTextColor(getResources().getColor(R.color.color_fa8919));
                    } else {
                        holder.llContainer.setBackgroundResource(R.drawable.icon_role_leader_unselected);
                        holder.text.setTextColor(getResources().getColor(R.color.color_666666));
                    }
                    break;
            }

            // The toggle changes the MMRole held in the adapter's list, and notifyDataSetChanged
            // redraws the grid with the new background and colour.
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals("1", role.getStatus())) {
                        if (TextUtils.equals("1", role.getIsCurent())) {
                            role.setIsCurent("0");
                            notifyDataSetChanged();
                        } else {
                            role.setIsCurent("1");
                            notifyDataSetChanged();
                        }
                    } else {
                        showToast(role.getAlert());
                    }
                }
            });

            return convertView;
        }

        /**
         * Holds one grid cell's icon, label and container, bound by ButterKnife from
         * view_grid_item_three_party.
         */
        class ViewHolder {
            @BindView(R2.id.icon)
            ImageView icon;
            @BindView(R2.id.text)
            TextView text;
            @BindView(R2.id.ll_container)
            LinearLayout llContainer;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * The layout must be set before ButterKnife.bind, and both presenters must exist before
     * initView, which calls roleListPresenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_role);
        ButterKnife.bind(this);

        roleListPresenter = new RoleListPresenterImpl(this, this);
        saveRolePresenter = new SaveRolePresenterImpl(this, this);

        initView();
    }
}
