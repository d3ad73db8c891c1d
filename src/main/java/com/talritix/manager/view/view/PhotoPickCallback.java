/*
 * Callback receiving picked photo paths, flagged when they came from the camera, or an error
 * string.
 */
package com.talritix.manager.view.view;

import java.util.ArrayList;

@Deprecated
public interface PhotoPickCallback {

    void onPhotosPicked(ArrayList<String> paths, boolean isCamera);

    void onPhotoError(String shortPaths);

}
