/*
 * Builds a paged loading list from a SparseArray of keyed strings: a title, then header facts
 * chosen by "1" flags and laid out four to a row, then a box-drawn table of waybill rows, then a
 * remark line and signature cells. build drives everything. printLines, printCells and drawTable
 * each append Text elements and add to the shared lineCount, calling pageBreakIfFull after every
 * finished line so that an extra element is inserted and the count restarts once 37 lines build
 * up. Column widths are derived from every cell of every row before any row is drawn, and the rows
 * field holds those cells between reading and drawing.
 */
package talritix.mprint.template.receipt;

import android.text.TextUtils;
import android.util.SparseArray;

import talritix.mprint.template.FieldType;
import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.element.Element;
import talritix.mprint.template.element.Text;
import talritix.mprint.template.util.PrintTextUtils;

import java.util.ArrayList;

public class DispatchListTemplate extends PrintTemplate {
    /**
     * Number of counted lines at which pageBreakIfFull resets the count; it compares with >=, so
     * the 37th counted line triggers it.
     */
    private final int linesPerPage = 37;
    /**
     * Character budget that build's column selection fills, counting the leading border and one
     * separator per column.
     */
    private final int maxLineWidth = 48;
    /**
     * printCells places item n at x = (n % 4) * 115, which gives the positions 0, 115, 230 and
     * 345.
     */
    private final int columnCount = 4;
    private final int columnWidth = 115;
    /**
     * Horizontal units per table character; drawTable multiplies column widths by it to get the x
     * positions of cells and separators.
     */
    private final double charWidth = 9;
    private final double halfCharWidth = charWidth/2;
    /**
     * Running count of lines printed since the last page break, updated by every printing helper
     * and by build for the title.
     */
    private int lineCount = 0;
    /**
     * Index of the current item within printCells' list; isLastColumn reads it, so printCells
     * resets it at the start of each call.
     */
    private int columnIndex = 0;

    /**
     * Table rows gathered by build; index 0 holds the header cells and each later entry holds one
     * data row of len2 strings.
     */
    private ArrayList<ArrayList<String>> rows;

    public DispatchListTemplate(PrintInterceptor interceptor) {
        super(interceptor);
        rows = new ArrayList<>();
    }

    /**
     * 打印表格的一行
     *
     * @param data          行数据，rows 中 index 0 为列头
     * @param columnWidths  每列文本宽度
     * @param titleArrange  0-首行，1-中间行，-1-末行
     */
    private void drawTable(ArrayList<String> data, int[] columnWidths,
                           int titleArrange) {
        // 顶部
        String topLine = titleArrange == 0 ? "┌" : "├";
        // Each column adds width dashes and then a junction glyph; the first row uses corner and
        // tee glyphs and every other row uses cross glyphs, so the rows chain into one grid.
        for (int i = 0; i < columnWidths.length; i++) {
            int length = columnWidths[i];
            for (int j = 0; j < length; j++) {
                topLine += "─";
            }
            if (i == columnWidths.length - 1) {
                topLine += titleArrange == 0 ? "┐" : "┤";
            } else {
                topLine += titleArrange == 0 ? "┬" : "┼";
            }
        }
        addElement(new Text(topLine)
                .setLineFeed(true));
        // Border lines count toward the page limit just like text rows.
        lineCount++;
        pageBreakIfFull();

        // 单元格
        if (data.size() > 0) {
            addElement(new Text("│"));
            // startPos is the x of the separator before the current cell and starts at 0 for the
            // left border.
            double startPos = 0;
            for (int j = 0; j < columnWidths.length; j++) {
                // Cell text is cut to its column width and placed one character past the
                // separator; e.g. widths {4, 6} put cell 0 at 9, a separator at 45, cell 1 at 54
                // and the last separator at 108.
                addElement(new Text(PrintTextUtils.truncateByWidth(
                        data.get(j), columnWidths[j]))
                        .setPosition((int) (charWidth + startPos), -1, -1, -1));
                startPos += columnWidths[j] * charWidth + charWidth;
                // Only the final separator ends the line, so the whole row counts as one printed
                // line.
                addElement(new Text("│")
                        .setPosition((int) startPos, -1, -1, -1)
                        .setLineFeed(j == (columnWidths.length - 1) ? true
                                : false));
            }
            lineCount++;
            pageBreakIfFull();
        }

        // 底部
        if (titleArrange == -1) {
            String botLine = "└";
            for (int i = 0; i < columnWidths.length; i++) {
                int length = columnWidths[i];
                for (int j = 0; j < length; j++) {
                    botLine += "─";
                }
                botLine += i == (columnWidths.length - 1) ? "┘" : "┴";
            }
            addElement(new Text(botLine).setLineFeed(true));
            lineCount++;
            pageBreakIfFull();
        }
    }

    /**
     * 标志位是否已设置，1-已设置，其他未设置
     *
     * @param sparr         数据集
     * @param printFiled    标志位字段
     */
    private boolean isFlagSet(SparseArray<String> sparr,
                              @FieldType int printFiled) {
        // A missing key falls back to empty, so only an exact "1" counts as set.
        return TextUtils.equals(sparr.get(printFiled, ""), "1");
    }

