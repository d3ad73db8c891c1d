/*
 * Pairs a photo's file name with its path in public fields; the empty constructor leaves both
 * null.
 */
package com.talritix.manager.model.entity.sign;

/**
 * 签收：图片 model
 */
public class SignPhotoModel {

    public String filename;
    public String path;

    public SignPhotoModel() {
    }

    public SignPhotoModel(String filename, String path) {
        this.filename = filename;
        this.path = path;
    }
}
