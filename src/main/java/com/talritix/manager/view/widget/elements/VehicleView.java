/*
 * Inflates a vehicle summary layout once, then fills the number, status, driver, type and length
 * texts through setVehicle, colouring the status label by a separate status code.
 */
package com.talritix.manager.view.widget.elements;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

public class VehicleView extends LinearLayout {

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    /**
     * Package-private, so other classes in this package can reach these views directly;
     * locationImage is looked up but never set here.
     */
    ImageView locationImage;
    TextView carNumText;
    TextView statusText;
    TextView driverText;
    TextView typeText;
    TextView lengthText;


    private int mode = MODE_SINGLE;

    public VehicleView(Context context) {
        super(context);
        initViews(context);
    }


    private void initViews( Context context ) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vehicle_view,
                this, true);

        locationImage = (ImageView) view.findViewById(R.id.location_img);
        carNumText = (TextView) view.findViewById(R.id.car_num);
        statusText = (TextView) view.findViewById(R.id.car_status);
        driverText = (TextView) view.findViewById(R.id.car_driver);
        typeText = (TextView) view.findViewById(R.id.car_type);
        lengthText = (TextView) view.findViewById(R.id.car_length);

    }


    public void setVehicle(String carNum, String statusStr, String statusInt, String driver,
                           String type, String length) {
        carNumText.setText(carNum);
        statusText.setText(statusStr);

        // Codes "0" and "2" share one colour and "1" uses another. Any other code keeps whatever
        // colour the label already had, and a null code throws NullPointerException.
        switch (statusInt) {
            case "0":
                statusText.setTextColor(getResources().getColor(R.color.color_3fcb8e));
                break;

            case "1":
                statusText.setTextColor(getResources().getColor(R.color.color_fd9449));
                break;

            case "2":
                statusText.setTextColor(getResources().getColor(R.color.color_3fcb8e));
                break;
        }

        driverText.setText(driver);
        typeText.setText(type);
        // An empty length leaves the previous text in place; otherwise the length is wrapped, so
        // "9.6" shows as "(9.6)".
        if  ( ! TextUtils.isEmpty(length) ) {
            lengthText.setText("(" + length + ")");
        }
    }
}
