/*
 * JNA bindings for the native MPrintX document parser. The nested Structure classes mirror native
 * structs, and getFieldOrder fixes their memory layout, so it must match the native declaration.
 * The declarations describe a flow: mp_init with a by-value MPPrinter, mp_run_parser to queue
 * parse events, then mp_has_data, mp_pre_print_p and mp_next to walk the queue, and mp_clear to
 * empty it. Downloaded URI data is fed back through mp_set_uri_image.
 */
package talritix.mprint;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.PointerByReference;

import java.util.ArrayList;
import java.util.List;

public class MPrintX {

    public static class MPPrinter extends Structure implements Structure.ByValue {
        public int instruct_type; //!< 打印指令类型，如标签类型、TSPL、STAR、ESC、CPCL等，参见：MP_PRINTER_INSTRUCT_TYPE
        public int dpi; //!< 打印机DPI, 如 300, 203
        public int io; //!< 打印机IO, 如usb, bt, wifi、http等，参见：MP_PRINTER_IO

        @Override
        protected List<String> getFieldOrder() {
            List<String> fields = new ArrayList<>();
            fields.add("instruct_type");
            fields.add("dpi");
            fields.add("io");
            return fields;
        }
    }

    /**
     * Holds a result code, a pointer to native data and the size of that data.
     */
    public static class MPInsRsl extends Structure {
        public int ret; /*!< 执行结果的代码 */
        public Pointer result; /*!< 执行结果数据 */
        public int result_len; /*!< result 对应的空间大小 */

        @Override
        protected List<String> getFieldOrder() {
            List<String> fields = new ArrayList<>();
            fields.add("ret");
            fields.add("result");
            fields.add("result_len");
            return fields;
        }
    }

    public interface MPrintLib extends Library {
        // 注册 uri 数据时使用的回调函数
        interface uri_callback extends Callback {
            /**
             * JNA frees a callback's native stub once the Java object is garbage collected, so the
             * object passed to mp_register_uri_callback must stay referenced while registered.
             */
            void func_uri_callback(int req_flag, String req_uri, String local_file);
        }

        /**
         * The library loads when the interface is first initialized; if it cannot be found, JNA
         * throws UnsatisfiedLinkError at that point.
         */
        MPrintLib INSTANCE = Native.loadLibrary("MPrintX", MPrintLib.class);

        // 初始化文档的解析环境
        int mp_init(String path, Structure.ByValue printer);

        // 解析文档，将文档的所有解析事件放入队列中
        int mp_run_parser();

        // 判断是否还有未处理的事件
        boolean mp_has_data();

        // 出列第一个事件解析结果
        int mp_pre_print_p(PointerByReference rslRef);

        // 跳转到下一个事件
        void mp_next();

        // 清空事件列表
        void mp_clear();

        // 注册uri回调函数
        void mp_register_uri_callback(uri_callback cb);

        // 在解析文档过程中，会出现需要下载的数据，将下载好的数据从此函数放入解析引擎
        void mp_set_uri_image(String uri, byte[] content, int length, int flag);

        // 将所有发现的，文档中未使用的uri整合为虚拟图片，在拼接大图时可以将其图片占用
        void mp_set_virtual_image(byte[] image, int length);
    }

}
