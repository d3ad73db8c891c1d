/*
 * Adds the same table wiring to a fragment built on RefreshFragment: bindTable stores the table,
 * registers this fragment for selection, hands a new RecyclerView to setRecyclerView and attaches
 * it to the table, turns table display off, adds the table through addView and builds rows from
 * getRowStrings. initTable and the RecyclerView both take getActivity() as context, so the
 * fragment must be attached. The table must be bound before setChoiceMode,
 * setChoiceModeWithDrawables or setTableMode, which use it.
 */
package com.talritix.library.app.refresh;

import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;

import com.talritix.library.widget.MTable;

import java.util.ArrayList;

public abstract class TableRefreshFragment extends RefreshFragment implements AssistantBaseActivity {

    private MTable table = null;
    private int tableMode = 1;

    @Override
    public void initTable() {
        bindTable(new MTable(getActivity()));
    }

    @Override
    public void setChoiceModeWithDrawables(int choiceMode, @DrawableRes int ico_noselect, @DrawableRes int ico_select) {
        super.setChoiceMode(choiceMode);

        // The selected icon is passed first, the reverse of this method's parameter order.
        table.setCheckIcons(ico_select, ico_noselect);
        table.refreshViews();
    }

    @Override
    public void bindTable(MTable newTable) {
        table = newTable;
        table.setSelect(this);

        RecyclerView recyclerView = new RecyclerView(getActivity());

        setRecyclerView(recyclerView);
        table.attachRecycler(recyclerView);
        table.setTableShow(false);

        addView(table);

        MTable.TableBuilder builder = createTableAdapter(table);

        builder.setRowFormatter(new MTable.RowFormatter() {
            @Override
            public ArrayList<String> formatRow(Object item) {
                return getRowStrings(item);
            }
        });

        builder.build();
    }

    protected abstract MTable.TableBuilder createTableAdapter(MTable table);

    protected abstract ArrayList<String> getRowStrings(Object item);

    // mode 2 shows the table view
    protected void setTableMode(int modeList) {
        tableMode = modeList;
        table.setTableShow(tableMode == 2);
    }

    protected MTable getTable() {
        return table;
    }

    protected int getTableMode() {
        return tableMode;
    }

    @Override
    public void setChoiceMode(int choiceMode) {
        super.setChoiceMode(choiceMode);

        table.refreshViews();
    }
}
