// Working replacement of com.youth.banner.loader.ImageLoader: the app says how one banner picture
// is loaded into the ImageView that Banner made for it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** path is the element of the list given to Banner.setImages. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
