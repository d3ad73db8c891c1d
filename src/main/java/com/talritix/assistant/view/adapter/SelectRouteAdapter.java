/*
 * Edits an ordered route of network points shown as a vertical list. bindItem draws the first
 * entry as the start, the last as the end and the rest as middle stops. It also wires the add and
 * delete icons, which change mPoints in place and redraw everything. Tapping a point whose
 * companyName is empty passes its position to the OnPointClickListener, and the chosen point can
 * then be written in with updatePoint at that position.
 */
package com.talritix.assistant.view.adapter;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.Collection;

public class SelectRouteAdapter extends RecyclerView.Adapter {
	private final Activity mActivity;
	private final LayoutInflater mInflater;

	private ArrayList<ScanVehicleData.NetPointInfo> mPoints = new ArrayList<>();

	private OnPointClickListener mListener;

	public SelectRouteAdapter(Activity activity) {
		this.mActivity = activity;
		this.mInflater = LayoutInflater.from(activity);
	}

	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		View v = mInflater.inflate(R.layout.ass_list_item_select_route, parent, false);
		return new ViewHolder(v);
	}

	public ArrayList<ScanVehicleData.NetPointInfo> getPoints() {
		return mPoints;
	}

	public void updatePoint(int pos, ScanVehicleData.NetPointInfo point) {
		// Out-of-range positions are ignored. Otherwise only companyId and companyName are copied
		// into the existing entry, so the position from the listener is filled in place.
		if (pos >= 0 && pos < mPoints.size()) {
			ScanVehicleData.NetPointInfo info = mPoints.get(pos);
			info.companyId = point.companyId;
			info.companyName = point.companyName;
			notifyDataSetChanged();
		}
	}

	public void addPoint(ScanVehicleData.NetPointInfo point) {
		mPoints.add(point);
		notifyDataSetChanged();
	}

	public void bindItem(ViewHolder holder, final int position) {
		final ScanVehicleData.NetPointInfo info = mPoints.get(position);

		holder.mTvPointName.setText(info.companyName);

		// Recycled holders may still hide parts from an earlier row, so every part is made visible
		// before the position rules below hide some.
		holder.mVUpLine.setVisibility(View.VISIBLE);
		holder.mVDownLine.setVisibility(View.VISIBLE);
		holder.mIvDel.setVisibility(View.VISIBLE);
		holder.mVDivider.setVisibility(View.VISIBLE);

		// With one point the row is both start and end: start icon, no delete button, and neither
		// connector line nor divider. With three points the rows show start, middle and end.
		if (position == 0) {
			holder.mVUpLine.setVisibility(View.INVISIBLE);
			holder.mIvFlag.setImageResource(R.drawable.ass_route_point_start);
			holder.mIvDel.setVisibility(View.GONE);

			if (position == getItemCount() - 1) {
				holder.mVDownLine.setVisibility(View.INVISIBLE);
				holder.mVDivider.setVisibility(View.GONE);
			}
		} else if (position == getItemCount() - 1) {
			holder.mVDownLine.setVisibility(View.INVISIBLE);
			holder.mIvFlag.setImageResource(R.drawable.ass_route_point_end);
			holder.mVDivider.setVisibility(View.GONE);
		} else {
			holder.mIvFlag.setImageResource(R.drawable.ass_route_point_middle);
		}

		holder.mIvAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Inserts a blank point right after this row; adding at row 0 of [A, B] gives [A,
				// blank, B], and the new point shows as an unnamed middle stop.
				mPoints.add(position + 1, new ScanVehicleData.NetPointInfo());
				notifyDataSetChanged();
			}
		});

		holder.mIvDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Delete is hidden on the first row, so the start point cannot be removed from the
				// list.
				mPoints.remove(position);
				notifyDataSetChanged();
			}
		});


		holder.mTvPointName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only unnamed points are offered for selection; taps on a named point are
				// ignored.
				if (TextUtils.isEmpty(info.companyName) && mListener != null) {
					mListener.onClick(position);
				}
			}
		});
	}

	public void setListener(OnPointClickListener listener) {
		this.mListener = listener;
	}

	/**
	 * Appends the points; null adds nothing but still redraws.
	 */
	public void addPoints(Collection<ScanVehicleData.NetPointInfo> points) {
		if (points != null) {
			mPoints.addAll(points);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return mPoints.size();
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
		@BindView(R2.id.v_up_line)
		View mVUpLine;
		@BindView(R2.id.iv_flag)
		ImageView mIvFlag;
		@BindView(R2.id.v_down_line)
		View mVDownLine;
		@BindView(R2.id.tv_point_name)
		TextView mTvPointName;
		@BindView(R2.id.iv_del)
		ImageView mIvDel;
		@BindView(R2.id.iv_add)
		ImageView mIvAdd;
		@BindView(R2.id.v_divider)
		View mVDivider;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface OnPointClickListener {
		void onClick(int pos);
	}
}
