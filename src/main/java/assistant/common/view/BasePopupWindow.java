/*
 * PopupWindow base that is made focusable at construction, so it takes key input such as back.
 */
package assistant.common.view;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * 弹出窗口的基类：可获得焦点，点返回键可关闭。
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        setFocusable(true);
    }
}
