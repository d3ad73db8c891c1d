package talritix.mprint.template.receipt;

import android.support.annotation.CallSuper;
import android.util.SparseArray;

import talritix.mprint.template.PrintDataBuilder;
import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.PrintTask;
import talritix.mprint.template.element.Element;

import org.json.JSONObject;

/**
 * 模板约定：获取并处理数据，使用{@link #setPageSize(int, int)} {@link #addElement(Element)} 添加打印节点
 */
public abstract class PrintTemplate {
    private PrintTask task = null;
    private PrintInterceptor interceptor = null;

    public PrintTemplate(PrintInterceptor interceptor) {
        task = new PrintTask();
        this.interceptor = interceptor;
    }

    protected PrintTemplate setArrangeType(int type) {
        task.mArrangeType = type;
        return this;
    }

    protected PrintTemplate setPageSize(int width, int height) {
        task.mWidth = width;
        task.mHeight = height;
        return this;
    }

    protected PrintTemplate setPageSize(int width, int height, int speedAdv) {
        task.mWidth = width;
        task.mHeight = height;
        return this;
    }

    protected <T extends Element> PrintTemplate addElement(T element) {
        task.mElements.add(element);
        return this;
    }

    /**
     * 绑定数据
     */
    abstract public void build(Object obj);

    /**
     * 返回原始数据
     */
    protected byte[]getPayload(){
        return null;
    }

    /**
     * 清空已有的打印任务
     */
    protected PrintTemplate resetTask() {
        task = new PrintTask();
        return this;
    }

    protected PrintTemplate setLineSpacing(int lineSpacing) {
        task.mLineSpacing = lineSpacing;
        return this;
    }

    public JSONObject toJson(Object obj) {
        build(obj);
        return task.getJSON();
    }

    @CallSuper
    protected SparseArray<String> loadData(Object obj) {
        SparseArray<String> data = new PrintDataBuilder().reset().putAnnotatedFields(obj).getData();
        resetTask();
        return (interceptor != null ? interceptor.intercept(data) : data);
    }

    protected void enableStreamSwitch() {
        task.mStreamSwitch = true;
    }

    protected void setInstruct(int instruct) {
        task.mInstruct = instruct;
    }
}
