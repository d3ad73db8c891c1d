package talritix.mprint.template.element;

import org.json.JSONObject;

/**
 * 打印元素：与模板 JSON 互相转换
 */
public interface IElement {

    /**
     * 从 JSON 读取，坐标按 scale 放大
     */
    IElement fromJSON(String json, int scale);

    JSONObject getJSON();
}
