/*
 * Holds a message code and a payload for an audio state; instances come from obtain.
 */
package io.iplay.openlive.recordutils;

public class AudioStateMessage {
    public int what;
    public Object obj;

    /**
     * 获取Message实例
     *
     * @return
     */
    public static AudioStateMessage obtain() {
        return new AudioStateMessage();
    }
}
