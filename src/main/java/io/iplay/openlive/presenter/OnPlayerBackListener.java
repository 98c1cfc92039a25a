/*
 * Callback with no arguments, signalled when the back action occurs.
 */
package io.iplay.openlive.presenter;

public interface OnPlayerBackListener {
    /**
     *   activity的返回事件监听
     */
    void onPlayerBack();
}