    /**
     * 批量打印单列单元格
     *
     * @param data 数据
     */
    private void printLines(ArrayList<String> data) {
        // Each string is its own line and is counted and checked for a page break in turn.
        for (int i = 0; i < data.size(); i++) {
            addElement(new Text(data.get(i)).setLineFeed(true));
            lineCount++;
            pageBreakIfFull();
        }
    }

    /**
     * 打印多列单元格，自动换行
     *
     * @param data 数据
     */
    private void printCells(ArrayList<String> data) {
        // Restarting at column 0 makes every call begin on a fresh row.
        columnIndex = 0;
        for (int i = 0; i < data.size(); i++) {
            // A line feed ends the row after the fourth column or after the final item; e.g. six
            // items print as a row of four and then a row of two.
            addElement(new Text(data.get(i))
                    .setPosition(columnIndex % columnCount * columnWidth, -1,
                            -1, -1).setLineFeed(
                            isLastColumn() || i == data.size() - 1 ? true
                                    : false));
            // Only line-ending items count, so six items add two to lineCount and an empty list
            // adds nothing.
            if (isLastColumn() || i == data.size() - 1) {
                lineCount++;
                pageBreakIfFull();
            }
            columnIndex++;
        }
    }

    /**
     * 是否是一行的最后一列
     */
    private boolean isLastColumn() {
        // True for indices 3, 7, 11 and so on.
        return columnIndex % columnCount == (columnCount - 1);
    }

    /**
     * 满页时换页
     */
    private boolean pageBreakIfFull() {
        // Resetting to zero at the limit keeps lineCount below 37 once every call returns.
        if (lineCount >= linesPerPage) {
            addElement(new Element(10));
            lineCount = 0;
            return true;
        }
        return false;
    }

