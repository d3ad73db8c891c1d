/*
 * Keeps the list of order rows on a scanning screen and applies scan and unscan events to it.
 * addScan and removeScan find a row by getOdLinkId, change its scan count and serial lists, and
 * report the outcome as an int code. bindItem then draws each row from that state, from
 * mSelectedPos and from mMode. mMode decides whether a row whose count drops to zero, or whose
 * action button is tapped, is removed or only reset. Clicks on the error text and on the order
 * icon go to the listener set with setListener.
 */
package com.talritix.assistant.view.adapter;

import android.app.Activity;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;

public class ScanVehicleAdapter extends RecyclerView.Adapter {
	/**
	 * MODE_REMOVE drops a row when it has no scans left or when its action is tapped; MODE_CLEAR
	 * keeps the row and only zeroes its scans.
	 */
	public static final int MODE_REMOVE = 0;
	public static final int MODE_CLEAR = 1;

	private final Activity mActivity;
	private final LayoutInflater mInflater;

	private ArrayList<ScanVehicleData> mData = new ArrayList<>();

	private OnScanActionListener mListener;
	/**
	 * Index of the highlighted row, or -1 for none.
	 */
	private int mSelectedPos = -1;
	private int mMode = MODE_REMOVE;

	public ScanVehicleAdapter(Activity activity) {
		this.mActivity = activity;
		this.mInflater = LayoutInflater.from(activity);
	}

	/**
	 * 删除扫描.
	 *
	 * @param data 要删除的数据
	 */
	public int removeScan(ScanVehicleData data, String scan) {
		// Returns 0 when a scan was taken off and 1 when no row has the same getOdLinkId. Returns
		// 2 when the row's count is already 0, and 3 when the row keeps serials but scan is not
		// among them. Only the first matching row is changed.
		int index = -1;
		for (int i = 0; i < getItemCount(); i++) {
			if (mData.get(i).getOdLinkId().equals(data.getOdLinkId())) {
				index = i;
				break;
			}
		}

		if (index == -1) {
			return 1;
		}

		ScanVehicleData remove = mData.get(index);

		int count = remove.getScanCount();

		if (count == 0) {
			return 2;
		}

		// A row with no recorded serials is only counted, so one scan is subtracted without
		// checking scan; for example, a count of 3 becomes 2.
		if(remove.scanSnList.isEmpty() && remove.scanSubList.isEmpty()){
			remove.setScanCount(count - 1);

			// In remove mode a row left at 0 is dropped from the list; in clear mode it stays. In
			// both modes its localScanType goes back to scanLoadType.
			if (mMode == MODE_REMOVE && remove.getScanCount() == 0) {
				mData.remove(index);
			}

			if (remove.getScanCount() == 0) {
				remove.localScanType = remove.scanLoadType;
			}

			notifyDataSetChanged();
		}else{
			// When serials are recorded, the count goes down only if removeSn reports that scan
			// was taken out.
			boolean isDel = remove.removeSn(scan);

			if(isDel){
				remove.setScanCount(count - 1);

				if (mMode == MODE_REMOVE && remove.getScanCount() == 0) {
					mData.remove(index);
				}

				if (remove.getScanCount() == 0) {
					remove.localScanType = remove.scanLoadType;
				}

				notifyDataSetChanged();
			}else{
				return 3;
			}
		}

		return 0;
	}

