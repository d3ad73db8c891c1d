/*
 * Keeps per-position checked flags for a list according to the current choice mode. In none and
 * single modes every call to setItemChecked wipes earlier choices first, and none mode then stores
 * nothing. Any other mode value lets positions be checked and unchecked independently.
 */
package com.talritix.library.util;

import android.util.SparseBooleanArray;

import com.talritix.library.app.ChoiceModeList;

/**
 * 按位置记录列表项的选中状态；无选择或单选模式下每次设置都先清掉之前的选择
 */
public class CheckedItemState implements ChoiceModeList {

    private int choiceMode = CHOICE_MODE_NONE;

    private final SparseBooleanArray checkStates = new SparseBooleanArray();

    @Override
    public void setItemChecked(int position, boolean checked) {
        // Clearing before the update means that in single mode unchecking any position leaves
        // nothing checked.
        if (choiceMode == CHOICE_MODE_NONE || choiceMode == CHOICE_MODE_SINGLE) {
            checkStates.clear();
        }
        if (choiceMode != CHOICE_MODE_NONE) {
            if (checked) {
                checkStates.put(position, true);
            } else {
                // Unchecked positions are removed rather than stored as false, so
                // getCheckedItemCount counts only checked ones.
                checkStates.delete(position);
            }
        }
    }

    @Override
    public boolean isItemChecked(int position) {
        return checkStates.get(position, false);
    }

    @Override
    public int getCheckedItemCount() {
        return checkStates.size();
    }

    @Override
    public SparseBooleanArray getCheckedItemPositions() {
        // Returns the live array; changes by the caller alter this state directly.
        return checkStates;
    }

    @Override
    public void clearChoices() {
        checkStates.clear();
    }

    @Override
    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
    }

    @Override
    public int getChoiceMode() {
        return choiceMode;
    }
}
