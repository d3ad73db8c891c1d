package com.talritix.assistant.view.activity.order.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 财务公式的一项：把 itemList 里的费用相加，乘以 ratio 后按 operator（"minus" 为减，否则加）计入结果。
 */
public class FormulaDt implements Serializable {

    public ArrayList<String> itemList;
    public String operator;
    public String ratio;
}
