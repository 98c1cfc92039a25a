// Working replacement of com.youth.banner.listener.OnBannerListener: told which banner page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the 0-based index into the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
