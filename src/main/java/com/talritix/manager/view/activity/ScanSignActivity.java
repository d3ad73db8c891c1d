/*
 * Sign-by-scan screen: scanned text, reduced to its digits after wd= when it is a URL, goes to the
 * presenter's checkCanSign, and the presenter answers through the ResultView callbacks. showData
 * opens the signing screen and closes this one when signing is allowed. Otherwise it shows the
 * reason and opens the waybill details. showMessage reports an error and closes the screen.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import talritix.app.R;

import com.talritix.library.util.StringUtils;
import com.talritix.manager.scan.BaseCaptureActivity;
import com.talritix.manager.model.entity.MMOrderSign;
import com.talritix.manager.presenter.OrderSignPresenter;
import com.talritix.manager.presenter.VehiclePresenter;
import com.talritix.manager.view.view.ResultView;
import com.google.zxing.Result;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanSignActivity extends BaseCaptureActivity  implements ResultView {

    private OrderSignPresenter presenter;

    @Override
    public void showData(Object object) {
        dismissProgress();
        // The cast assumes the presenter passes an MMOrderSign here; any other type throws
        // ClassCastException.
        MMOrderSign orderSign = (MMOrderSign)object;
        if (orderSign.getCanSign()==1){
            Intent intent =  new Intent(this, SignWaybillActivtity.class);
            Bundle bundle = new Bundle();
            bundle.putString("waybillNumber",orderSign.getOrder_id());
            intent.putExtra("data", bundle);
            startActivity(intent);
            finish();
        }else{
            showToast(orderSign.getReason());
            Log.d("DEV_USER",orderSign.getReason());
            Bundle bundle = new Bundle();
            bundle.putString("waybillNumber", orderSign.getOrder_id());
            Intent intent = new Intent(this, WaybillDetailActivity.class);
            intent.putExtra("data", bundle);
            startActivity(intent);
        }
    }
    @Override
    public void showMessage(String msg) {
        dismissProgress();
        showToast(msg);
        finish();
    }

    /*获取运单号成功时调用*/
    @Override
    protected void onTextScanned(String waybillNumber, Result result, Bitmap bitmap) {
        if (StringUtils.isUrl(waybillNumber)) {
            String regEx="wd=(\\d)+";
            Pattern pattern=Pattern.compile(regEx);
            Matcher matcher = pattern.matcher(waybillNumber);
            while(matcher.find()){
                waybillNumber =matcher.group().substring(3);
            }
        }
        showProgress(getString(R.string.task_doing));
        presenter.checkCanSign(waybillNumber);
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that it applies when the window is
        // created.
        setTheme(R.style.AppTheme_Black);
        super.onCreate(savedInstanceState);

        setupToolbar(getString(R.string.sign_by_scan), true);
        // onTextScanned relies on this presenter, so it must be set here before any scan result
        // arrives.
        presenter = new VehiclePresenter(this,this);

    }
}
