/*
 * Sends images and web links to WeChat through a caller-supplied IWXAPI, showing a toast instead
 * when the WeChat client is not installed. Web shares first record a share type and extra string
 * in SettingsStore under the share_info group, and the static getters read them back. Bitmaps
 * become JPEG bytes, either as a square crop or as a thumbnail. For the thumbnail, quality is
 * lowered until the data is under 33 KB or quality 10 has been tried.
 */
package assistant.common.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.Toast;

import assistant.common.storage.SettingsStore;
import assistant.common.util.AppConfig;

import com.talritix.library.widget.MessageToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * @info 分享助手
 */
public class ShareHelper {

    // 分享类型
    public static final int TYPE_WEBPAGE = 1;   // 网页链接

    private static ShareHelper instance;

    /**
     * Lazily created singleton using double-checked locking; the class lock is taken only while no
     * instance exists yet.
     */
    public static ShareHelper getInstance() {

        if (instance == null) {
            synchronized (ShareHelper.class) {

                if (instance == null) {
                    instance = new ShareHelper();
                }
            }
        }
        return instance;
    }

    public static void saveShareType(int type) {

        // getShareType reads this same share_info key back.
        SettingsStore.put("share_info","share_type",type);
    }

    public static void saveShareExtra(String extra) {

        SettingsStore.put("share_info","share_extra",extra);
    }

    /**
     * 裁剪成jpeg格式的方形图片
     *
     * @param recycle 是否回收原图
     */
    public static byte[] cropToSquareJpeg(Bitmap origin, boolean recycle) {

        int length = 0;
        Bitmap bmp = null;
        Canvas canvas = null;

        // Keeps the top-left square whose side is the shorter edge: a 400x300 bitmap gives the
        // 300x300 region from (0,0), dropping the right 100 columns.
        if (origin.getHeight() > origin.getWidth()) {
            length = origin.getWidth();
            // RGB_565 stores no alpha, which the JPEG output could not keep either.
            bmp = Bitmap.createBitmap(origin.getWidth(), origin.getWidth(), Bitmap.Config.RGB_565);
        } else {
            length = origin.getHeight();
            bmp = Bitmap.createBitmap(origin.getHeight(), origin.getHeight(), Bitmap.Config.RGB_565);
        }

        canvas = new Canvas(bmp);
        canvas.drawBitmap(origin, new Rect(0, 0, length, length), new Rect(0, 0, length, length), null);

        // Recycling happens only after the draw, and a caller passing true must not use origin
        // afterwards.
        if (recycle) {
            origin.recycle();
        }

        // to bytes
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Written at quality 100; the square bitmap is recycled once encoded, so only the byte
        // array leaves this method.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        bmp.recycle();

        byte[] bytes = outputStream.toByteArray();

        try {
            outputStream.close();
        } catch (Exception e) {
            // closing a ByteArrayOutputStream has no effect
        }

        return bytes;
    }

    public static int getShareType() {

        // Defaults to 0 when nothing was saved, which matches no TYPE_ constant here.
        return SettingsStore.get("share_info","share_type",0);
    }

    private String buildTransaction(String type) {
        // A null type gives just the current millis; otherwise the type is prefixed, e.g. img
        // followed by the millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private byte[] compressThumbnail(Bitmap bitmap, boolean recycle) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int options = 90;

        // Integer division means the loop runs while the output is at least 33 KB (33792 bytes).
        // Each pass recompresses at options and then lowers it by 10, trying qualities 90, 80 and
        // so on down to 10. After the pass at 10, options reaches 0 and the loop stops even if the
        // data is still large.
        while (baos.toByteArray().length / 1024 > 32) {
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;

            if (options <= 0) {
                break;
            }
        }

        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (recycle) {
            bitmap.recycle();
        }

        // Reading after close works because a ByteArrayOutputStream keeps its buffer.
        return baos.toByteArray();
    }


    public static String getShareExtra() {

        // Empty string when no extra was saved.
        return SettingsStore.get("share_info","share_extra","");
    }

    /**
     * 分享图片
     *
     * @param scene  见SendMessageToWX.Req.WXSceneXXX
     * @param origin 原图
     */
    public void shareImage(IWXAPI api, int scene, Bitmap origin) {

        if (!api.isWXAppInstalled()) {

            MessageToast.create(AppConfig.getAppContext(),
                    "未安装微信客户端",
                    Toast.LENGTH_SHORT,
                    -1)
                    .show();

        } else {

            // The full bitmap becomes the image payload, while a separate 150x150 copy, scaled
            // without keeping the aspect ratio, supplies thumbData.
            WXImageObject imgObj = new WXImageObject(origin);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(origin, 150, 150, true);
            // The scaled copy is recycled inside compressThumbnail; origin itself is not recycled
            // here.
            byte[] thumb = compressThumbnail(thumbBmp, true);
            msg.thumbData = thumb;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;

            // Only the three known scenes are copied into req.scene; any other value leaves the
            // field as the new Req set it.
            switch (scene) {
                case SendMessageToWX.Req.WXSceneSession:
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    break;

                case SendMessageToWX.Req.WXSceneTimeline:
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    break;

                case SendMessageToWX.Req.WXSceneFavorite:
                    req.scene = SendMessageToWX.Req.WXSceneFavorite;
                    break;
            }

            api.sendReq(req);
        }
    }

    /**
     * 分享网页链接
     *
     * @param scene       见SendMessageToWX.Req.WXSceneXXX
     * @param thumbBitmap 缩略图或Bitmap
     */
    public void shareWebpage(IWXAPI api, int scene, String title, String description, Bitmap thumbBitmap, String url) {

        shareWebpageWithExtra(api, scene, title, description, thumbBitmap, url, "");
    }


    /**
     * 分享网页链接扩展
     *
     * @param scene       见SendMessageToWX.Req.WXSceneXXX
     * @param thumbBitmap 缩略图或Bitmap
     * @param extra       额外参数
     */
    public void shareWebpageWithExtra(IWXAPI api, int scene, String title, String description, Bitmap thumbBitmap, String url, String extra) {

        if (!api.isWXAppInstalled()) {

            MessageToast.create(AppConfig.getAppContext(),
                    "未安装微信客户端",
                    Toast.LENGTH_SHORT,
                    -1)
                    .show();

        } else {

            // Saved before sending, replacing any earlier values; shareWebpage passes an empty
            // extra, so it clears one saved earlier.
            saveShareType(TYPE_WEBPAGE);
            saveShareExtra(extra);

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;

            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            // Unlike shareImage, the thumbnail goes to the SDK as a bitmap, without
            // compressThumbnail.
            msg.setThumbImage(thumbBitmap);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is the bare current millis, not built by buildTransaction.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;

            // Same scene filter as in shareImage.
            switch (scene) {
                case SendMessageToWX.Req.WXSceneSession:
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    break;

                case SendMessageToWX.Req.WXSceneTimeline:
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    break;

                case SendMessageToWX.Req.WXSceneFavorite:
                    req.scene = SendMessageToWX.Req.WXSceneFavorite;
                    break;
            }

            api.sendReq(req);

        }
    }

}
