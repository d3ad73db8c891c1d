/*
 * Holds the settings for one row of the payment list; PaymentAdapter reads them to draw the row
 * and to decide if it can be selected.
 */
package assistant.common.pay;

import android.support.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式配置信息
 *
 */

public class PayItem {

    // 支付方式
    public int type = 0;                                // 列表中的一行item代表一个支付方式
    public String code = "";                            // 支付方式的后台编码
    @DrawableRes
    public int iconRes = -1;                            // icon ID
    public String hint = "";
    public String name = "";                            // 支付方式名称
    @DrawableRes
    public int leftActionIconRes = -1;
    @DrawableRes
    public int rightActionIconRes = -1;
    public String description = "";                     // 描述文字
    /**
     * The adapter shows each detail on its own line below description.
     */
    public List<String> details = new ArrayList<>();
    /**
     * false hides the whole description text.
     */
    public boolean descVisible = true;

    // 金额限制
    public double maxAmount = Double.MAX_VALUE;
    /**
     * 0 means no extra cap. A positive value limits the amount together with maxAmount, and a
     * negative value makes the row unavailable.
     */
    public int limitAmount = 0;

    public boolean highlighted = false;

    public ArrayList<Contract> contracts = new ArrayList<>();

    public PayItem() {

    }
}
