/*
 * Combines server data with per-row playback and recording state. The transient fields are skipped
 * by JSON parsing, so they start at 0, false or null after every parse and are lost when the
 * object is serialised again.
 */
package io.iplay.openlive.bean;

/**
 * One question item of a homework result. URLs are relative to the base URL; student_audio_url
 * is empty or null until recorded. The transient fields are row state kept by the client.
 */
public class WorkItemResultBean {
    private int id;
    private String pic_url;
    private String text;
    private String audio_url;
    private String student_audio_url;

    private transient int audioTime;
    private transient int audioCurrentTime;
    /**
     * These flags are public and have no setters, so they are written directly.
     */
    public transient String recordState;
    public transient boolean isShowPlay;
    public transient boolean notClick;
    public transient boolean isCurrentClick;
    public transient int lessonStatu;

    public int getId() {
        return id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getText() {
        return text;
    }

    public String getAudio_url() {
        return audio_url;
    }

    /**
     * Test for both null and empty before treating an item as recorded.
     */
    public String getStudent_audio_url() {
        return student_audio_url;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public int getAudioCurrentTime() {
        return audioCurrentTime;
    }
}
