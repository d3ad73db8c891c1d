/*
 * Callback that shows a message to the user, with an optional click action.
 */
package talritix.mprint.view.adapter;

import android.view.View;

public interface IPrinterMessage {
    void message(String msg, View.OnClickListener listener);
}
