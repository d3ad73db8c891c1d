/*
 * Asks for a print count and a starting number in two text fields inside a CommonDialog. Confirm
 * passes both values to an OnConfirmListener. Text watchers remove the last character whenever an
 * edit leaves a value out of range. The start number may not exceed the current print count. The
 * setters prefill the fields with values of at least 1, and setStartNo also reveals the start
 * number row. setPrintCount must come before setStartNo, or the start number is checked against a
 * blank print count.
 */
package assistant.common.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import assistant.common.R;

import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.CommonDialog;

public class PrintCountDialog {

    private EditText printCountEdit, startNoEdit;
    private LinearLayout startNoLayout;
    private int printCount;
    private OnConfirmListener confirmListener;
    private CommonDialog dialog;

    public PrintCountDialog(Activity activity) {
        if (dialog == null) {
            View view = View.inflate(activity, R.layout.com_layout_dialog_label_content, null);
            printCountEdit = (EditText) view.findViewById(R.id.print_count);
            startNoEdit = (EditText) view.findViewById(R.id.start_no);
            startNoLayout = (LinearLayout) view.findViewById(R.id.start_no_ly);

            startNoEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String startNoStr = s.toString();

                    // An empty field counts as 0. With print count 5, typing "6" gives 6 > 5 and
                    // the 6 is dropped. Typing "1" then "2" gives 12, leaving "1". The delete
                    // edits the Editable, so this watcher runs again on the shorter text.
                    int startNo = NumberUtils.parseInt(startNoStr.length() > 0 ? startNoStr : "0");

                    if(startNo > readPrintCount() || startNo < 0){
                        s.delete(s.length() - 1, s.length());
                    }

                }
            });

            printCountEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String printCountStr = s.toString();
                    // Unlike the start number, no upper bound applies here. An empty field counts
                    // as 0, so it is kept.
                    int printCount = NumberUtils.parseInt(printCountStr.length() > 0 ? printCountStr : "0");

                    if(printCount < 0) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
            });

            dialog = new CommonDialog.Builder(activity)
                    .setCustomView(view)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (confirmListener != null) {
                                // Both values are read when the button is pressed, so an emptied
                                // field reports 1.
                                confirmListener.onClick(readPrintCount(), readStartNo());
                            }
                        }
                    }).setNegativeButton("取消", null).build();
        }
    }

    private int readPrintCount() {
        // Defaults to 1 for an empty field. This caps the start number at 1 while the print count
        // is blank.
        int printCount = 1;
        if (!TextUtils.isEmpty(printCountEdit.getText().toString())) {
            printCount = NumberUtils.parseInt(printCountEdit.getText().toString());
        }
        return printCount;
    }

    private int readStartNo() {
        int startNo = 1;
        if (!TextUtils.isEmpty(startNoEdit.getText().toString())) {
            startNo = NumberUtils.parseInt(startNoEdit.getText().toString());
        }
        return startNo;
    }

    public PrintCountDialog setPrintCount(int printCount) {
        // Values of 0 or below become 1. setText runs the print count watcher, and the cursor
        // moves after the last digit.
        this.printCount = printCount <= 0 ? 1 : printCount;
        printCountEdit.setText(String.valueOf(this.printCount));
        printCountEdit.setSelection(printCountEdit.getText().length());
        return this;
    }

    public PrintCountDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public PrintCountDialog setStartNo(int startNo) {
        // Same clamp to at least 1. setText runs the start number watcher against the print count
        // already in its field. For example, with a blank print count, setStartNo(3) leaves the
        // field empty.
        startNo = startNo <= 0 ? 1 : startNo;
        startNoEdit.setText(String.valueOf(startNo));
        startNoEdit.setSelection(startNoEdit.getText().length());

        // Makes the start number row visible; nothing here hides it again.
        startNoLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public interface OnConfirmListener {

        /**
         * Receives the values as read at click time, each 1 when its field is empty.
         */
        void onClick(int printCount, int startNo);
    }

}
