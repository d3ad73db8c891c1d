/*
 * Shows the tracking log of one waybill as a refreshable list, with a header of truck and driver
 * details and actions to add, edit or delete log entries. Creating the view reads the arguments,
 * sets up the presenters and starts a refresh; loadData asks the query presenter, whose result
 * comes back through onSuccess(WaybillTrackInfo) or onError. The result is kept in trackInfo,
 * which the header, the item view types, the row binders and the add and edit actions all read.
 * Deletions go through the delete presenter, and a successful delete reloads the list; later
 * resumes reload it too.
 */
package com.talritix.assistant.view.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.OdLogQuery;
import com.talritix.assistant.api.waybill.SfStateFollowDelete;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.waybill.WaybillTrackInfo;
import com.talritix.assistant.presenter.waybill.DeleteTrackPresenter;
import com.talritix.assistant.presenter.waybill.OdLogQueryPresenter;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshFragment;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.widget.common.AutoHeightGridView;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.library.widget.picker.DateTimeValue;

import assistant.common.internet.ImageLoader2;
import assistant.common.util.PhoneUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WaybillTrackFragment extends RefreshFragment implements SfStateFollowDelete.Listener, OdLogQuery.Listener {

    // 参数区
    private String orderId;
    private String odBasicId;
    private String queryNum;

    /**
     * Presenter that runs the log query; its results return through this fragment's
     * OdLogQuery.Listener methods.
     */
    private OdLogQuery.Callback stateFollowPresenter;
    /**
     * Presenter that deletes one log entry by id; onSuccess and onDeleteError both close the
     * progress dialog opened before the request.
     */
    private SfStateFollowDelete.Callback deletePresenter;

    private Unbinder unbinder;
    /**
     * Side in pixels of each square thumbnail in the image rows, computed once in loadArguments.
     */
    private int imageSize;

    @BindView(R2.id.driver_name)
    TextView mDriverName;
    @BindView(R2.id.vehicle_info)
    LinearLayout mVehicleInfo;
    @BindView(R2.id.vehicle_none)
    LinearLayout mVehicleNone;
    @BindView(R2.id.waybill_status)
    TextView mWaybillStatus;
    @BindView(R2.id.batch)
    TextView mBatch;
    @BindView(R2.id.vehicle_num)
    TextView mVehicleNum;
    @BindView(2131493390)
    LinearLayout mDriverTelFragment;
    @BindView(2131493389)
    TextView mDriverTel;
    @BindView(R2.id.add_img)
    TextView mTvAddImg;
    /**
     * Footmark panel stays hidden from view creation until the first query result reaches
     * bindVehicleInfo.
     */
    @BindView(R2.id.footmark_panel)
    LinearLayout mLlFootmarkPanel;
    @BindView(R2.id.trace)
    TextView mTvTrace;

    /**
     * Latest query result, replaced on every successful load; the header, item view types, row
     * actions and add actions read it.
     */
    WaybillTrackInfo trackInfo;

    /**
     * Created in initViews and used by the adapter to inflate each row.
     */
    private LayoutInflater inflater;


    /**
     * 加载参数
     */
    private void loadArguments() {
        // Reads the three ids from the arguments, so the fragment must be created with a Bundle;
        // missing keys simply leave the fields null.
        Bundle bundle = getArguments();
        orderId = bundle.getString("orderId");
        odBasicId = bundle.getString("odBasicId");
        queryNum = bundle.getString("queryNum");

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // 屏幕参数
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Four thumbnails share the screen width after 75dp of margins: on a 1080 px wide screen
        // with density 3, (1080 - 225) / 4 = 213.75, cast down to 213.
        imageSize = (int) ((width - 75 * dm.density) / 4);
    }

    /**
     * Fills the header from trackInfo: shows the footmark panel, shows the trace button only with
     * the oinfo_trace permission, and picks the driver block or the empty block.
     */
    private void bindVehicleInfo() {

        mLlFootmarkPanel.setVisibility(View.VISIBLE);
        //是否显示车辆轨迹
        mTvTrace.setVisibility(PermissionManager.getInstance().hasPermission("oinfo_trace") ? View.VISIBLE : View.GONE);
        //车辆轨迹点击事件
        mTvTrace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read at click time, so the button follows the latest trackInfo; with
                // no URL a notice dialog is shown instead of the browser.
                if (TextUtils.isEmpty(trackInfo.truckHistoryTraceUrl)) {
                    DialogHelper.createCustomButtonDialog(getActivity(), "此运单没有车辆轨迹", null, null, "我知道了", "").show();
                } else {
                    AssBrowserActivity.startWithUrl(getActivity(), trackInfo.truckHistoryTraceUrl);
                }
            }
        });

        // 是否显示司机信息
        if ((trackInfo.orderInfoBean != null) && !TextUtils.isEmpty(trackInfo.orderInfoBean.bTrCarBatch)) {

            // A non-empty car batch is the only test for showing the driver block. Within it, only
            // the exact string "0" counts as unsigned; any other sign status, null included, shows
            // signed.
            mVehicleInfo.setVisibility(View.VISIBLE);
            mVehicleNone.setVisibility(View.GONE);

            // 设置运单状态 0=未签收
            if (TextUtils.equals("0", trackInfo.orderInfoBean.signStatus)) {
                mWaybillStatus.setText("未签收");
            } else {
                mWaybillStatus.setText("已签收");
            }

            mBatch.setText(trackInfo.orderInfoBean.bTrCarBatch);
            mVehicleNum.setText(trackInfo.orderInfoBean.bTrTrNum);
            mDriverName.setText(trackInfo.orderInfoBean.bTrTrName);
            mDriverTel.setText(trackInfo.orderInfoBean.bTrTrPhone);
        } else {
            mVehicleNone.setVisibility(View.VISIBLE);
            mVehicleInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Delete succeeded: closes the progress dialog opened by the row's delete confirmation, shows
     * a tip and reloads the whole log.
     */
    @Override
    public void onSuccess() {
        dismissProgressDialog();
        showTips("成功");
        autoRefresh();
    }

    /**
     * Query succeeded: stores the result and rebuilds the header, then reverses logInfoList in
     * place so the server's last entry becomes position 0, the row styled as current. setData gets
     * that same list object, and getItemViewType indexes it through trackInfo, so both work from
     * the same order.
     */
    @Override
    public void onSuccess(WaybillTrackInfo info) {
        this.trackInfo = info;

        // 车辆及司机信息
        bindVehicleInfo();

        Collections.reverse(info.logInfoList);
        setData(info.logInfoList, false);
    }

    /**
     * Delete failed: closes the progress dialog and shows the message; the list is left as it was.
     */
    public void onDeleteError(String msg) {
        dismissProgressDialog();
        showTips(msg);
    }

    /**
     * Ignores the list and offset it is given, because load-more is switched off in onCreateView,
     * and always requests the whole log with the state_follow type.
     */
    @Override
    public void loadData(ArrayList<?> arrayList, int offset) {
        stateFollowPresenter.onResult(orderId, odBasicId, "state_follow", queryNum);
    }

    /**
     * When no order id came in the arguments, falls back to the odLinkId of the entry shown at the
     * top; with an empty log the id stays empty and is passed on as is. Reads trackInfo, so it
     * depends on a prior successful load.
     */
    @OnClick(R2.id.add)
    void addFootMark() {
        if (TextUtils.isEmpty(orderId)) {
            if (trackInfo.logInfoList.size() > 0) {
                orderId = trackInfo.logInfoList.get(0).odLinkId;
            }
        }

        WaybillTrackAddActivity.startAddWithLogTypes(getActivity(), orderId, trackInfo.orderStatusList);
    }

    @OnClick(R2.id.add_img)
    void addFootMarkImg() {
        // Without the addStateFollowImg permission only a notice dialog is shown; with it, the
        // same order id fallback as addFootMark applies before the add screen starts.
        if (PermissionManager.getInstance().hasPermission("addStateFollowImg")) {

            if (TextUtils.isEmpty(orderId)) {
                if (trackInfo.logInfoList.size() > 0) {
                    orderId = trackInfo.logInfoList.get(0).odLinkId;
                }
            }

            WaybillTrackAddActivity.startAddWithOrder(getActivity(), orderId);
        } else {
            new DialogHelper(getActivity())
                    .setMessageContent("当前无上传照片权限，请联系管理员开通")
                    .setPositiveButton(getString(R.string.ass_i_known), null)
                    .show();
        }
    }

    /**
     * Two row kinds: entries whose typeShowKey is "14" get view type 1, the image layout and
     * ImageViewHolder; all others get type 0 and the plain ViewHolder.
     */
    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(getActivity()) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
                if (viewType == 1) {
                    return new ImageViewHolder(inflater.inflate(R.layout.ass_list_item_waybill_track_img, viewGroup,
                            false));
                }
                return new ViewHolder(inflater.inflate(R.layout.ass_list_item_waybill_track, viewGroup,
                        false));
            }

            @Override
            @SuppressLint("MissingSuperCall")
            public int getItemViewType(int position) {
                // Looks the entry up in trackInfo.logInfoList by position, so the type comes from
                // the same list handed to setData.
                if (TextUtils.equals(trackInfo.logInfoList.get(position).typeShowKey, "14")) {
                    return 1;
                }
                return 0;
            }
        };
    }

    /**
     * Query failed: ends the refresh as unsuccessful and shows the message; the previous header
     * and rows stay.
     */
    @Override
    public void onError(String msg) {
        finishRefresh(false);

        showTips(msg);
    }

    /**
     * Creates the row inflater and both presenters, then adds the header and bottom layouts to the
     * refresh container. It must run before autoRefresh, because loadData uses
     * stateFollowPresenter.
     */
    protected void initViews() {
        inflater = LayoutInflater.from(getActivity());
        stateFollowPresenter = new OdLogQueryPresenter(this);
        deletePresenter = new DeleteTrackPresenter(this);
        addView(LayoutInflater.from(getActivity()).inflate(R.layout.ass_fragment_waybill_track, null), 1, 4);
        addView(LayoutInflater.from(getActivity()).inflate(R.layout
                .ass_layout_waybill_track_bottom, null), 3, 4);
    }

    /**
     * Order matters: the base class builds the view, load-more is switched off and the list
     * created, arguments are read (imageSize needs the activity's display), presenters are
     * created, and a refresh starts. Binding comes after that, and the footmark panel is then
     * hidden until data arrives.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setLoadMoreEnabled(false);
        createRecyclerView();

        loadArguments();
        initViews();
        autoRefresh();

        unbinder = ButterKnife.bind(this, view);
        mLlFootmarkPanel.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the bound header views before the base class tears down the view; it pairs with
        // the single bind in onCreateView, since a second unbind throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Skips the first resume, which follows onCreateView's own refresh, so the log is not loaded
     * twice on start.
     */
    private boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();

        if (firstResume) {
            firstResume = false;
        } else {
            // Later resumes, such as coming back from the add or edit screen, reload the log after
            // a 200 ms delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoRefresh();
                }
            }, 200);
        }
    }

    /**
     * Binds a plain log row: date and time, title, operator text with tappable phone numbers, the
     * visibility badge, current or past styling, and the edit and delete icons the entry's flags
     * allow.
     */
    class ViewHolder extends RefreshViewHolder {

        @BindView(R2.id.foot_head)
        View headImage;
        @BindView(R2.id.foot_body)
        ImageView bodyImage;
        @BindView(R2.id.foot_foot)
        View footImage;
        @BindView(R2.id.desc)
        TextView infoText;
        @BindView(R2.id.visible_status)
        TextView tvVisibleStatus;
        @BindView(R2.id.time)
        TextView dateText;
        @BindView(R2.id.tv_hour)
        TextView tvHour;
        @BindView(R2.id.label)
        LinearLayout llLabel;
        @BindView(R2.id.edit)
        ImageView ivEdit;
        @BindView(R2.id.delete)
        ImageView ivDelete;
        @BindView(R2.id.title)
        TextView tvTitle;

        public ViewHolder(View v) {
            super(v);
            // Fields are bound from the row view right after the base constructor, so bindItem can
            // use them on every bind.
            ButterKnife.bind(this, v);
        }

        @Override
        public void bindItem(final RefreshViewHolder holder, final Object item, final int position, int viewType) {

            // Each branch below sets every view it touches in both states, because a holder is
            // reused for other positions.
            final WaybillTrackInfo.LogInfoBean bean = (WaybillTrackInfo.LogInfoBean) item;

            // When createTime is empty the date text is cleared, as in ImageViewHolder, so a
            // recycled row shows no stale date.
            if (!TextUtils.isEmpty(bean.createTime)) {
                DateTimeValue dateTimeValue = new DateTimeValue(bean.createTime, "yyyy-MM-dd HH:mm:ss");
                dateText.setText(dateTimeValue.formatDate());
                tvHour.setText(dateTimeValue.formatTime());
            } else {
                dateText.setText("");
                tvHour.setText("");
            }

            if (TextUtils.isEmpty(bean.typeShow)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(bean.typeShow);
            }


            // Company, user and operation are joined by dashes with plain concatenation, so a null
            // part appears as the text "null".
            final String info = bean.opComName + "-" + bean.opUserName + "- " + bean.operation;

            // 电话号码可点击：复制或拨打
            SpannableStringBuilder spannableString = new SpannableStringBuilder(info);
            // Matches 11-digit mobile numbers starting with 1, optionally led by a two- or
            // three-digit code in parentheses or by three digits and a dash, and also landline
            // forms of 3 digits plus 8 or 4 digits plus 7 or 8, with an optional dash. For
            // example, in "Depot-ops- call 13812345678" the span covers 13812345678.
            Pattern p = Pattern.compile("(((\\(\\d{2,3}\\))|(\\d{3}-))?1[3,4,5,7,8]\\d{9})|(\\d{3}-?\\d{8}|\\d{4}-?\\d{7,8})");
            Matcher m = p.matcher(info);
            // Each match gets its own span from m.start() to m.end(); number is captured per
            // match, so each span acts on its own digits.
            while (m.find()) {
                final String number = m.group();
                if (!TextUtils.isEmpty(number)) {
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Tapping a number opens a sheet: item 0 copies it to the clipboard,
                            // item 1 hands it to PhoneUtils.call; dismissing does nothing.
                            new ActionSheet.ActionSheetBuilder(getActivity(),
                                    getFragmentManager())
                                    .setItems("复制", "拨打")
                                    .setListener(new ActionSheet.ActionSheetListener() {
                                        @Override
                                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                        }

                                        @Override
                                        public void onItemSelected(ActionSheet actionSheet, int itemPos) {
                                            if (itemPos == 0) {
                                                ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                                clip.setText(number);
                                                showTips("已复制到剪切板");
                                            } else if (1 == itemPos) {
                                                PhoneUtils.call(getActivity(), number);
                                            }
                                        }
                                    })
                                    .setCancelText("取消")
                                    .showDialog();
                        }
                    }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // The link movement method lets the ClickableSpans receive taps; without it the
            // numbers show but do not react.
            infoText.setMovementMethod(LinkMovementMethod.getInstance());
            infoText.setText(spannableString);


            // Only "1" marks the entry as visible to the user; any other value, null included,
            // shows the not-visible badge.
            if (TextUtils.equals("1", bean.isVisible)) {
                tvVisibleStatus.setText("用户可见");
                tvVisibleStatus.setTextColor(getResources().getColor(R.color.ass_color_fa8919));
                tvVisibleStatus.setBackgroundResource(R.drawable.ass_shape_rect_s0000_r100_olfa8919);
            } else {
                tvVisibleStatus.setText("用户不可见");
                tvVisibleStatus.setTextColor(getResources().getColor(R.color.ass_color_999999));
                tvVisibleStatus.setBackgroundResource(R.drawable.ass_shape_rect_s0000_r100_oldddddd);
            }

            // Position 0 is the current status: its top connector is hidden but keeps its space,
            // since INVISIBLE is used rather than GONE, and it gets the current icon and darker
            // text; all other rows get the past styling.
            if (position == 0) {
                headImage.setVisibility(View.INVISIBLE);
                bodyImage.setImageResource(R.mipmap.ass_current_status);
                tvTitle.setTextColor(getResources().getColor(R.color.ass_text_primary));
                infoText.setTextColor(getResources().getColor(R.color.ass_color_42454f));
            } else {
                headImage.setVisibility(View.VISIBLE);
                bodyImage.setImageResource(R.mipmap.ass_uncurrent_status);
                tvTitle.setTextColor(getResources().getColor(R.color.ass_text_primary_light));
                infoText.setTextColor(getResources().getColor(R.color.ass_color_999999));
            }

            // 是否允许删除节点
            if (TextUtils.equals("1", bean.dFollowFlag)) {
                ivDelete.setVisibility(View.VISIBLE);
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting needs confirmation; the progress dialog shown here stays up
                        // until the delete presenter's answer for bean.id reaches onSuccess or
                        // onDeleteError.
                        DialogHelper.createCustomButtonDialog(getActivity(), "确定删除运单跟踪", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showProgressDialog("网络请求中...");
                                deletePresenter.onResult(bean.id);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, "确定", "取消").show();

                    }
                });
            } else {
                ivDelete.setVisibility(View.GONE);
            }

            // 是否允许修改节点
            if (TextUtils.equals("1", bean.mFollowFlag)) {
                ivEdit.setVisibility(View.VISIBLE);
                ivEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the bean, the order id and the status list from trackInfo to the
                        // edit screen; the order id is read at click time, so a fallback set by
                        // the add actions is included.
                        WaybillTrackEditActivity.startEdit(getActivity(), bean, orderId, trackInfo.orderStatusList);
                    }
                });
            } else {
                ivEdit.setVisibility(View.GONE);
            }

            // 是否显示修改和删除
            if (TextUtils.equals("1", bean.mFollowFlag) ||
                    TextUtils.equals("1", bean.dFollowFlag)) {
                // The label panel shows whenever either flag is "1", so it is hidden only when
                // both icons are.
                llLabel.setVisibility(View.VISIBLE);
            } else {
                llLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds a photo row: the same date, title, visibility and position styling as ViewHolder,
     * plain operator text without phone links, and a grid of the entry's photos.
     */
    class ImageViewHolder extends RefreshViewHolder {

        @BindView(R2.id.foot_head)
        View headImage;
        @BindView(R2.id.foot_body)
        ImageView bodyImage;
        @BindView(R2.id.foot_foot)
        View footImage;
        @BindView(R2.id.desc)
        TextView infoText;
        @BindView(R2.id.grid_view)
        AutoHeightGridView agvImg;
        @BindView(R2.id.visible_status)
        TextView tvVisibleStatus;
        @BindView(R2.id.time)
        TextView dateText;
        @BindView(R2.id.tv_hour)
        TextView tvHour;
        @BindView(R2.id.title)
        TextView tvTitle;

        /**
         * One thumbnail adapter per holder, created in the constructor and reattached on each
         * bind, so its list is replaced rather than a new adapter made for each row.
         */
        private ImageAdapter imageAdapter = null;

        public ImageViewHolder(View v) {
            super(v);
            imageAdapter = new ImageAdapter();
            ButterKnife.bind(this, v);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int viewType) {

            WaybillTrackInfo.LogInfoBean bean = (WaybillTrackInfo.LogInfoBean) item;

            if (!TextUtils.isEmpty(bean.createTime)) {
                DateTimeValue dateTimeValue = new DateTimeValue(bean.createTime, "yyyy-MM-dd HH:mm:ss");
                dateText.setText(dateTimeValue.formatDate());
                tvHour.setText(dateTimeValue.formatTime());
            } else {
                dateText.setText("");
                tvHour.setText("");
            }

            if (TextUtils.isEmpty(bean.typeShow)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(bean.typeShow);
            }

            infoText.setText(bean.opComName + "-" + bean.opUserName + "-" + bean.operation);

            if (TextUtils.equals("1", bean.isVisible)) {
                tvVisibleStatus.setText("用户可见");
                tvVisibleStatus.setTextColor(getResources().getColor(R.color.ass_color_fa8919));
                tvVisibleStatus.setBackgroundResource(R.drawable.ass_shape_rect_s0000_r100_olfa8919);
            } else {
                tvVisibleStatus.setText("用户不可见");
                tvVisibleStatus.setTextColor(getResources().getColor(R.color.ass_color_999999));
                tvVisibleStatus.setBackgroundResource(R.drawable.ass_shape_rect_s0000_r100_oldddddd);
            }

            if (position == 0) {
                headImage.setVisibility(View.INVISIBLE);
                bodyImage.setImageResource(R.mipmap.ass_current_status);
                tvTitle.setTextColor(getResources().getColor(R.color.ass_text_primary));
                infoText.setTextColor(getResources().getColor(R.color.ass_color_42454f));
            } else {
                headImage.setVisibility(View.VISIBLE);
                bodyImage.setImageResource(R.mipmap.ass_uncurrent_status);
                tvTitle.setTextColor(getResources().getColor(R.color.ass_text_primary_light));
                infoText.setTextColor(getResources().getColor(R.color.ass_color_999999));
            }

            agvImg.setAdapter(imageAdapter);
            ArrayList<ImageBean> images = new ArrayList<>();

            if (bean.stateFollowImg != null) {
                for (ImageBean img : bean.stateFollowImg) {
                    // Photos lacking path, name or type are dropped, and each kept one is stamped
                    // with this entry's id as its log id; a null photo list gives an empty grid.
                    if (!TextUtils.isEmpty(img.path) && !TextUtils.isEmpty(img.name) && !TextUtils.isEmpty(img.type)) {
                        img.setLogId(bean.id);
                        images.add(img);
                    }
                }
            }

            // setImages copies into the adapter's own list, so the local list here is not shared
            // with the grid.
            imageAdapter.setImages(images);

        }
    }

    /**
     * Grid adapter over its own ImageBean list: setImages replaces the contents and notifies the
     * grid, and each cell is a square thumbnail that opens the preview screen.
     */
    private class ImageAdapter extends BaseAdapter {
        private ArrayList<ImageBean> images = new ArrayList<>();

        void setImages(ArrayList<ImageBean> images) {
            this.images.clear();
            this.images.addAll(images);
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(final int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ImageBean img = (ImageBean) getItem(position);
            ImageView imageView;
            // A recycled view is reused only when it is an ImageView; a new one is sized imageSize
            // square and center-cropped to fill it.
            if (convertView != null && convertView instanceof ImageView) {
                imageView = (ImageView) convertView;
            } else {
                imageView = new ImageView(getActivity());
                imageView.setLayoutParams(new AbsListView.LayoutParams
                        (imageSize, imageSize));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                convertView = imageView;
            }
            imageView.setFocusableInTouchMode(false);
            imageView.setFocusable(false);

            // The default image is shown both while loading and when the load fails.
            ImageLoader2.getInstance(getActivity()).load(img.getImageUrl()).placeholder(getActivity().getResources().getDrawable(R.mipmap.ass_image_load_default)).error(getActivity().getResources().getDrawable(R.mipmap.ass_image_load_default)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the entry again at click time from the current list, and opens the
                    // preview only for a photo with path, name and type; the whole list is passed
                    // along with the tapped position.
                    ImageBean img = images.get(position);
                    Log.i("=====图片信息=====", img.toString());
                    if (!TextUtils.isEmpty(img.path) && !TextUtils.isEmpty(img.name) && !TextUtils.isEmpty(img.type)) {
                        Context context = getActivity();
                        ArrayList<ImageBean> tmImages = images;
                        ImagePreviewDelActivity.start(context, tmImages, position, true, 10000001);
                    }
                }
            });

            return convertView;
        }
    }


}
