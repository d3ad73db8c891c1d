package com.talritix.library.app;

import android.support.annotation.IntDef;
import android.util.SparseBooleanArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Choice tracking for list adapters, with modes matching the list widget's none, single and
 * multiple.
 */
public interface ChoiceModeList {

    /**
     * Normal list that does not indicate choices
     */
    int CHOICE_MODE_NONE = 0;

    /**
     * The list allows up to one choice
     */
    int CHOICE_MODE_SINGLE = 1;

    /**
     * The list allows multiple choices
     */
    int CHOICE_MODE_MULTIPLE = 2;

    /**
     * Source-only annotation; at run time any int can still be passed.
     */
    @IntDef({
            CHOICE_MODE_MULTIPLE,
            CHOICE_MODE_NONE,
            CHOICE_MODE_SINGLE
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface ChoiceType {
    }

    /**
     * Sets the checked state of the specified position.
     *
     * @param position The item position
     * @param checked The new item checked state
     */
    void setItemChecked(int position, boolean checked);

    /**
     * Returns the checked state of the specified position.
     *
     * @param position The item whose checked state to return
     */
    boolean isItemChecked(int position);

    /**
     * Returns the number of items currently selected.
     *
     * @return The number of items currently selected
     */
    int getCheckedItemCount();

    /**
     * Returns the set of checked items in the list.
     */
    SparseBooleanArray getCheckedItemPositions();

    /**
     * Clear any choices previously set
     */
    void clearChoices();

    /**
     * Defines the choice behavior for the List.
     *
     * @param choiceMode One of {@link #CHOICE_MODE_NONE}, {@link #CHOICE_MODE_SINGLE}, or
     * {@link #CHOICE_MODE_MULTIPLE}
     */
    void setChoiceMode(@ChoiceType int choiceMode);

    /**
     * Gets the choice mode for the List.
     *
     * @return The current choice mode
     */
    @ChoiceType
    int getChoiceMode();
}
