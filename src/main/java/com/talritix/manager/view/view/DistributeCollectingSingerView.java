/*
 * A list row showing one waybill's details as text, plus a revoke action. Every constructor calls
 * initViews, which inflates list_item_distribute_collecting into this view and assigns all eleven
 * fields with findViewById, so the setters work straight after construction.
 * DistributeCollectingSingerView_ViewBinding assigns the same fields from the same ids. A tap on
 * revoke is passed to the DeleteClickListener set through setOnButtonClick.
 */
package com.talritix.manager.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import talritix.manager.R;
import talritix.manager.R2;

public class DistributeCollectingSingerView extends LinearLayout {

    @BindView(R2.id.waybill)
    TextView waybill;

    @BindView(R2.id.time)
    TextView time;

    @BindView(R2.id.fromCity)
    TextView fromCity;

    @BindView(R2.id.toCity)
    TextView toCity;

    @BindView(R2.id.freight)
    TextView freight;

    @BindView(R2.id.consignor)
    TextView consignor;

    @BindView(R2.id.consignee)
    TextView consignee;

    @BindView(R2.id.goods)
    TextView goods;

    @BindView(R2.id.numbers)
    TextView numbers;

    @BindView(R2.id.freight_collection)
    TextView freightCollection;

    @BindView(R2.id.revoke)
    TextView revoke;

    private DeleteClickListener listener;

    public DistributeCollectingSingerView(Context context) {
        super(context);
        initViews(context);
    }

    public DistributeCollectingSingerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DistributeCollectingSingerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // attachToRoot is true, so the returned view is this layout and the lookups below find its
        // newly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_distribute_collecting, this, true);
        waybill = (TextView) view.findViewById(R.id.waybill);
        time = (TextView) view.findViewById(R.id.time);
        fromCity = (TextView) view.findViewById(R.id.fromCity);
        toCity = (TextView) view.findViewById(R.id.toCity);
        freight = (TextView) view.findViewById(R.id.freight);
        consignor = (TextView) view.findViewById(R.id.consignor);
        consignee = (TextView) view.findViewById(R.id.consignee);
        goods = (TextView) view.findViewById(R.id.goods);
        numbers = (TextView) view.findViewById(R.id.numbers);
        revoke = (TextView) view.findViewById(R.id.revoke);
        freightCollection = (TextView) view.findViewById(R.id.freight_collection);

        // The handler reads listener at tap time, so setOnButtonClick can come after construction
        // but must come before the first tap, because nothing guards against a null listener.
        revoke.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onButtonClick();
            }
        });
    }

    /**
     * Shows or hides the freight text and the freight collection view together; false makes both
     * GONE so they take no space in the row.
     */
    public void setFreightVisible(boolean visible) {
        if (visible) {
            freightCollection.setVisibility(VISIBLE);
            freight.setVisibility(VISIBLE);
        } else {
            freightCollection.setVisibility(GONE);
            freight.setVisibility(GONE);
        }
    }

    public void setConsignee(String consignee_name) {
        consignee.setText(consignee_name);
    }

    public void setConsignor(String consignor_name) {
        consignor.setText(consignor_name);
    }

    /**
     * Fills the freight view; freightCollection only has its visibility changed in this class.
     */
    public void setFreight(String freight_collection) {
        freight.setText(freight_collection);
    }

    public void setFromCity(String orig_city_name) {
        fromCity.setText(orig_city_name);
    }

    public void setGoods(String goods_name) {
        goods.setText(goods_name);
    }

    public void setNumbers(String goods_qty) {
        numbers.setText(goods_qty);
    }

    public void setOnButtonClick(DeleteClickListener listener) {
        this.listener = listener;
    }

    public void setTime(String accept_time) {
        time.setText(accept_time);
    }

    public void setToCity(String dest_city_name) {
        toCity.setText(dest_city_name);
    }

    public void setWaybill(String waybill_number) {
        waybill.setText(waybill_number);
    }

    /**
     * Callback for a revoke tap; it carries no arguments, so a listener tells rows apart only by
     * which row it was set on.
     */
    public interface DeleteClickListener {
        void onButtonClick();
    }
}
