/*
 * A showable update prompt whose listener reports either cancel, with an ignore flag, or update.
 */
package talritix.update;

public interface UpdateDialog {
    void showDialog(boolean forceUpdate);
    interface UpdateDialogListener {
        void onCancel(UpdateDialog dialog, boolean ignoreUpdate);

        void onUpdate(UpdateDialog dialog,boolean mustUpdate);
    }
}
