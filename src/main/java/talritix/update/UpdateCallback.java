/*
 * Hooks for the update manager: supply a custom dialog, receive error text, begin a check.
 */
package talritix.update;

import android.content.Context;

public interface UpdateCallback {

    UpdateDialog createDialog(Context context, String updateDesc, UpdateDialog.UpdateDialogListener listener);

    void onError(String log);

    void onCheckStart();
}
