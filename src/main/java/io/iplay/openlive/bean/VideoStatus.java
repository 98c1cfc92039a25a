/*
 * Mutable snapshot of a player: an int position, a play flag and a seek value that stays 0 unless
 * the three-argument constructor or setSeek sets it. The no-argument constructor leaves position 0
 * and isPlay false.
 */
package io.iplay.openlive.bean;

public class VideoStatus {
    private int position;
    private boolean isPlay;
    private int seek = 0;
    public VideoStatus() {
    }
    public VideoStatus(int position, boolean isPlay) {
        this.position = position;
        this.isPlay = isPlay;
    }
    public VideoStatus(int position, boolean isPlay, int seek) {
        this.position = position;
        this.isPlay = isPlay;
        this.seek = seek;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public int getSeek() {
        return seek;
    }

    public void setSeek(int seek) {
        this.seek = seek;
    }

    @Override
    public String toString() {
        // seek is left out, so two statuses differing only in seek print alike.
        return "VideoStatus{" +
                "position=" + position +
                ", isPlay=" + isPlay +
                '}';
    }
}
