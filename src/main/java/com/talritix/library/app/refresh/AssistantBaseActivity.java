/*
 * Declares three methods with no default bodies, so each implementing screen supplies its own
 * table creation, MTable binding and choice-mode icons.
 */
package com.talritix.library.app.refresh;

import android.support.annotation.DrawableRes;

import com.talritix.library.widget.MTable;

/**
 * 以表格（{@link MTable}）显示列表的页面
 */
public interface AssistantBaseActivity {

    /**
     * 建表并绑定，须在页面创建之后调用
     */
    void initTable();

    void bindTable(MTable table);

    /**
     * 设置选择模式及未选中、选中时的勾选图标
     */
    void setChoiceModeWithDrawables(int choiceMode, @DrawableRes int icoNoSelect, @DrawableRes int icoSelect);
}
