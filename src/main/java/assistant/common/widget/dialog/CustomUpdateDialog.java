/*
 * Shows an update prompt that cannot be cancelled, listing the update description one line per
 * row. setContent splits the text into the adapter. showDialog then sets up the buttons for forced
 * or optional mode and shows the dialog. Each button click dismisses the dialog, then reports to
 * the listener set with setUpdateListener. The ButterKnife-bound views exist only after the
 * constructor's bind call, so every other method relies on it having run.
 */
package assistant.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import assistant.common.R;
import assistant.common.R2;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.update.UpdateDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * 版本更新对话框。
 *
 */

public class CustomUpdateDialog extends Dialog implements UpdateDialog {
    @BindView(R2.id.lv_update_desc)
    ListView mLvUpdateDesc;
    @BindView(R2.id.cb_ignore)
    CheckBox mCbIgnore;
    @BindView(R2.id.tv_cancel_btn)
    TextView mTvCancelBtn;
    @BindView(R2.id.tv_confirm_btn)
    TextView mTvConfirmBtn;

    @BindView(R2.id.iv_header)
    ImageView mIvHeader;

    private ContentAdapter adapter;

    private UpdateDialogListener updateListener;

    private boolean forceUpdate = false;

    public CustomUpdateDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.com_dialog_custom_update);
        // Must follow setContentView, because the bound views are looked up in the content just
        // set. Otherwise mLvUpdateDesc would be null when the adapter is attached below.
        ButterKnife.bind(this);
        // click outside does not cancel
        setCanceledOnTouchOutside(false);
        final Window windowAtr = getWindow();
        windowAtr.setWindowAnimations(R.style.WindowAnimation);// 设置窗口弹出动画
        WindowManager.LayoutParams lp = windowAtr.getAttributes();// 获取对话框当前的参数值
        // -2 and -1 are the WRAP_CONTENT and MATCH_PARENT layout values: full width, with height
        // fitted to the content.
        lp.height = -2;
        lp.width = -1;
        lp.gravity = Gravity.CENTER;
        // With the outside-touch setting, the back key cannot close the dialog either. The button
        // handlers in showDialog call dismiss.
        setCancelable(false);
        adapter = new ContentAdapter(context);
        mLvUpdateDesc.setAdapter(adapter);

    }

    public CustomUpdateDialog setUpdateListener(UpdateDialogListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    /**
     * Each newline-separated line becomes one row; "a\n\nb" gives three rows with an empty middle
     * one. Trailing newlines add no rows, because String.split drops trailing empty strings. Null
     * or empty text leaves the current rows unchanged.
     */
    public CustomUpdateDialog setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            String[] contentArray = content.split("\n");
            adapter.setItems(Arrays.asList(contentArray));
        }
        return this;
    }

    class ContentAdapter extends BaseAdapter {
        public ContentAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        class ViewHolder {

            @BindView(R2.id.tv_content)
            TextView mTvContent;


            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        private final Context context;
        private final LayoutInflater inflater;
        private ArrayList<String> items = new ArrayList<String>();

        public String getItemAt(int position) {
            return items.get(position);
        }

        /**
         * Replaces all rows, and a null collection just clears them. addItems appends instead;
         * both refresh the list.
         */
        public void setItems(Collection<String> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        public void addItems(Collection<String> items) {
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final String item = getItemAt(position);

            ViewHolder holder = null;

            // A recycled row already carries its holder in the tag, so only new rows are inflated
            // and bound.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.com_list_item_update_content, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mTvContent.setText(item);
            return convertView;
        }
    }

    @Override
    public void showDialog(boolean forceUpdate) {
        // Kept in a field because the confirm click reads it later.
        this.forceUpdate = forceUpdate;
        // Forced mode hides cancel and the ignore checkbox, leaving confirm as the only button.
        if (this.forceUpdate) {
            mTvCancelBtn.setVisibility(View.GONE);
            mTvConfirmBtn.setText("立即升级");
            mCbIgnore.setVisibility(View.GONE);
        } else {
            mTvCancelBtn.setVisibility(View.VISIBLE);
            mCbIgnore.setVisibility(View.VISIBLE);
            mTvConfirmBtn.setText("更新");
        }
        // Listeners are reattached on every showDialog call, replacing earlier ones. Each click
        // dismisses first, then notifies updateListener, which may be null.
        mTvCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (updateListener != null) {
                    // Passes whether the ignore checkbox is ticked at click time.
                    updateListener.onCancel(CustomUpdateDialog.this, mCbIgnore.isChecked());
                }
            }
        });
        mTvConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (updateListener != null) {
                    updateListener.onUpdate(CustomUpdateDialog.this, CustomUpdateDialog.this.forceUpdate);
                }
            }
        });
        show();

    }
}
