/*
 * Wraps ShareDialog in a DialogFragment. newInstance stores the title, cancel text and QR flag as
 * arguments. onCreateDialog reads them back and builds the dialog with the listener given to
 * showDialog.
 */
package assistant.common.share;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;

/**
 * @info 分享时的Dialog
 */
public class ShareDialogFragment extends DialogFragment {

    private ShareDialogListener listener;

    public static ShareDialogFragment newInstance(String title, String cancel, boolean showQr) {

        ShareDialogFragment shareDialog = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("cancel", cancel);
        bundle.putBoolean("showQr", showQr);
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    public ShareDialogFragment() {
    }

    public void showDialog(FragmentManager fragmentManager, ShareDialogListener listener) {
        // Setting the listener after show() still works because show commits its transaction
        // asynchronously, so onCreateDialog runs later. The listener is not kept in the arguments,
        // so a fragment recreated by the system builds its dialog with a null listener and share
        // taps do nothing.
        show(fragmentManager, "ShareDialog");
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){

        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String cancel = bundle.getString("cancel");
        boolean showQr = bundle.getBoolean("showQr");

        return new ShareDialog(getActivity(), title, cancel, showQr, listener);
    }
}
