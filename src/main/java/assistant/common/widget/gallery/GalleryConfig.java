/*
 * Holds the picker options (maximum count, camera tile, multi-select, crop) behind setters that
 * return the same instance, so one object can be adjusted in a single chained expression. Because
 * it is abstract and implements GalleryCallback, each instance also receives the pick result or
 * the cancellation.
 */
package assistant.common.widget.gallery;

import java.io.Serializable;

/**
 * 配置
 */

public abstract class GalleryConfig implements GalleryCallback, Serializable {
    /**
     * Defaults to nine; the adapter compares it with the current selection size before adding a
     * photo or opening the camera.
     */
    private int maxCount = 9;
    private boolean showCamera = true;
    private boolean multiSelect = true;
    private boolean crop = false;

    public GalleryConfig() {
    }

    public GalleryConfig setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public GalleryConfig setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public GalleryConfig setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public GalleryConfig setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public boolean isCrop() {
        return crop;
    }
}
