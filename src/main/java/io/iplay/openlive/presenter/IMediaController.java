/*
 * Mirrors MediaController's controls (show, timed show, hide, anchor, enable, player binding) and
 * adds showOnce, which takes a view.
 */
package io.iplay.openlive.presenter;

import android.view.View;
import android.widget.MediaController;

/**
 * 扩展MediaController的功能，让其能够进行手动显示
 */

public interface IMediaController {
    void show(int i);

    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void setMediaPlayer(MediaController.MediaPlayerControl mPlayer);

    void show();

    void showOnce(View view);
}
