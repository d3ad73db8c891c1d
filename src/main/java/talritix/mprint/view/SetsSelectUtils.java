/*
 * Records which list positions are checked under one of three modes, storing only checked
 * positions, each as a true entry in a SparseBooleanArray.
 */
package talritix.mprint.view;

import android.util.SparseBooleanArray;

class SetsSelectUtils {

    public static final int CHOICE_MODE_NONE = 0x0;
    public static final int CHOICE_MODE_SINGLE = 0x1;
    public static final int CHOICE_MODE_MULTIPLE = 0x2;

    private int mChoiceMode = CHOICE_MODE_NONE;

    private SparseBooleanArray mCheckStatus = new SparseBooleanArray();

    public void clearChoices() {
        mCheckStatus.clear();
    }

    /**
     * Equals the number of checked positions, because unchecking deletes an entry rather than
     * storing false.
     */
    public int getCheckedItemCount() {
        return mCheckStatus.size();
    }

    /**
     * Returns the live array, so any change the caller makes alters this state.
     */
    public SparseBooleanArray getCheckedItemPositions() {
        return mCheckStatus;
    }

    public boolean isItemChecked(int position) {
        return mCheckStatus.get(position, false);
    }

    public void setChoiceMode(int choiceMode) {
        this.mChoiceMode = choiceMode;
    }

    /**
     * In none and single modes all marks are cleared first, and none then records nothing. In
     * single mode, setItemChecked(5, false) also unchecks an earlier 3; multiple mode only adds or
     * removes the given position.
     */
    public void setItemChecked(int position, boolean value) {
        if (mChoiceMode == CHOICE_MODE_NONE || mChoiceMode == CHOICE_MODE_SINGLE) {
            mCheckStatus.clear();
        }
        if (mChoiceMode != CHOICE_MODE_NONE) {
            if (value) {
                mCheckStatus.put(position, true);
            } else {
                mCheckStatus.delete(position);
            }
        }
    }

}
