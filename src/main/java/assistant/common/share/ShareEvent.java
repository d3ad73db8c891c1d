/*
 * RxBus message for the share dialog; ShareDialog closes itself when dismiss is true.
 */
package assistant.common.share;

/**
 * 分享对话框消息
 */
public class ShareEvent {

    public boolean dismiss = false;         // 关闭分享对话框
    public String message = null;           // 自定义消息

    public ShareEvent() {

    }

    public ShareEvent(boolean dismiss) {

        this.dismiss = dismiss;
    }
}
