/*
 * Supports an order-creation form of CreateOrderTextEdit, CreateOrderTextText and
 * CreateOrderTextCheckBox rows: Operate settings show, hide and require rows, payment modes are
 * filtered, the first unfilled required row is found and Enter moves focus to an empty row. The
 * static editList is shared state, and its lookups only find edits added by registerEdit.
 * resetEdit copies a temporary input's typed text or chosen suggestion back to the matching
 * registered edit. For known unique keys, syncSuggestion posts the suggestion on the RxBus instead
 * of writing it.
 */
package com.talritix.assistant.view.activity.order.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.talritix.assistant.view.activity.order.data.CreateOrderSet;
import com.talritix.assistant.view.activity.order.data.KeyTip;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.assistant.view.activity.order.data.Operate;
import com.talritix.assistant.view.activity.order.data.RxBusManual;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextCheckBox;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextEdit;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextText;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderUtil {
    // Edits registered through registerEdit, looked up by title and unique key.
    public static ArrayList<CreateOrderTextEdit> editList = new ArrayList<>();

    public static void setViewShown(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty key, a null or empty list, or no match yields null; the first item with an
     * equal key wins.
     */
    public static KeyValue findKeyValueByKey(String key, ArrayList<KeyValue> list) {
        if (!TextUtils.isEmpty(key) && list != null && list.size() != 0) {
            for (KeyValue item : list) {
                if (TextUtils.equals(key, item.key)) {
                    return item;
                }
            }
        }
        return null;
    }

    public static String firstOrEmpty(List<String> list) {
        return (list != null && list.size() != 0) ? list.get(0) : "";
    }

    public static boolean isNotEmpty(List list) {
        return list != null && list.size() != 0;
    }

    /**
     * set must not be null; a null promp list or no matching key yields "".
     */
    public static String getPromptTip(CreateOrderSet set, String key) {
        ArrayList<KeyTip> promps = set.promp;
        if (promps != null) {
            for (KeyTip it : promps) {
                if (TextUtils.equals(key, it.key)) {
                    return it.tip;
                }
            }
        }
        return "";
    }

    /**
     * Example: with generalUnSupport true and ignoreUnsupported false, pay_owed, pay_monthly and
     * pay_receipt are dropped and the rest kept; otherwise every mode is kept, in getPayModeList
     * order.
     */
    public static ArrayList<KeyValue> filterPayModes(CreateOrderSet set, boolean ignoreUnsupported) {
        ArrayList<KeyValue> filtered = new ArrayList<>();
        for (KeyValue payment : set.getPayModeList()) {
            boolean isCreditLike = TextUtils.equals("pay_owed", payment.key) ||
                                  TextUtils.equals("pay_monthly", payment.key) ||
                                  TextUtils.equals("pay_receipt", payment.key);
            if (!set.generalUnSupport || ignoreUnsupported || !isCreditLike) {
                filtered.add(payment);
            }
        }
        return filtered;
    }

    /**
     * Labels are built in list order, so an item's position in the sheet matches its position in
     * list; a null or empty list shows nothing.
     */
    public static void showCancelableMenu(Activity activity, ArrayList<KeyValue> list, ActionSheet.ActionSheetListener listener) {
        if (list != null && list.size() > 0) {
            ArrayList<String> labels = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                labels.add(list.get(i).value);
            }
            ActionSheet.createBuilder(activity, activity.getFragmentManager())
                    .setCancelText("取消")
                    .setItems(labels.toArray(new String[0]))
                    .setCancelable(true)
                    .setListener(listener)
                    .showDialog();
        }
    }

    /**
     * A null operate hides the row and keeps its required flag; otherwise both come from operate.
     * The two methods below do the same, the check box having no required flag.
     */
    public static void applyOperateToEdit(CreateOrderTextEdit edit, Operate operate) {
        if (operate != null) {
            edit.setRequire(operate.getRequired());
            setViewShown(edit, operate.show);
        } else {
            setViewShown(edit, false);
        }
    }

    public static void applyOperateToText(CreateOrderTextText text, Operate operate) {
        if (operate != null) {
            text.setRequire(operate.getRequired());
            setViewShown(text, operate.show);
        } else {
            setViewShown(text, false);
        }
    }

    public static void applyOperateToCheckBox(CreateOrderTextCheckBox checkBox, Operate operate) {
        if (operate != null) {
            setViewShown(checkBox, operate.show);
        } else {
            setViewShown(checkBox, false);
        }
    }

    /**
     * A null keyValue leaves the current content untouched.
     */
    public static void setEditFromKeyValue(CreateOrderTextEdit edit, KeyValue keyValue) {
        if (keyValue != null) {
            edit.setContent(keyValue.value);
        }
    }

    public static void setEditFromKeyValue(CreateOrderTextText text, KeyValue keyValue) {
        if (keyValue != null) {
            text.setContent(keyValue.value);
        }
    }

    /**
     * Recurses into nested LinearLayouts, but each listener captures the layout passed to that
     * call, so Enter only searches the edit's own parent layout. Edits with a unique key get no
     * listener.
     */
    public static void bindEnterKeyListeners(final LinearLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof LinearLayout) {
                bindEnterKeyListeners((LinearLayout) child);
            }
            if (child instanceof CreateOrderTextEdit) {
                CreateOrderTextEdit edit = (CreateOrderTextEdit) child;
                if (TextUtils.isEmpty(edit.getUnique())) {
                    edit.setKeyListner(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View view, int keyCode, KeyEvent event) {
                            // Only the Enter key-down is consumed; the key-up and other keys
                            // return false and go on to normal handling.
                            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                                clearFirstEmptyEdit(layout);
                                return true;
                            }
                            return false;
                        }
                    });
                }
            }
        }
    }

    /**
     * Visits only the layout's direct children, and only edits without a unique key, the same kind
     * bindEnterKeyListeners gives a listener.
     */
    public static void clearKeyListeners(LinearLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof CreateOrderTextEdit) {
                CreateOrderTextEdit edit = (CreateOrderTextEdit) child;
                if (TextUtils.isEmpty(edit.getUnique())) {
                    edit.setKeyListner(null);
                }
            }
        }
    }

    // Moves focus to the first visible, empty, unfocused edit that has no unique key.
    private static void clearFirstEmptyEdit(LinearLayout layout) {
        // Only direct children are checked, in child order, and the loop stops after the first
        // focus change, so at most one edit is focused; if none qualifies nothing happens.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof CreateOrderTextEdit) {
                CreateOrderTextEdit edit = (CreateOrderTextEdit) child;
                if (edit.isShown() && TextUtils.isEmpty(edit.getUnique()) && TextUtils.isEmpty(edit.getContent()) && !edit.getContentFocus()) {
                    edit.focusEdit();
                    return;
                }
            }
        }
    }

    /**
     * Scans direct children in order for the first shown, required, empty row and returns its
     * title, or "" when there is none; only edit rows are also focused. isShown also needs visible
     * ancestors, so rows in a hidden section are skipped.
     */
    public static String getFirstEmptyRequiredTitle(LinearLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof CreateOrderTextEdit) {
                CreateOrderTextEdit edit = (CreateOrderTextEdit) child;
                if (edit.isShown() && edit.getRequire() && TextUtils.isEmpty(edit.getContent())) {
                    edit.focusEdit();
                    return edit.getTitle();
                }
            }
            if (child instanceof CreateOrderTextText) {
                CreateOrderTextText text = (CreateOrderTextText) child;
                if (text.isShown() && text.getRequire() && TextUtils.isEmpty(text.getContent())) {
                    return text.getTitle();
                }
            }
        }
        return "";
    }

    /**
     * True if any of the five settings is shown; each must be non-null.
     */
    public static boolean isCoDeliveryShown(CreateOrderSet set) {
        return set.coDelivery.show || set.coDeliveryReleaseDays.show || set.coDeliveryFee.show || set.coDeliveryFreight.show || set.memberCode.show;
    }

    /**
     * Returns the first registered edit whose content holds focus, or null when none does.
     */
    public static CreateOrderTextEdit getFocusedEdit() {
        for (CreateOrderTextEdit item : editList) {
            if (item.getContentFocus()) {
                return item;
            }
        }
        return null;
    }

    /**
     * target is added before its listener is set, so when it gains focus findEditByUnique finds at
     * least target itself while it stays in editList, and source is then filled from target's
     * data.
     */
    public static void registerEdit(final CreateOrderTextEdit target, final CreateOrderTextEdit source) {
        editList.add(target);
        target.setFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && findEditByUnique(target) != null) {
                    source.setDataFromCreateOrderTextEdit(target);
                }
            }
        });
    }

    /**
     * Matches on unique key alone; a null key matches the first registered edit whose key is also
     * null.
     */
    public static CreateOrderTextEdit findEditByUnique(CreateOrderTextEdit candidate) {
        for (CreateOrderTextEdit item : editList) {
            if (TextUtils.equals(item.getUnique(), candidate.getUnique())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Finds the registered edit with input's title (and unique key, if any). A selected
     * suggestion, or an edit that must take one, goes through syncSuggestion. Otherwise an
     * RxBusManual with input's key is posted and the typed text is copied with no suggestion.
     * Either way input is then emptied and hidden, even without a match.
     */
    public static void resetEdit(CreateOrderTextEdit input) {
        CreateOrderTextEdit target = findMatchingEdit(input);
        if (target != null) {
            KeyValue sugKeyValue = input.getSugKeyValue();
            // Example: if target must select a suggestion but input has none, syncSuggestion
            // clears target's content to "" instead of taking the typed text.
            if ((sugKeyValue != null && sugKeyValue.mSelectSug) || target.getMustSelectSug()) {
                syncSuggestion(target, input);
            } else {
                RxBusManual manualEvent = new RxBusManual();
                manualEvent.unique = input.getUnique();
                RxBus.getDefault().post(manualEvent);

                target.setSugKeyValue(null);
                target.setContent(input.getContent());
            }
            target.focusEdit();
        }
        input.setSugKeyValue(null);
        input.setContent("");
        input.setVisibility(View.GONE);
    }

    /**
     * Titles must match; unique keys are compared only when candidate has one. A candidate titled
     * "A" with no unique key matches the first registered edit titled "A", whatever its key.
     */
    public static CreateOrderTextEdit findMatchingEdit(CreateOrderTextEdit candidate) {
        for (CreateOrderTextEdit item : editList) {
            if (TextUtils.equals(item.getTitle(), candidate.getTitle())
                    && (TextUtils.isEmpty(candidate.getUnique()) || TextUtils.equals(item.getUnique(), candidate.getUnique()))) {
                return item;
            }
        }
        return null;
    }

    // Copies the source's selected suggestion to the target; known fields are broadcast on the RxBus instead.
    private static void syncSuggestion(CreateOrderTextEdit target, CreateOrderTextEdit source) {
        // When called from resetEdit, target is already non-null; a null target is looked up here
        // and, if still not found, nothing changes.
        if (target == null) {
            target = findMatchingEdit(source);
        }
        KeyValue sugKeyValue = source.getSugKeyValue();
        if (target == null) {
            return;
        }
        // The same KeyValue is stored on target and gets its type set, so target's suggestion
        // carries that type too. For the listed keys only the RxBus event carries the value; any
        // other key writes it into target's content.
        if (sugKeyValue != null) {
            target.setSugKeyValue(sugKeyValue);
            if (TextUtils.equals("cardHolder", source.getUnique()) || TextUtils.equals("contactPhone", source.getUnique())) {
                sugKeyValue.type = "member";
                RxBus.getDefault().post(sugKeyValue);
            } else if (TextUtils.equals("corName", source.getUnique()) || TextUtils.equals("corMobile", source.getUnique())) {
                sugKeyValue.type = "consignor";
                RxBus.getDefault().post(sugKeyValue);
            } else if (TextUtils.equals("ceeName", source.getUnique()) || TextUtils.equals("ceeMobile", source.getUnique())) {
                sugKeyValue.type = "consignee";
                RxBus.getDefault().post(sugKeyValue);
            } else if (TextUtils.equals("startAddress", source.getUnique())) {
                sugKeyValue.type = "startAddress";
                RxBus.getDefault().post(sugKeyValue);
            } else if (TextUtils.equals("goodsName1", source.getUnique())) {
                sugKeyValue.type = "goodsName1";
                RxBus.getDefault().post(sugKeyValue);
            } else if (TextUtils.equals("goodsName2", source.getUnique())) {
                sugKeyValue.type = "goodsName2";
                RxBus.getDefault().post(sugKeyValue);
            } else if (TextUtils.equals("goodsName3", source.getUnique())) {
                sugKeyValue.type = "goodsName3";
                RxBus.getDefault().post(sugKeyValue);
            } else {
                target.setContent(sugKeyValue.value);
            }
        } else {
            // With no suggestion, target's suggestion and content are both cleared.
            target.setSugKeyValue(null);
            target.setContent("");
        }
    }
}