	/**
	 * 新增扫描.
	 */
	public int addScan(ScanVehicleData data, boolean isOne ,String scan) {
		// Returns 0 on success and 1 when the row is full or canAddSn refuses scan. Returns 2 when
		// a single scan (isOne false) hits a row whose isBundle is true.
		int index = -1;
		for (int i = 0; i < getItemCount(); i++) {
			if (mData.get(i).getOdLinkId().equals(data.getOdLinkId())) {
				index = i;
				break;
			}
		}

		if (index == -1) {
			// 该运单无扫描记录，新增
			ScanVehicleData item = new ScanVehicleData(data);
			// The copy starts at getCanScanCount when isOne is true, otherwise at 1, before
			// calcCurScanType looks at it.
			item.setScanCount(isOne ? item.getCanScanCount() : 1);

			String awbType = item.calcCurScanType(isOne, scan);

			// For type "1" only canAddSn is checked; other types first refuse a single scan of a
			// bundled row. On any refusal the copy is dropped and the list is unchanged.
			if(TextUtils.equals(awbType, "1")){
				if(!item.canAddSn(scan)){
					return 1;
				}

				item.addSn(scan);
			}else{
				if(!isOne && item.isBundle()){
					return 2;
				}

				if(!item.canAddSn(scan)){
					return 1;
				}

				item.addSn(scan);
			}

			// New rows go to the top and become the highlighted row.
			mData.add(0, item);
			mSelectedPos = 0;

			item.localScanType = awbType;

			notifyDataSetChanged();
		} else {
			ScanVehicleData item = mData.get(index);

			String awbType = item.calcCurScanType(isOne, scan);

			// A row already at its limit refuses more scans; for example, 5 of 5 returns 1 even
			// when isOne is true.
			if (item.getCanScanCount() <= item.getScanCount()) {
				return 1;
			}

			if(TextUtils.equals(awbType, "1")){
				// For type "1" the serial is recorded only when the row has no scans yet or
				// already tracks serials. A row counted without serials keeps being counted only.
				if(item.getScanCount() == 0 || !item.scanSnList.isEmpty() || !item.scanSubList.isEmpty()){
					if(!item.canAddSn(scan)){
						return 1;
					}

					item.addSn(scan);
				}
			}else{
				if(!isOne && item.isBundle()){
					return 2;
				}

				if(!item.canAddSn(scan)){
					return 1;
				}

				item.addSn(scan);
			}

			// 找到该运单，更新数据
			int curCount = isOne ? item.getCanScanCount() : item.getScanCount() + 1;

			// isOne fills the row up to getCanScanCount; otherwise one is added, so 2 of 5 becomes
			// 3 of 5.
			item.setScanCount(curCount);
			mSelectedPos = index;

			item.localScanType = awbType;

			notifyDataSetChanged();
		}

		return 0;
	}

	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		View v = mInflater.inflate(R.layout.ass_list_item_scan_vehicle, parent, false);
		return new ViewHolder(v);
	}

	/**
	 * Returns the live list, so changes made through it are not redrawn until notifyDataSetChanged
	 * is called.
	 */
	public ArrayList<ScanVehicleData> getData() {
		return mData;
	}

	public void setMode(int mode) {
		mMode = mode;
	}

	public void addItem(ScanVehicleData item) {
		mData.add(item);
		notifyDataSetChanged();
	}

	public void bindItem(ViewHolder holder, final int position) {
		final ScanVehicleData data = mData.get(position);

		holder.mTvOrderNum.setText(data.getOrderNum());
		holder.mTvScanCount.setText(String.valueOf(data.getScanCount()));		// 已扫数量
		holder.mTvTotalCount.setText(String.valueOf(data.getCanScanCount()));	// 总数.

		// 错误原因
		if (TextUtils.isEmpty(data.getErrorReason())) {
			holder.mTvErrorReason.setVisibility(View.GONE);
		} else {
			holder.mTvErrorReason.setVisibility(View.VISIBLE);
			holder.mTvErrorReason.setText(data.getErrorReason());
		}

		holder.mLlOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(data.getErrorReason()) && mListener != null) {
					mListener.onScanAction(OnScanActionListener.ACTION_ERROR, data);
				}
			}
		});

		// 设置背景颜色，注意顺序
		if (position == mSelectedPos) {		// 当前已选
			holder.itemView.setBackgroundResource(R.color.ass_color_ffc98d);
		} else if (data.getScanCount() == 0) {	// 未扫
			holder.itemView.setBackgroundResource(R.color.ass_background_white);
		} else if (data.getScanCount() != data.leftCount){	// 已扫未扫完
			holder.itemView.setBackgroundResource(R.color.ass_color_feddcc);
		} else if (data.getScanCount() == data.leftCount) {	// 已扫完
			holder.itemView.setBackgroundResource(R.color.ass_color_d1f7e5);
		}

		// 当前已选标记
		holder.mVCurFlag.setVisibility(position == mSelectedPos ? View.VISIBLE : View.GONE);

		// 右侧操作
		int actionResId = R.drawable.ass_scan_remove;
		if (mMode != MODE_REMOVE) {
			actionResId = R.drawable.ass_scan_clear;
		}

		holder.mIvAction.setImageResource(actionResId);
		// The listener keeps the position and row captured at bind time. Each branch that changes
		// the data calls notifyDataSetChanged, which rebinds every row with its current position.
		holder.mIvAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Remove mode deletes the row and drops the highlight if it was on that row. Clear
				// mode zeroes the count and both serial lists, restores localScanType and
				// highlights the row.
				if (mMode == MODE_REMOVE) {
					mData.remove(position);
					if (mSelectedPos == position) {
						mSelectedPos = -1;
					}
					notifyDataSetChanged();
				} else {
					if (data.getScanCount() != 0) {			// 已扫为0就没得清了.
						data.setScanCount(0);
						data.scanSnList.clear();
						data.scanSubList.clear();

						mSelectedPos = position;
						data.localScanType = data.scanLoadType;

						notifyDataSetChanged();
					}
				}
			}
		});

		// 查看运单详情
		holder.mIvOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onScanAction(OnScanActionListener.ACTION_ORDER, data);
				}
			}
		});
	}

	public void setListener(OnScanActionListener listener) {
		this.mListener = listener;
	}

	/**
	 * Copies the given items into the adapter's own list; null leaves it empty.
	 */
	public void setData(Collection<ScanVehicleData> data) {
		mData.clear();
		if (data != null) {
			mData.addAll(data);
		}
		notifyDataSetChanged();
	}

	/**
	 * Removes each row equal to one in data; null only triggers a redraw.
	 */
	public void removeData(Collection<ScanVehicleData> data) {
		if (data != null) {
			mData.removeAll(data);
		}
		notifyDataSetChanged();
	}

	public boolean hasScanned() {
		for (ScanVehicleData data : mData) {
			if (data.getScanCount() > 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R2.id.iv_order)
		ImageView mIvOrder;
		@BindView(R2.id.tv_order_num)
		TextView mTvOrderNum;
		@BindView(R2.id.tv_error_reason)
		TextView mTvErrorReason;
		@BindView(R2.id.tv_scan_count)
		TextView mTvScanCount;
		@BindView(R2.id.tv_total_count)
		TextView mTvTotalCount;
		@BindView(R2.id.iv_action)
		ImageView mIvAction;
		@BindView(R2.id.v_cur_flag)
		View mVCurFlag;
		@BindView(R2.id.ll_order)
		View mLlOrder;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	@Retention(RetentionPolicy.SOURCE)
	@IntDef(value = {MODE_REMOVE, MODE_CLEAR})
	@interface ScanModeDef {

	}

	public interface OnScanActionListener {
		int ACTION_ERROR = 1;
		int ACTION_ORDER = 2;

		@Retention(RetentionPolicy.SOURCE)
		@IntDef(value = {ACTION_ERROR, ACTION_ORDER})
		@interface ActionDef {

		}

		void onScanAction(@ActionDef int type, ScanVehicleData data);
	}
}
