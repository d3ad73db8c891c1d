package talritix.mprint.template;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds table rows as string lists. Row 0 is the head and is flattened into print-data keys by
 * calRet.
 */
public class TableMeta {

    private ArrayList<ArrayList<String>> tables = new ArrayList<>();

    private ArrayList<String> asList(String... args) {

        ArrayList<String> lines = new ArrayList<>();
        if (args != null) {
            Collections.addAll(lines, args);
        }

        return lines;
    }

    public TableMeta addLine(String... args) {

        tables.add(asList(args));

        return this;
    }

    /**
     * Writes into the caller's map and returns it. The column count is taken from the first row
     * only; with no rows, only the row size of 0 is written.
     */
    public SparseArray<String> calRet(SparseArray<String> ret) {

        for (int i = 0; i < tables.size(); i++) {
            ArrayList<String> line = tables.get(i);
            for (int j = 0; j < line.size(); j++) {
                // 每行占 100 个字段位
                int index = FieldType.RowHead + i * 100 + j;
                ret.put(index, line.get(j));
            }
        }

        ret.put(FieldType.RowSize, String.valueOf(tables.size()));
        if (tables.size() > 0) {
            ret.put(FieldType.ColumnSize, String.valueOf(tables.get(0).size()));
        }

        return ret;
    }

    private int mColRemoveCounter = 0;

    private ArrayList<Integer> mRemovedCols = new ArrayList<>();

    /**
     * col refers to the original column numbering. Each successful removal shifts later indices
     * down by one, so the recorded lower removals map them back. Example: after removing column 1, a request for
     * 3 removes current index 2. Rows shorter than that index are left as they are.
     */
    public TableMeta remove(int col) {

        boolean hasRemove = false;
        int realCol = col;
        for (int removed : mRemovedCols) {
            if (removed < col) {
                realCol--;
            }
        }
        for (int i = 0; i < tables.size(); i++) {
            ArrayList<String> line = tables.get(i);
            if (line != null && realCol < line.size()) {
                line.remove(realCol);
                hasRemove = true;
            }

        }

        if (hasRemove) {
            mRemovedCols.add(col);
            mColRemoveCounter++;
        }

        return this;
    }

    /**
     * Discards all existing rows. The removal counter is not reset here, so removals after setHead
     * are still offset.
     */
    public TableMeta setHead(String... args) {

        tables.clear();

        ArrayList<String> lines = asList(args);

        tables.add(lines);

        return this;
    }

}
