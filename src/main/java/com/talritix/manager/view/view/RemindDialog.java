/*
 * A title-less dialog that shows a message with cancel and accept buttons. Accept runs the
 * caller's listener, and both buttons close the dialog.
 */
package com.talritix.manager.view.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import talritix.manager.R;

public class RemindDialog extends Dialog{
    
    /**
     * Read only in onCreate, so changing it after the dialog has been created does not update the
     * text.
     */
    String message = null;
    View.OnClickListener acceptListener = null;
    
    public RemindDialog(Context context, String message, View.OnClickListener acceptListener) {
        super(context);
        
        this.message = message;
        this.acceptListener = acceptListener;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remind_dialog);
        
        ((TextView) findViewById(R.id.dialog_remind_text)).setText(message);
        
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        
        findViewById(R.id.dialog_accept).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The listener receives the accept button as its view and runs before the dismiss,
                // so it must be non-null. Cancel dismisses without any callback.
                acceptListener.onClick(v);
                dismiss();
            }
        });
    }

}
