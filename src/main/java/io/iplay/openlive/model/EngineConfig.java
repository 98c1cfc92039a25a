/*
 * Mutable holder of channel, client role, video profile and uid; reset clears only the channel.
 */
package io.iplay.openlive.model;

public class EngineConfig {
    public String mChannel;
    public int mClientRole;
    public int mVideoProfile;// Video Profile
    public int mUid;

    public void reset() {
        mChannel = null;
    }

    EngineConfig() {

    }

}
