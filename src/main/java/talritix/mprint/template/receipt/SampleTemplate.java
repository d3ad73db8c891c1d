package talritix.mprint.template.receipt;

import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.element.Barcode;
import talritix.mprint.template.element.Element;
import talritix.mprint.template.element.Line;
import talritix.mprint.template.element.Text;

/**
 * 模板Example
 */
public class SampleTemplate extends PrintTemplate {
    public SampleTemplate(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    protected byte[] getPayload() {
        byte[]content = null;
        content = FeeFormatter.concatBytes(content, new byte[]{});
        content = FeeFormatter.concatBytes(content, FeeFormatter.toGbkBytes("test"));
        content = FeeFormatter.concatBytes(content, new byte[]{});
        content = FeeFormatter.concatBytes(content, new byte[]{});
        content = FeeFormatter.concatBytes(content, new byte[]{});
        content = FeeFormatter.concatBytes(content, FeeFormatter.toGbkBytes("http://www.baidu.com"));
        return content;
    }

    private void printFontSamples() {
        setArrangeType(0);
        setPageSize(575, 400);
        addElement(new Element(8));
        addElement(new Text("").setTextSize(24).setLineFeed(true));
        addElement(new Line(2).setLineSpacing(10).setLineFeed(true));
        addElement(new Text("").setTextSize(16).setLineSpacing(15).setLineFeed(true));
        addElement(new Text("L BOLD 小号加粗（10:10）").setTextSize(16).setBold(true).setAlign(3).setLineSpacing(10).setLineFeed(true));
        addElement(new Text("").setTextSize(24).setLineSpacing(10).setLineFeed(true));
        addElement(new Text("L BOLD 正文加粗（10:10）").setTextSize(24).setBold(true).setAlign(3).setLineSpacing(10).setLineFeed(true));
        addElement(new Text("").setTextSize(32).setLineSpacing(10).setLineFeed(true));
        addElement(new Text("X BOLD 着重加粗（10:10）").setTextSize(32).setBold(true).setAlign(3).setLineSpacing(10).setLineFeed(true));
        addElement(new Text("").setTextSize(48).setLineSpacing(10).setLineFeed(true));
        addElement(new Text("XX BOLD 加大加粗（10:10）").setTextSize(48).setBold(true).setAlign(3).setLineSpacing(10).setLineFeed(true));
        addElement(new Text("").setTextSize(72).setLineSpacing(10).setLineFeed(true));
        addElement(new Text("").setTextSize(72).setBold(true).setAlign(3).setLineSpacing(10).setLineFeed(true));
        addElement(new Barcode("1", 1).setHeight(50).setAlign(1).setLineFeed(true));
        addElement(new Barcode("123456", 1).setHeight(50).setAlign(2).setLineFeed(true));
        addElement(new Barcode("123456123456", 1).setHeight(50).setAlign(3).setLineFeed(true));
        addElement(new Barcode("1", 2).setHeight(50).setAlign(1).setLineFeed(true));
        addElement(new Barcode("123456", 2).setHeight(50).setAlign(2).setLineFeed(true));
        addElement(new Barcode("123456123456", 2).setHeight(50).setAlign(3).setLineFeed(true));
        addElement(new Barcode("1", 3).setHeight(50).setAlign(1).setLineFeed(true));
        addElement(new Barcode("1234512345", 3).setHeight(50).setAlign(2).setLineFeed(true));
        addElement(new Barcode("123451234512345", 3).setHeight(50).setAlign(3).setLineFeed(true));
        addElement(new Barcode("12345", 11).setPosition(-1, -1).setHeight(250).setLineFeed(true));
        addElement(new Barcode("1234512345", 11).setPosition(-1, -1).setHeight(250).setLineFeed(true));
        addElement(new Barcode("123451234512345", 11).setPosition(-1, -1).setHeight(250).setLineFeed(true));
        addElement(new Line(2).setLineSpacing(10).setLineFeed(true));
        addElement(new Text("").setTextSize(24).setLineFeed(true));
        addElement(new Element(7));
    }

    private void printHeaderSamples() {
        setArrangeType(0);
        setPageSize(575, 400);
        addElement(new Element(8));
        addElement(new Text("").setBold(true).setTextSize(32).setLineSpacing(20).setAlign(2).setLineFeed(true));
        addElement(new Line(2).setLineSpacing(50).setLineFeed(true));
        addElement(new Text("").setLineFeed(true));
        addElement(new Text("").setLineSpacing(50).setLineFeed(true));
        addElement(new Line(2).setLineSpacing(50).setLineFeed(true));
        addElement(new Text("").setLineFeed(true));
        addElement(new Text("").setLineFeed(true));
        addElement(new Element(10));
        addElement(new Element(7));
    }

    private void printBlankLines() {
        setArrangeType(0);
        setPageSize(575, 400);
        addElement(new Element(8));
        addElement(new Text("").setLineSpacing(25).setLineFeed(true));
        addElement(new Text("").setLineSpacing(25).setLineFeed(true));
        addElement(new Text("").setLineSpacing(25).setLineFeed(true));
        addElement(new Text("").setLineSpacing(25).setLineFeed(true));
        addElement(new Text("").setLineSpacing(25).setLineFeed(true));
        addElement(new Text("").setLineSpacing(25).setLineFeed(true));
        addElement(new Text("").setLineSpacing(25).setLineFeed(true));
        addElement(new Element(10));
        addElement(new Element(7));
    }

    @Override
    public void build(Object obj) {
        printFontSamples();
    }
}
