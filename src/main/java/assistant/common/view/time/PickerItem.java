/*
 * Pairs a display label with an int value; toString returns the label, which PickerView draws.
 */
package assistant.common.view.time;

/**
 * 选择对话框中的元素
 */
class PickerItem {
    public String label;
    public int value;

    @Override
    public String toString() {
        return label;
    }
}
