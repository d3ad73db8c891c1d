package assistant.common.widget.gallery;

import java.util.List;

/**
 * Exactly one of these methods is expected to end each pick.
 */
public interface GalleryCallback {
    /**
     * 选择图片
     *
     * @param photos 图片地址
     */
    void onPhotosPicked(List<String> photos);

    /**
     * 取消
     */
    void onCancel();
}
