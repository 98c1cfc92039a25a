/*
 * Click debouncer. When the clicked view's id differs from the last one, onNoDoubleClick fires at
 * once; for the same id it fires only if more than 500 ms of wall-clock time have passed since the
 * last accepted click.
 */
package io.iplay.openlive.presenter;

import android.view.View;

import java.util.Calendar;

public abstract class PerfectClickListener implements View.OnClickListener {
    //500毫秒内不可重复点击同一个视图
    public static final int MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;
    private int id = -1;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int mid = v.getId();
        if (id != mid) {
            id = mid;
            lastClickTime = currentTime;
            onNoDoubleClick(v);
            return;
        }
        // Rejected clicks do not move lastClickTime. For example, clicks at 0, 300 and 600 ms fire
        // at 0 and 600, because 600 − 0 > 500.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    /**
     * 设置不能连续点击
     *
     * @param v
     */
    protected abstract void onNoDoubleClick(View v);
}
