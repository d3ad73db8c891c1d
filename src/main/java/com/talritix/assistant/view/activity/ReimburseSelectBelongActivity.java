/*
 * Builds one text field per dimension key passed in, each hinted by labelOf. On confirm, each
 * trimmed value is copied into the matching BelongInfo field and the result is returned. The
 * inputs list is filled in the same order as assist, and buildBelongInfo relies on that order to
 * pair the i-th field with the i-th key.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talritix.assistant.model.entity.reimburse.BelongInfo;
import com.talritix.library.app.BaseActivity;

import java.util.ArrayList;

/**
 * 费用归属：按费用类别给出的归属维度（assist：consignor、consignee、route、carrier、company、
 * department、user、other）逐项填写，确定后以 "belongInfo" 返回。
 */
public class ReimburseSelectBelongActivity extends BaseActivity {

    private ArrayList<String> assist;
    /**
     * Parallel to assist: index i holds the field created for assist.get(i).
     */
    private final ArrayList<EditText> inputs = new ArrayList<>();

    public static void start(Activity activity, int requestCode, ArrayList<String> assist) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("assist", assist);
        activity.startActivityForResult(new Intent(activity, ReimburseSelectBelongActivity.class).putExtra("default_bundle_key", bundle), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assist = getBundle().getStringArrayList("assist");
        // A missing list becomes empty. The screen then has only the confirm button, which returns
        // a BelongInfo with no field set here.
        if (assist == null) {
            assist = new ArrayList<>();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (String key : assist) {
            EditText input = new EditText(this);
            input.setHint(labelOf(key));
            root.addView(input);
            inputs.add(input);
        }
        Button confirmButton = new Button(this);
        confirmButton.setText("确定");
        root.addView(confirmButton);
        setContentView(root);
        initAppBar("费用归属", true);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("belongInfo", buildBelongInfo());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Every key outside the seven known ones gets the same label, so two unknown keys show two
     * fields with identical hints. This switch and the one in buildBelongInfo must list the same
     * keys.
     */
    private static String labelOf(String key) {
        switch (key) {
            case "consignor":
                return "发货人";
            case "consignee":
                return "收货人";
            case "route":
                return "线路";
            case "carrier":
                return "承运商";
            case "company":
                return "公司";
            case "department":
                return "部门";
            case "user":
                return "员工";
            default:
                return "其他";
        }
    }

    private BelongInfo buildBelongInfo() {
        BelongInfo info = new BelongInfo();
        // Example: for assist [route, user] with inputs " A1 " and "B2", routeName becomes A1 and
        // userName becomes B2, and the other fields keep whatever BelongInfo starts with.
        for (int i = 0; i < assist.size(); i++) {
            String value = inputs.get(i).getText().toString().trim();
            // A key given twice, or two unknown keys, writes the same field twice, and the text of
            // the later field wins.
            switch (assist.get(i)) {
                case "consignor":
                    info.consignorName = value;
                    break;
                case "consignee":
                    info.consigneeName = value;
                    break;
                case "route":
                    info.routeName = value;
                    break;
                case "carrier":
                    info.carrierName = value;
                    break;
                case "company":
                    info.companyName = value;
                    break;
                case "department":
                    info.departmentName = value;
                    break;
                case "user":
                    info.userName = value;
                    break;
                default:
                    info.otherName = value;
                    break;
            }
        }
        return info;
    }
}
