/*
 * Helpers for a JSON token of the wrong kind: one describes it, the other skips it.
 */
package assistant.common.util.gson;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * 解析时遇到与声明类型不符的 JSON 值的辅助方法。
 */
class GsonReaderUtil {

    /**
     * 描述当前位置上不符合预期的值，用于上报。
     */
    static String readUnexpectedValue(JsonReader reader, String expected) throws IOException {
        // This only peeks, so the reader stays on the value; call skipValue afterwards to move
        // past it.
        return String.format("expected %s but was %s at %s", expected, reader.peek(), reader.getPath());
    }

    /**
     * 跳过当前的值（NAME 时连同其后的值），让读取位置回到下一个记号。
     */
    static void skipValue(JsonReader reader) throws IOException {
        reader.skipValue();
    }
}
