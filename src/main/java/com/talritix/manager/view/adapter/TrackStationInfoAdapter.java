/*
 * Renders a route as a vertical timeline of stations. Each row shows the station's point code, a
 * marker icon, a formatted time and connector lines above and below. The first row is the start:
 * it uses the truck time and a start marker, with no upper line. Later rows use the arrival time
 * and switch to a grey marker when that time is empty or fails to parse. The last row has no lower
 * line. setStations clears the list and hands over to addStations, which appends and refreshes.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.model.entity.vehicle.StationInfoModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;

public class TrackStationInfoAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private ArrayList<StationInfoModel> stations = new ArrayList<>();
    /**
     * Reads incoming times in the form year-month-day hour:minute:second.
     */
    SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Prints the date and the hour:minute on two lines and drops the seconds.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd\nHH:mm");

    public TrackStationInfoAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public StationInfoModel getStation(int position) {
        return stations.get(position);
    }

    public void setStations(Collection<StationInfoModel> collection) {
        stations.clear();
        // addStations makes the single notifyDataSetChanged call for both operations.
        addStations(collection);
    }

    public void addStations(Collection<StationInfoModel> collection) {
        if (collection != null) {
            stations.addAll(collection);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return stations.size();
    }

    @Override
    public Object getItem(int position) {
        return getStation(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StationInfoModel model = getStation(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_batch_info_station_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each branch sets the line visibility and the icon, because a row view is recycled across
        // positions.
        if (position == 0) {
            // 起始站
            holder.mVUpLine.setVisibility(View.INVISIBLE);
            holder.mIvStationMark.setImageResource(R.drawable.icon_station_info_start);

            // An empty or null truck time shows "-/-".
            if (TextUtils.isEmpty(model.getTruckTime())) {
                holder.mTvTime.setText("-/-");
            } else {
                // parse throws when the text does not match the parser pattern; the row then falls
                // back to "-/-" and prints the stack trace.
                try {
                    holder.mTvTime.setText(formatter.format(parser.parse(model.getTruckTime())));
                } catch (Exception e) {
                    holder.mTvTime.setText("-/-");
                    e.printStackTrace();
                }
            }

        } else {
            // The normal arrival icon is set first, and is replaced below by the grey one when the
            // time is missing or unparseable.
            holder.mIvStationMark.setImageResource(R.drawable.icon_station_info_arrive);
            holder.mVUpLine.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(model.getArrivalTime())) {
                holder.mTvTime.setText("-/-");
                holder.mIvStationMark.setImageResource(R.drawable.icon_station_info_arrive_grey);
            } else {
                try {
                    holder.mTvTime.setText(formatter.format(parser.parse(model.getArrivalTime())));
                } catch (Exception e) {
                    holder.mTvTime.setText("-/-");
                    holder.mIvStationMark.setImageResource(R.drawable.icon_station_info_arrive_grey);
                    e.printStackTrace();
                }
            }
        }
        // With a single station, row 0 is both the start and the end, so both lines are hidden.
        if (position == (getCount() - 1)) {
            // 终点
            holder.mVDownLine.setVisibility(View.INVISIBLE);

        } else {
            holder.mVDownLine.setVisibility(View.VISIBLE);
        }

        // The station text shows the point code.
        holder.mTvStation.setText(model.getPointCode());

        return convertView;

    }

    static class ViewHolder {
        @BindView(2131495645)
        TextView mTvTime;
        @BindView(R.id.v_up_line)
        View mVUpLine;
        @BindView(R.id.iv_station_mark)
        ImageView mIvStationMark;
        @BindView(R.id.v_down_line)
        View mVDownLine;
        @BindView(R.id.tv_station)
        TextView mTvStation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