    @Override
    public void build(Object data) {
        // Reusable buffer for the header and footer lines; it is cleared before each group.
        ArrayList<String> tmpLines = new ArrayList<>();
        SparseArray<String> sparr = loadData(data);
        setArrangeType(0);
        setPageSize(640, 400);
        enableStreamSwitch();
        // All content below depends on loadData returning a non-null array; otherwise only the
        // page setup calls above take effect.
        if (sparr != null) {
            addElement(new Element(8));

            // 标题
            addElement(new Text(String.format("%s装车清单",
                    sparr.get(1001, ""))).setTextSize(48)
                    .setAlign(2).setLineFeed(true));
            // The title counts as one line, but no page-break check follows it; the next check
            // happens inside printCells.
            lineCount++;

            // 起始信息
            tmpLines.clear();
            // Each header fact is added only when its flag key holds "1"; the route text is cut to
            // width 9.
            if (isFlagSet(sparr, 6251))
                tmpLines.add(String.format(
                        "运行区间:%s",
                        PrintTextUtils.truncateByWidth(
                                sparr.get(6041, ""),
                                9)));
            if (isFlagSet(sparr, 6261))
                tmpLines.add(String.format("发车批次:%s",
                        sparr.get(6021, "")));
            if (isFlagSet(sparr, 6271))
                tmpLines.add(String.format("发车时间:%s",
                        sparr.get(6031, "")));
            if (isFlagSet(sparr, 6281))
                tmpLines.add(String.format("发站:%s",
                        sparr.get(1041, "")));
            if (isFlagSet(sparr, 6291))
                tmpLines.add(String.format("车牌号:%s",
                        sparr.get(6051, "")));
            if (isFlagSet(sparr, 6301))
                tmpLines.add(String.format("司机姓名:%s",
                        sparr.get(6061, "")));
            if (isFlagSet(sparr, 6311))
                tmpLines.add(String.format("司机电话:%s",
                        sparr.get(6071, "")));
            if (isFlagSet(sparr, 6321))
                tmpLines.add(String.format("总运单数:%s",
                        sparr.get(6081, "")));
            if (isFlagSet(sparr, 6331))
                tmpLines.add(String.format("总件数:%s",
                        sparr.get(6091, "")));
            if (isFlagSet(sparr, 6341))
                tmpLines.add(String.format("现付司机费:%s",
                        sparr.get(6101, "")));
            if (isFlagSet(sparr, 6351))
                tmpLines.add(String.format("到付司机费:%s",
                        sparr.get(6111, "")));
            if (isFlagSet(sparr, 6361))
                tmpLines.add(String.format("回付司机费:%s",
                        sparr.get(6121, "")));
            if (isFlagSet(sparr, 6371))
                tmpLines.add(String.format("现付油卡费:%s",
                        sparr.get(6131, "")));
            if (isFlagSet(sparr, 6381))
                tmpLines.add(String.format("总运输费:%s",
                        sparr.get(6141, "")));
            if (isFlagSet(sparr, 6391))
                tmpLines.add(String.format("代收货款:%s",
                        sparr.get(6151, "")));
            if (isFlagSet(sparr, 6401))
                tmpLines.add(String.format("货款扣:%s",
                        sparr.get(6161, "")));
            if (isFlagSet(sparr, 6411))
                tmpLines.add(String.format("到付:%s",
                        sparr.get(6171, "")));
            if (isFlagSet(sparr, 6421))
                tmpLines.add(String.format("现付:%s",
                        sparr.get(6181, "")));
            if (isFlagSet(sparr, 6431))
                tmpLines.add(String.format("月结:%s",
                        sparr.get(6191, "")));
            printCells(tmpLines);

            // 运单
            int len1 = PrintTextUtils.toInteger(sparr.get(999, ""));
            int len2 = PrintTextUtils.toInteger(sparr.get(200001, ""));

            int[][] cellLengths = new int[len1][len2];

            String val;
            for (int i = 0; i < len1; i++) {
                ArrayList<String> line = new ArrayList<>();
                for (int j = 0; j < len2; j++) {
                    // Header cells sit at keys 100001 onward; data row i reads 100101 + (i-1)*100
                    // + j, so row 2, column 3 reads key 100204, and each row spans 100 keys.
                    if (i == 0)
                        val = sparr.get(100001 + j, "");
                    else
                        val = sparr.get(100101 + (i - 1) * 100 + j, "");
                    // Turns a key that is present but mapped to null into "", so that length can
                    // be taken.
                    if (TextUtils.isEmpty(val))
                        val = "";
                    // 列名称、值，字符串长度，获得宽度
                    cellLengths[i][j] = Math.min(PrintTextUtils
                            .displayWidth(val), val.length());
                    line.add(val);
                }
                rows.add(line);
            }

            // 平均值
            int[] avglens = new int[len2];
            int displayLen;

            // Derives one width per column from all rows, the header included.
            for (int i = 0; i < len2; i++) {
                int min = 0;
                int max = 0;
                int avg = 0;
                for (int j = 0; j < len1; j++) {
                    displayLen = cellLengths[j][i];
                    min = Math.min(min, displayLen);
                    max = Math.max(max, displayLen);
                    // Integer running mean; e.g. widths 4 then 6 give (0*0+4)/1=4, then
                    // (4*1+6)/2=5.
                    avg = (avg * j + displayLen) / (j + 1);
                }

                // A column keeps its max when the max is at most 2, or when the mean exceeds half
                // the max; otherwise it falls back to the mean, so one long cell cannot widen the
                // column. E.g. max 10 with mean 6 gives 10, and with mean 4 gives 4.
                if (max <= 2)
                    avglens[i] = max;
                else if (max / 2 < avg)
                    avglens[i] = max;
                else
                    avglens[i] = avg;
            }

            // Starts at 1 for the left border; each column then adds its width plus one separator.
            int totalWidth = 1;
            int[] selectedLengths = {};

            for (int i = 0; i < avglens.length; i++) {
                // The first column whose addition reaches 48 ends the selection and is itself
                // included. E.g. widths {10, 12, 15, 20} run 12, 25, 41, then 62 ≥ 48, which
                // selects all four; any later columns are dropped.
                if (totalWidth <= maxLineWidth
                        && (totalWidth + avglens[i] + 1) >= maxLineWidth) {
                    selectedLengths = new int[i + 1];
                    System.arraycopy(avglens, 0, selectedLengths, 0,
                            selectedLengths.length);
                    break;
                } else {
                    totalWidth += avglens[i] + 1;
                }
            }

            // When no column reached the limit, every column is kept.
            if (totalWidth < maxLineWidth && selectedLengths.length == 0) {
                selectedLengths = new int[avglens.length];
                System.arraycopy(avglens, 0, selectedLengths, 0,
                        selectedLengths.length);
            }


            // Row 0 gets the top-style border, the last row gets the closing border, and the rows
            // between get the middle separator.
            for (int i = 0; i < rows.size(); i++) {
                drawTable(rows.get(i), selectedLengths,
                        i == 0 ? 0 : ((i == rows.size() - 1) ? -1 : 1));
            }

            // 尾部
            tmpLines.clear();
            // The batch remark prints on a line of its own, while the signature fields below share
            // printCells' four-column rows.
            if (isFlagSet(sparr, 6721))
                tmpLines.add(String.format(
                        "批次备注:%s",
                        sparr.get(6201, "")));
            printLines(tmpLines);

            tmpLines.clear();
            if (isFlagSet(sparr, 6731))
                tmpLines.add(String.format(
                        "驾驶员签字:%s",
                        sparr.get(6211, "")));
            if (isFlagSet(sparr, 6741))
                tmpLines.add(String.format(
                        "制单员签字:%s",
                        sparr.get(6221, "")));
            if (isFlagSet(sparr, 6751))
                tmpLines.add(String.format(
                        "装车负责人签字:%s",
                        sparr.get(6231, "")));
            if (isFlagSet(sparr, 6761))
                tmpLines.add(String.format(
                        "打印人签字:%s",
                        sparr.get(6241, "")));
            printCells(tmpLines);

            addElement(new Element(10));
            addElement(new Element(7));
        }
    }
}
