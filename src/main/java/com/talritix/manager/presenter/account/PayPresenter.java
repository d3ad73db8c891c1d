/*
 * Submits a trade through the model and shows a loading dialog while it runs. onTrade shows the
 * dialog and passes all seven strings plus this presenter to the model; whichever callback
 * arrives, onComplete or onMessage, dismisses the dialog before telling the view.
 */
package com.talritix.manager.presenter.account;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.service2.TradeCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.AccountModelImpl;

public class PayPresenter implements TradeCallbacks.Done, TextCallback {

    private TradeCallbacks.Result view;
    private TradeCallbacks.Action model;
    private Context context;
    /**
     * Created once in the constructor and reused for every trade, so repeated onTrade calls show
     * the same dialog instance.
     */
    private ProgressDialog progressDialog;

    public PayPresenter(TradeCallbacks.Result view, Context context) {
        this.view = view;
        this.context = context;
        model = new AccountModelImpl();
        progressDialog = DialogHelper.createProgressDialog(context, context.getString(R.string.loading));
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
        view.onEmpty();
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.onError(message);
    }

    @Override
    public void onTrade(String oddId, String price, String type, String additional, String payWay, String lastPrice, String remark) {
        progressDialog.show();
        model.onTradeAction(oddId, price, type, additional, payWay, lastPrice, remark, this);
    }
}
