/*
 * Keeps per-printer settings in PreferenceStore, keyed by printer address under two namespaces,
 * and turns the saved mode into an instruction set. getInstructType maps PRINTER_MODE_* values to
 * INSTRUCT_* values, and canCutPaper builds on that mapping. An empty address is never stored and
 * reads back as the defaults.
 */
package talritix.mprint;

import android.text.TextUtils;

import com.talritix.library.util.PreferenceStore;

/**
 * 每台打印机（按地址）保存的别名和指令解释模式，以及据此得出的打印机支持的指令集
 */
public class PrinterSettings implements MPCnst {

    private static final String NAMESPACE_ALIAS = "mp_printer_alias";
    private static final String NAMESPACE_MODE = "mp_printer_mode";

    /**
     * 保存打印机别名
     */
    public static boolean savePrefix(String alias, String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        // A null alias is stored as an empty string, which readPrefix cannot tell apart from a
        // printer that never had an alias saved.
        PreferenceStore.putString(NAMESPACE_ALIAS, address, alias == null ? "" : alias, 1);
        return true;
    }

    /**
     * 读取打印机别名，没有保存过时为空串
     */
    public static String readPrefix(String address, String name) {
        if (TextUtils.isEmpty(address)) {
            return "";
        }
        // Only the address selects the entry; name is not used.
        return PreferenceStore.getString(NAMESPACE_ALIAS, address, "");
    }

    /**
     * 别名的提示：空别名会清除已保存的名称
     */
    public static String getSuffixWarning(String alias) {
        return TextUtils.isEmpty(alias) ? "名称为空将清除已保存的打印机名称，是否继续？" : "";
    }

    /**
     * 保存指令解释模式（PRINTER_MODE_*）
     */
    public static boolean saveModeValue(String address, int value) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        return PreferenceStore.putInt(NAMESPACE_MODE, address, value);
    }

    public static int readModeValue(String address) {
        if (TextUtils.isEmpty(address)) {
            return PRINTER_MODE_DEFAULT;
        }
        return PreferenceStore.getInt(NAMESPACE_MODE, address, PRINTER_MODE_DEFAULT);
    }

    /**
     * 打印机支持的指令集（INSTRUCT_*）：按保存的模式，默认时条码打印机用 TSC，其余用 ESC 基本指令；
     * display 时给出打印机本身推荐的模式（PRINTER_MODE_*），供模式设置页显示
     */
    public static int getInstructType(int ioType, String name, String alias, String address,
                                    boolean isBarPrinter, boolean display) {
        // Display mode ignores any saved choice and reports only the default based on the printer
        // type.
        if (display) {
            return isBarPrinter ? PRINTER_MODE_TSC : PRINTER_MODE_ESC_BASE;
        }
        switch (readModeValue(address)) {
            case PRINTER_MODE_ESC_BASE:
                return INSTRUCT_ESC_BASE;
            case PRINTER_MODE_ESC:
                return INSTRUCT_ESC;
            case PRINTER_MODE_TSC:
                return INSTRUCT_TSC;
            case PRINTER_MODE_CPCL:
                return INSTRUCT_CPCL;
            // Reached for PRINTER_MODE_DEFAULT and for any unrecognised stored value.
            default:
                return isBarPrinter ? INSTRUCT_TSC : INSTRUCT_ESC_BASE;
        }
    }

    /**
     * 是否可以切纸：标签指令（TSC、CPCL）的打印机按页走纸，不切纸
     */
    public static boolean canCutPaper(int ioType, String name, String alias, String address,
                                            boolean isBarPrinter) {
        // Only TSC and CPCL block cutting, so ESC, ESC base and a non-bar printer left at the
        // default can cut.
        int branch = getInstructType(ioType, name, alias, address, isBarPrinter, false);
        return branch != INSTRUCT_TSC && branch != INSTRUCT_CPCL;
    }

    /**
     * 模板类型的高位标明它适用的指令集，与打印机的指令集有交集即可打印；WiFi 打印机记的是缓冲区大小（524288），
     * 不是指令集，不按它筛模板
     */
    public static boolean isFlagSupported(int printerBranch, int ioType, int type) {
        // A template matches when its type shares at least one bit with the printer branch; WiFi
        // printers match every type.
        return ioType == DEVICE_WIFI || (type & printerBranch) != 0;
    }
}
