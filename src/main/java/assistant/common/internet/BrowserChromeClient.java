/*
 * Chrome client for BaseWebActivity that drives its progress bar, logs page console output,
 * updates the toolbar title and answers page file requests with one picture from the gallery. A
 * file request stores the page's callback in fileCallback or fileArrayCallback and opens the
 * picker. FileChooserListener later passes the chosen file, or null, to the stored callback and
 * clears it.
 */
package assistant.common.internet;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import assistant.common.util.AppConfig;
import assistant.common.log.Logger;
import assistant.common.widget.gallery.GalleryUtils;

import java.util.ArrayList;

class BrowserChromeClient extends WebChromeClient {
    ValueCallback<Uri> fileCallback;
    ValueCallback<Uri[]> fileArrayCallback;
    final BaseWebActivity activity;

    BrowserChromeClient(BaseWebActivity activity) {
        this.activity = activity;
    }

    /**
     * 调用相册
     */
    private void launchGallery() {
        GalleryUtils.getInstance().startPick(activity, new ArrayList<String>(), new FileChooserListener(this).setMultiSelect(false).setMaxCount(1));
    }

    /**
     * Single-Uri variants for older WebView file inputs; the accept type and capture arguments are
     * not used and the gallery always opens.
     */
    public void chooseFile(ValueCallback<Uri> uploadCallback, String acceptType) {
        fileCallback = uploadCallback;
        launchGallery();
    }

    public void chooseFile(ValueCallback<Uri> uploadCallback, String acceptType, String capture) {
        fileCallback = uploadCallback;
        launchGallery();
    }


    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returns true after logging, so each message counts as handled; ERROR-level messages also
        // go to AppConfig.logError.
        if (null != consoleMessage) {
            String message = String.format("js console log: %s %s @%s line: %s", consoleMessage.messageLevel(), consoleMessage.message(),
                    consoleMessage.sourceId(), consoleMessage.lineNumber());
            Logger.debug(activity.tag, message);
            if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                AppConfig.logError(activity.tag, message);
            }
        }
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden; any lower value shows it with that progress.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);//加载完成
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);//开始加载
            activity.progressBar.setProgress(newProgress);//设置进度值
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // With FLAG_PAGE_TITLE every page title replaces the toolbar text and is cached under its
        // fragment-free URL. Without it, only a title equal to the bundle title is shown and
        // cached, so other page titles never replace the bundle title.
        if (activity.hasFlag(activity.flag, BaseWebActivity.FLAG_PAGE_TITLE)) {
            activity.resetTitle(title);
            String url = view.getUrl().replaceAll("\\#(.*)?", "");//去除掉#之后的字符串
            activity.pageTitles.put(url, title); //存储URL对应的页面标题
        } else if (TextUtils.equals(title, activity.title)) { // 如果Title一致则使用默认的Title，避免出现超长字符串
            activity.resetTitle(activity.title);
            String url = view.getUrl().replaceAll("\\#(.*)?", "");//去除掉#之后的字符串
            activity.pageTitles.put(url, title); //存储URL对应的页面标题
        }
    }

    /**
     * 文件选择
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        // Returning true keeps the request pending until FileChooserListener answers
        // valueCallback; the chooser parameters are not used.
        fileArrayCallback = valueCallback;
        launchGallery();
        return true;
    }
}
