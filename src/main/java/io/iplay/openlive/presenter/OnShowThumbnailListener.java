/*
 * Implementers receive the target ImageView and fill it themselves.
 */
package io.iplay.openlive.presenter;

import android.widget.ImageView;

public interface OnShowThumbnailListener {
    /**
     *seekbar缩略图加载
     */
    void onShowThumbnail(ImageView imageView);
}
