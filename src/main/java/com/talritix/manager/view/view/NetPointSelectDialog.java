/*
 * Shows a title-less dialog that lists MMNetPoint entries through NetPointAdapter and reports the
 * choice to a PointSelectListener, together with the flag given at construction. A row tap passes
 * that point, while the cancel button or cancelling the dialog passes null. The dialog closes in
 * every case.
 */
package com.talritix.manager.view.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talritix.manager.model.entity.MMNetPoint;
import com.talritix.manager.view.adapter.NetPointAdapter;

import talritix.manager.R;

import java.util.List;

public class NetPointSelectDialog extends Dialog{
    private Context context;
    private List<MMNetPoint> points;
    private PointSelectListener listener;
    /**
     * Returned unchanged with every callback, so a shared listener can tell which request a result
     * belongs to.
     */
    private int flag;

    public interface PointSelectListener {
        void onSelected(MMNetPoint point, int flag);
    }

    public NetPointSelectDialog(Context context, List<MMNetPoint> points, PointSelectListener listener, int flag) {
        super(context);
        this.context = context;
        this.points = points;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be requested before any content is set, hence before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.net_point_select_dialog);

        ListView lv = (ListView) findViewById(R.id.option_list_view);
        lv.setAdapter(new NetPointAdapter(this.context, this.points));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes points directly, and the two line up because the adapter was
                // built from that same list.
                listener.onSelected(points.get(position), flag);
                NetPointSelectDialog.this.dismiss();
            }
        });

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not fire the OnCancelListener below, so cancelling through this
                // button calls the listener with null once.
                listener.onSelected(null, flag);
                NetPointSelectDialog.this.dismiss();
            }
        });

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Fires when the dialog is cancelled, for example by the back key, and reports
                // that nothing was selected.
                listener.onSelected(null, flag);
                NetPointSelectDialog.this.cancel();
            }
        });
    }
}
