/*
 * Confirms a phone number with the user and places the call with ACTION_CALL. Snackbars are shown
 * when permission is denied, the number is malformed or starting the call throws. call checks
 * CALL_PHONE first and shows the confirm dialog only once the permission is held or granted; the
 * dialog's positive button requests the permission again before firing the intent. showNumberMenu
 * removes duplicate numbers and sends the chosen one back through call. callFromCurrentActivity
 * does the same for the activity that AppConfig reports as current.
 */
package assistant.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.talritix.library.util.StringUtils;
import com.talritix.library.util.permission.PermissionCallback;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.MessageSnackbar;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;

import java.util.ArrayList;

public class PhoneUtils {

    /**
     * 拨打电话
     */
    public static void call(@NonNull final Activity activity, final String number) {
        // Without the permission, the confirm dialog waits for the PermissionManager callback: a
        // grant shows it, and a denial shows a snackbar that links to settings instead.
        if (!PermissionManager.getInstance().hasPermission(activity, Manifest.permission.CALL_PHONE)) {
            PermissionManager.getInstance().requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, new PermissionCallback() {
                @Override
                public void onGranted() {
                    showCallConfirm(activity, number);
                }

                @Override
                public void onDenied(String permission) {
                    showPermissionTip(activity);
                }
            });
        } else {
            showCallConfirm(activity, number);
        }
    }

    /**
     * 展示选择号码Menu
     */
    public static void showNumberMenu(final Activity activity, String[] all) {
        // Duplicates are dropped in first-seen order, so {"a","b","a"} becomes {"a","b"}. The same
        // list backs the position lookup in onItemSelected, so it must match the items shown.
        final ArrayList<String> list = new ArrayList<>();
        for (String aUffer : all) {
            if (!list.contains(aUffer)) {
                list.add(aUffer);
            }
        }

        ActionSheet.createBuilder(activity, activity.getFragmentManager()).setCancelText("取消")
                .setItems(list.toArray(new String[]{})).setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int position) {
                        // position is among the other buttons, which were built from list,
                        // so list.get(position) is the tapped number.
                        call(activity, list.get(position));
                    }

                    // Cancelling or dismissing the sheet needs no action, so the body is empty.
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                }).showDialog();

    }

    public static void callFromCurrentActivity(String number) {
        // If there is no current activity, the number is dropped with no message.
        Activity current = AppConfig.getCurrentActivity();
        if (current != null) {
            call(current, number);
        }
    }

    private static void showPermissionTip(final @NonNull Activity activity) {
        // -1 is passed to MessageSnackbar as its duration argument.
        MessageSnackbar.make(activity.findViewById(android.R.id.content), "请开启电话权限", -1)
                .setAction("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the general system settings screen, not a page for this app's
                        // permissions.
                        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }
                }).show();
    }

    private static void showCallConfirm(final @NonNull Activity activity, final String number) {
        // 手机
        if (!TextUtils.isEmpty(number) && StringUtils.isPhoneNumber(number)) {
            new DialogHelper(activity).setMessage(number)
                    .setPositiveButton("拨号", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Permission is requested again at tap time, so the intent fires only
                            // after a grant reported at that moment.
                            PermissionManager.getInstance().requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, new PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    // ACTION_CALL dials right away without the system dialer.
                                    // Exceptions from startActivity are printed and a tip is shown
                                    // to the user.
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                                        activity.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        MessageSnackbar.make(activity.findViewById(android.R.id.content), "拨号失败", -1).show();
                                    }
                                }


                                @Override
                                public void onDenied(String permission) {
                                    // A denial at this stage only logs the number; the user sees
                                    // no message.
                                    Log.d("TelUtils", "error call: " + number);
                                }
                            });

                        }
                    }).setNegativeButton("取消", null).show();
        } else {
            MessageSnackbar.make(activity.findViewById(android.R.id.content), "非法电话格式!", -1).show();
        }
    }

}
