/*
 * Top bar with three buttons that forwards each tap to one method of a
 * DistributeCollectionListener. Every constructor inflates layout_distribute_collection_top into
 * this view through init, and initViews wires all three buttons to this class's own onClick, which
 * picks the listener method by the tapped view's id.
 */
package com.talritix.manager.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import talritix.manager.R;

public class DistributeCollectionView extends LinearLayout implements View.OnClickListener {

    private DistributeCollectionListener listener;

    private LinearLayout searchByNumberBtn; // 通过单号搜索
    private LinearLayout waybillOfShipperBtn; // 委托方多张货单
    private LinearLayout scanBtn; // 扫一扫

    public DistributeCollectionView(Context context) {
        super(context);
        init();
    }

    public DistributeCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DistributeCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){

        // Inflating with this as parent attaches the layout's children here, which initViews needs
        // for its findViewById calls.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_distribute_collection_top,this);

        initViews();

    }

    private void initViews(){
        searchByNumberBtn = (LinearLayout) findViewById(R.id.search_by_number_btn);
        searchByNumberBtn.setOnClickListener(this);

        waybillOfShipperBtn = (LinearLayout) findViewById(R.id.waybill_of_shipper_btn);
        waybillOfShipperBtn.setOnClickListener(this);

        scanBtn = (LinearLayout) findViewById(R.id.scan_btn);
        scanBtn.setOnClickListener(this);
    }

    public DistributeCollectionListener getListener() {
        return listener;
    }

    /**
     * setListener must have been called before any button is tapped, since the listener is invoked
     * without a null check. A click from a view with any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_by_number_btn) {
            listener.onSearchByNumber();
        } else if (v.getId() == R.id.waybill_of_shipper_btn) {
            listener.onWaybillOfShipper();
        } else if (v.getId() == R.id.scan_btn) {
            listener.onScan();
        }
    }

    /**
     * Replaces any earlier listener; later taps go only to the new one.
     */
    public void setListener(DistributeCollectionListener listener) {
        this.listener = listener;
    }

    public interface DistributeCollectionListener{
        void onSearchByNumber(); //通过单号查询
        void onWaybillOfShipper(); // 委托方多张货单
        void onScan(); // 扫一扫
    }
}
