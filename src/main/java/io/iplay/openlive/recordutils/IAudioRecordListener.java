package io.iplay.openlive.recordutils;

/**
 * Callbacks from recording to the UI: tip views for each recording phase, level changes, and the
 * finished file with its time.
 */
public interface IAudioRecordListener {

    /**
     * 点击录音事件触发
     */
    void onStartRecord();

    /**
     * @param fileName 文件名
     * @param time     时间
     */
    void onFinish(String fileName, int time);

    /**
     * 初始化TipView
     */
    void initTipView();

    /**
     * 设置录音时间过短的提示
     */
    void setAudioShortTipView();

    /**
     * 设置取消录制的提示
     */
    void setCancelTipView();

    /**
     * 设置录音时的提示
     */
    void setRecordingTipView();

    /**
     * 设置录音超时的视图
     *
     * @param time 超时的时长
     */
    void setTimeoutTipView(int time);

    /**
     * 录音装置分贝变化
     *
     * @param db
     */
    void onAudioDBChanged(int db);

    /**
     * 录音结束 或 按下取消 关闭popWindow
     */
    void destroyTipView();

}
