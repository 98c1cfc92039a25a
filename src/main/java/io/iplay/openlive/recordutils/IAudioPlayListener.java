/*
 * Callbacks for audio playback starting, completing, or being stopped.
 */
package io.iplay.openlive.recordutils;

public interface IAudioPlayListener {
    void onStart();

    void onComplete();

    void onStop();
}
