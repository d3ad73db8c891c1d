/*
 * Builds a fixed sample label on a 575 by 400 page and chooses one of four layouts by an integer
 * mode. build always puts Element(8) first and Element(7) last. Modes 1 and 2 flow text and
 * barcodes line by line, while modes 3 and 4 place lines, rotated text and barcodes at absolute
 * coordinates and differ only in the setInstruct value. setMode must be called before build, since
 * build reads the field only when it runs.
 */
package talritix.mprint.template.receipt;

import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.element.Barcode;
import talritix.mprint.template.element.Element;
import talritix.mprint.template.element.Line;
import talritix.mprint.template.element.Text;

/**
 * 标签模板
 */
public class LabelTemplate extends PrintTemplate {
    /**
     * With the default 0, build emits only the opening and closing elements and sets no instruct
     * value.
     */
    private int mode = 0;

    public LabelTemplate(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object data) {

        setPageSize(575, 400);
        addElement(new Element(8));

        switch (mode) {
            case 1:
                setInstruct(65536);
                printSimpleHeader();
                break;
            case 2:
                setInstruct(65536);
                printDetailedHeader();
                break;
            case 3:
                setInstruct(131072);
                printBoxLayout();
                break;
            case 4:
                setInstruct(262144);
                printBoxLayout();
                break;
            default:
                break;
        }

        addElement(new Element(7));
    }

    /**
     * Returns this so the call can be chained between construction and build.
     */
    public LabelTemplate setMode(int mode) {
        this.mode = mode;
        return this;
    }

    private void printSimpleHeader() {
        setArrangeType(0);
        addElement(new Text("──────────").setLineFeed(true));
        addElement(new Text("快运宝让物流更高效").setLineFeed(true));
        addElement(new Text("----------").setLineFeed(true));
        addElement(new Barcode("1234567890", 2)
                .setPosition(-1, -1)
                .setHeight(50)
                .setLineFeed(true));
    }

    /**
     * Gives the same output as printSimpleHeader plus a second barcode, of type 11 and 200 high,
     * below the first.
     */
    private void printDetailedHeader() {
        setArrangeType(0);
        addElement(new Text("──────────").setLineFeed(true));
        addElement(new Text("快运宝让物流更高效").setLineFeed(true));
        addElement(new Text("----------").setLineFeed(true));
        addElement(new Barcode("1234567890", 2)
                .setPosition(-1, -1)
                .setHeight(50)
                .setLineFeed(true));
        addElement(new Barcode("http://waybill.example", 11)
                .setPosition(-1, -1)
                .setHeight(200)
                .setLineFeed(true));
    }

    /**
     * Arrange type 1 places elements by coordinates. The lines draw a frame from (10,10) to
     * (560,390) inside the page, a column divider at x=480, a header rule at y=90 from x=10 to
     * 480, and a left column divider at x=90 below that rule.
     */
    private void printBoxLayout() {
        setArrangeType(1);

        // 边框绘制
        addElement(new Line(1).setPoint(10, 10, 560, 10));
        addElement(new Line(1).setPoint(10, 90, 480, 90));
        addElement(new Line(1).setPoint(560, 10, 560, 390));
        addElement(new Line(1).setPoint(480, 10, 480, 390));
        addElement(new Line(1).setPoint(10, 390, 560, 390));
        addElement(new Line(1).setPoint(10, 390, 10, 10));
        addElement(new Line(1).setPoint(90, 390, 90, 90));

        // 标签内容
        addElement(new Text("快运宝让物流更高效").setTextSize(48)
                .setBold(true).setPosition(15, 35, -1, -1));
        // At x=55 this rotated text falls in the left column between x=10 and x=90, and the
        // rotated barcode at x=485 sits in the right column between 480 and 560.
        addElement(new Text("快运宝测试").setAngle(270).setPosition(55, 135, -1, -1));
        addElement(new Barcode("1234567890", 3)
                .setAngle(270).setHeight(50).setPosition(485, 320));

        // 条码展示
        addElement(new Barcode("1234567890", 2)
                .setPosition(100, 100).setHeight(50));
        // Both lower barcodes start at x=100, right of the x=90 divider and below the y=90 rule.
        // The first is 50 high at y=100, and this one is 200 high at y=160.
        addElement(new Barcode("http://waybill.example", 11)
                .setPosition(100, 160).setHeight(200));
    }
}
