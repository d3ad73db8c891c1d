/*
 * Shared constants for the printing module: broadcast action and extra keys, device and
 * instruction-format bit flags, template ids, printer kinds and statuses, command modes and layout
 * options. Each group is tied to an @IntDef annotation with SOURCE retention, so lint can check
 * that an int argument comes from the right group while nothing remains at runtime. MPService uses
 * the status values and broadcast keys to report each printer id's state. Statuses are negative
 * and kinds are positive, so both can travel in one int without clashing.
 */
package talritix.mprint;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MPCnst {

    String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    // 打印结果
    int PRINT_RESULT_SUCCESS = 0;               // 打印成功
    /**
     * -5 lies outside the printer status range -4 to -1 defined below, so result codes and status
     * codes do not collide.
     */
    int PRINT_RESULT_TIMEOUT = -5;              // 超时

    // 打印结果状态
    @IntDef({PRINT_RESULT_SUCCESS, PRINT_RESULT_TIMEOUT})
    @Retention(RetentionPolicy.SOURCE)
    @interface PrintResult {
    }

    // 打印机实例 ID
    String PRINTER_ID = "mprint.printer.flag";
    /**
     * MPService sends PRINTER_STATUS_ACTION with PRINTER_ID holding the int id, PRINTER_ADDRESS
     * the address string and PRINTER_STATUS a PRINTER_STATUS_ value. Its statusHandler reads the
     * same two data keys from message bundles.
     */
    String PRINTER_STATUS_ACTION = "mprint.printer.status.action";
    String PRINTER_STATUS = "mprint.printer.status";
    String PRINTER_ADDRESS = "mprint.printer.address";
    String PRINTER_PORT = "mprint.printer.port";

    // IO 分类
    int DEVICE_NONE = 0;
    /**
     * These are single-bit flags (1, 2, 4), but MPService accepts only one flag at a time, so a
     * combination such as DEVICE_BT | DEVICE_USB = 3 is rejected with PRINTER_STATUS_ERROR.
     */
    int DEVICE_BT = 1 << 0;     // 蓝牙
    int DEVICE_USB = 1 << 1;    // USB
    int DEVICE_WIFI = 1 << 2;   // WIFI

    // IO 分类状态
    @IntDef({DEVICE_NONE, DEVICE_BT, DEVICE_USB, DEVICE_WIFI})
    @Retention(RetentionPolicy.SOURCE)
    @interface DeviceType {
    }

    // 指令格式起始标识
    int INSTRUCT_START_BIT = 16;

    // 指令格式定义
    int INSTRUCT_TSC = 1 << (INSTRUCT_START_BIT + 1);        // TSC(TSPL/TSPL2)标签指令（bin/txt）
    /**
     * Instruction formats use bits 16 to 20, above the device bits 0 to 2: ESC_BASE = 65536, TSC =
     * 131072, CPCL = 262144, ESCP = 524288, ESC = 1048576. The declaration order here does not
     * follow bit order.
     */
    int INSTRUCT_ESC_BASE = 1 << INSTRUCT_START_BIT;         // 风格 ESC 基本标签/单据指令（txt）
    int INSTRUCT_ESCP = 1 << (INSTRUCT_START_BIT + 3);       // 针式打印机指令（bin/txt）
    int INSTRUCT_ESC = 1 << (INSTRUCT_START_BIT + 4);        // 风格 ESC 高级标签/单据指令（bin/txt）
    int INSTRUCT_CPCL = 1 << (INSTRUCT_START_BIT + 2);       // CPCL 指令（bin）

    // 指令格式分类
    @IntDef({INSTRUCT_TSC, INSTRUCT_ESC_BASE, INSTRUCT_ESCP, INSTRUCT_ESC, INSTRUCT_CPCL})
    @Retention(RetentionPolicy.SOURCE)
    @interface InstructType {
    }

    // 自由配置
    int TPL_ASS_DELIVERY_W80 = 1507349;
    int TPL_ASS_PRE_CO_W80 = 1507359;
    int TPL_ASS_NOTE_W80 = 1507360;
    int TPL_ASS_WAYBILL_W58 = 1507355;
    int TPL_ASS_WAYBILL_W80 = 1507356;
    int TPL_ASS_WAYBILL_W80_HORIZONTAL_TABLE = 1507357;
    int TPL_ASS_COLLECTION_ON_DELIVERY_NOTE = 1507361;
    /**
     * Every value listed in TemplateId is distinct, so a switch on the id can tell each template
     * apart. Same-named ASS and OL templates differ, for example TPL_ASS_LABEL_H50 393238 against
     * TPL_OL_LABEL_H50 393219.
     */
    int TPL_ASS_LABEL_H50 = 393238;
    int TPL_ASS_LABEL_ON_PIECE_H50_LABEL = 393239;
    int TPL_ASS_LABEL_ON_PIECE_H50_WAYBILL = 393240;
    int TPL_ASS_LABEL_EXPRESS_H50_LABEL = 393241;
    int TPL_ASS_LABEL_EXPRESS_H50_WAYBILL = 393242;
    int TPL_ASS_LABEL_H60 = 393252;
    int TPL_ASS_DOT_MATRIX_LOAD_LIST = 524322;
    int TPL_ASS_DOT_MATRIX_WAYBILL = 524323;

    // 在线配置（内置模板）
    int TPL_OL_DELIVERY_W80 = 1507329;
    int TPL_OL_DELIVERY_W80_TABLE = 393218;
    int TPL_OL_LABEL_H50 = 393219;
    int TPL_OL_LABEL_ON_PIECE_H50_LABEL = 393220;
    int TPL_OL_LABEL_ON_PIECE_H50_WAYBILL = 393221;
    int TPL_OL_LABEL_EXPRESS_H50_LABEL = 393222;
    int TPL_OL_LABEL_EXPRESS_H50_WAYBILL = 393223;
    int TPL_OL_WAYBILL_W58 = 1507336;
    int TPL_OL_WAYBILL_W80 = 1507337;
    int TPL_OL_WAYBILL_W80_TABLE = 393227;
    int TPL_OL_WAYBILL_W80_VERTICAL_TABLE = 1507341;
    int TPL_OL_WAYBILL_W80_HORIZONTAL_TABLE = 1507340;
    int TPL_OL_VEHICLE_W80 = 1507342;
    int TPL_OL_COLLECTION_ON_DELIVERY_NOTE = 1507343;

    // 测试
    int TPL_TEST_TSC = 131175;
    int TPL_TEST_ESC_DEFAULT = 65637;
    int TPL_TEST_ESC_WITH_QR = 1048678;
    int TPL_TEST_CPCL = 262248;

    // 自检页
    int TPL_SELF_TEST = 2031616;

    // 配置模板id
    @IntDef({TPL_TEST_TSC, TPL_TEST_ESC_DEFAULT, TPL_TEST_ESC_WITH_QR, TPL_TEST_CPCL, TPL_SELF_TEST,
            TPL_OL_DELIVERY_W80, TPL_OL_DELIVERY_W80_TABLE,
            TPL_OL_LABEL_H50, TPL_OL_LABEL_ON_PIECE_H50_LABEL, TPL_OL_LABEL_ON_PIECE_H50_WAYBILL,
            TPL_OL_LABEL_EXPRESS_H50_LABEL, TPL_OL_LABEL_EXPRESS_H50_WAYBILL,
            TPL_OL_WAYBILL_W58, TPL_OL_WAYBILL_W80,
            TPL_OL_WAYBILL_W80_TABLE, TPL_OL_WAYBILL_W80_VERTICAL_TABLE,
            TPL_OL_WAYBILL_W80_HORIZONTAL_TABLE, TPL_OL_VEHICLE_W80,
            TPL_OL_COLLECTION_ON_DELIVERY_NOTE,
            TPL_ASS_DELIVERY_W80, TPL_ASS_PRE_CO_W80, TPL_ASS_NOTE_W80,
            TPL_ASS_WAYBILL_W58, TPL_ASS_WAYBILL_W80,
            TPL_ASS_WAYBILL_W80_HORIZONTAL_TABLE, TPL_ASS_COLLECTION_ON_DELIVERY_NOTE,
            TPL_ASS_LABEL_H50, TPL_ASS_LABEL_ON_PIECE_H50_LABEL,
            TPL_ASS_LABEL_ON_PIECE_H50_WAYBILL, TPL_ASS_LABEL_EXPRESS_H50_LABEL,
            TPL_ASS_LABEL_EXPRESS_H50_WAYBILL, TPL_ASS_LABEL_H60,
            TPL_ASS_DOT_MATRIX_LOAD_LIST, TPL_ASS_DOT_MATRIX_WAYBILL
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface TemplateId {
    }

    // 打印机类型
    int PRINTER_NONE = 0;
    /**
     * queryState returns PRINTER_STATUS_NONE (-1) for an unknown id or printer. Print requests
     * with an empty address or an unsupported device type return and broadcast
     * PRINTER_STATUS_ERROR (-2).
     */
    int PRINTER_STATUS_AVAILABLE = -4;
    int PRINTER_STATUS_CONNECTING = -3;
    int PRINTER_STATUS_ERROR = -2;
    int PRINTER_STATUS_NONE = -1;
    int PRINTER_WAYBILL = 1;    // 面单打印机
    int PRINTER_LABEL = 2;      // 标签打印机
    int PRINTER_LOAD = 3;       // 装车单打印机
    int PRINTER_DELIVERY = 4;   // 交货单打印机

    /**
     * PrinterKind lists only 0 and the four kinds, so lint flags a negative status constant passed
     * where a kind is expected.
     */
    @IntDef({PRINTER_NONE, PRINTER_WAYBILL, PRINTER_LABEL, PRINTER_LOAD, PRINTER_DELIVERY})
    @Retention(RetentionPolicy.SOURCE)
    @interface PrinterKind {
    }

    // 设置指令解释模式
    int PRINTER_MODE_DEFAULT = 0;
    /**
     * Mode numbers 0 to 4 form a sequence separate from the INSTRUCT_ bit flags. PRINTER_MODE_TSC
     * is 3 while INSTRUCT_TSC is 131072, so one cannot stand in for the other.
     */
    int PRINTER_MODE_ESC_BASE = 1;
    int PRINTER_MODE_ESC = 2;
    int PRINTER_MODE_TSC = 3;
    int PRINTER_MODE_CPCL = 4;

    @IntDef({PRINTER_MODE_DEFAULT, PRINTER_MODE_ESC_BASE, PRINTER_MODE_ESC, PRINTER_MODE_TSC,
            PRINTER_MODE_CPCL})
    @Retention(RetentionPolicy.SOURCE)
    @interface PrinterMode {
    }

    /*********************************** ESC 指令配置 ***********************************/

    // 线段显示宽度
    int LINE_W_DEFAULT = 2;

    /*********************************** ESC/TSC/CPCL 指令排列方向 ***********************************/

    // 横向、纵向排列
    int ARRANGE_RELATIVE = 0;      // 顺序或逆向显示
    int ARRANGE_ABSOLUTE = 1;      // 正向显示

    @IntDef({ARRANGE_RELATIVE, ARRANGE_ABSOLUTE})
    @Retention(RetentionPolicy.SOURCE)
    @interface ArrangeType {
    }
}
