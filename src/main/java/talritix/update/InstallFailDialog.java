/*
 * A one-button notice shown when automatic installation fails. create inflates the layout and
 * stores the callback. showMessage names the directory and file the user should install by hand,
 * wires the OK button and shows the dialog. OK reports to the callback before dismissing.
 */
package talritix.update;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.update.res.R;

public class InstallFailDialog extends Dialog {
    public InstallFailDialog(Context context, int theme) {
        super(context, theme);
    }

    private InstallFailCallback callback;

    public static InstallFailDialog create(Context context, InstallFailCallback callback) {
        InstallFailDialog installFailDialog = new InstallFailDialog(context, R.style.dialog);
        installFailDialog.setCanceledOnTouchOutside(false);

        installFailDialog.setContentView(R.layout.notify_install_fail_dialog);
        installFailDialog.callback = callback;
        return installFailDialog;
    }

    public void showMessage(String downloadDir, String apkName) {
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setWindowAnimations(R.style.WindowAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        TextView contentView = (TextView) findViewById(R.id.content);
        TextView ok = (TextView) findViewById(R.id.ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onOk();
                }
                dismiss();
            }
        });

        // If either argument is null or empty, the message stays as the layout provides it. For
        // example, a directory /x/download and a name 1.2.apk produce a message naming both.
        if(!TextUtils.isEmpty(downloadDir) && !TextUtils.isEmpty(apkName)){
            contentView.setText("自动安装失败，请到"+downloadDir+"目录下手动安装"+apkName);
        }

        show();
    }


    public interface InstallFailCallback {
        void onOk();
    }
}
