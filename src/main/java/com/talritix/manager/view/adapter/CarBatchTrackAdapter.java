/*
 * Renders tracking records as a vertical timeline and forwards taps on a record's edit and delete
 * icons to a TrackActionListener. Row 0 is drawn as the current status, with its own icon,
 * highlight colour and no head piece above it. Later rows use the plain icon and grey text, and
 * the last row hides its foot piece so the line ends there. setItems replaces the items and
 * appendItems adds to them; each is followed by a redraw.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.model.entity.vehicle.CarBatchTrackItem;

import java.util.ArrayList;
import java.util.Collection;

public class CarBatchTrackAdapter extends BaseAdapter {
    /**
     * Called with the tapped row's record; the adapter itself leaves its list untouched.
     */
    public interface TrackActionListener {
        void edit(CarBatchTrackItem item);

        void delete(CarBatchTrackItem item);
    }

    private final LayoutInflater inflater;
    private final Context context;
    private ArrayList<CarBatchTrackItem> items = new ArrayList<>();

    /**
     * Optional; while null, taps on the edit and delete icons do nothing. It is read at tap time,
     * so setting it after binding still takes effect.
     */
    private TrackActionListener listener;


    public CarBatchTrackAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public CarBatchTrackItem getItemAt(int postion) {
        return items.get(postion);
    }

    public void setListener(TrackActionListener listener) {
        this.listener = listener;
    }

    public void setItems(Collection<CarBatchTrackItem> sList) {
        items.clear();
        if (sList != null) {
            items.addAll(sList);
        }
        notifyDataSetChanged();
    }

    public void appendItems(Collection<CarBatchTrackItem> users) {
        if (users != null) {
            items.addAll(users);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        final CarBatchTrackItem item = getItemAt(i);
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_batch_transit, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }

        // Both branches set every styled property, so a recycled view from row 0 loses its
        // highlight when it is reused lower down.
        if (i == 0) {
            holder.mFootHead.setVisibility(View.INVISIBLE);
            holder.mFootBody.setImageResource(R.mipmap.current_status);
            holder.mDesc.setTextColor(context.getResources().getColor(R.color.color_6199f3));
            holder.mTime.setTextColor(context.getResources().getColor(R.color.color_6199f3));
        } else {
            holder.mFootHead.setVisibility(View.VISIBLE);
            holder.mFootBody.setImageResource(R.mipmap.uncurrent_status);
            holder.mDesc.setTextColor(context.getResources().getColor(R.color.colorTextPrimaryGray));
            holder.mTime.setTextColor(context.getResources().getColor(R.color.colorTextPrimaryGray));
        }

        // The foot piece is hidden only at the last position; with 4 items, i == 3 hides it.
        holder.mFootFoot.setVisibility(i == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        holder.mDesc.setText(item.getDetail() + "  --" + item.getOperator());
        holder.mTime.setText(item.getTrackTime());
        // New listeners are set on each bind so they capture this row's item, replacing any left
        // on a recycled view.
        holder.mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.edit(item);
                }
            }
        });
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.delete(item);
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(2131493700)
        View mFootHead;
        @BindView(2131493698)
        ImageView mFootBody;
        @BindView(2131493699)
        View mFootFoot;
        @BindView(2131493452)
        TextView mDesc;
        @BindView(2131495138)
        TextView mTime;
        @BindView(2131493536)
        ImageView mEdit;
        @BindView(2131493435)
        ImageView mDelete;
        @BindView(2131494026)
        LinearLayout mLabel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
