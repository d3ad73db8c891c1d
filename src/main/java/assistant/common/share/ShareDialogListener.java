package assistant.common.share;

/**
 * Receives the share target the user tapped in ShareDialog.
 */
public interface ShareDialogListener {

    /**
     *
     * @param which 0-friend, 1-circle
     */
     void onShare(int which);
}
