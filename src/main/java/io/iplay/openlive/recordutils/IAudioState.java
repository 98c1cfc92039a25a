/*
 * Base for audio states: enter does nothing unless overridden, and every subclass must handle
 * messages.
 */
package io.iplay.openlive.recordutils;

public abstract class IAudioState {
    void enter() {
    }

    /**
     * 子类处理各自的消息
     *
     * @param message
     */
    abstract void handleMessage(AudioStateMessage message);
}
