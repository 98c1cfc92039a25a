/*
 * Shows a splash screen with a per-second countdown that opens MainActivity when it runs out,
 * unless the user taps first. initData starts the count by queuing a SKIP message. Each SKIP
 * decrements time, updates the label and queues the next one, and deInitUIandEvent removes any
 * pending SKIP. Tapping the skip label opens MainActivity directly, while tapping the splash image
 * also passes the isshowme extra; both close the splash.
 */
package io.iplay.openlive.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import io.iplay.openlive.R;
import io.iplay.openlive.databinding.APetsplashBinding;
import io.iplay.openlive.ui.base.BaseActivity;

public class PetSplashActivity extends BaseActivity<APetsplashBinding> implements View.OnClickListener {

    /**
     * Seconds left on the label; it starts at 8 and drops by one per tick. Trace: 8 is shown at
     * once, 7 after one second and 0 after eight. The ninth tick finds 0 and opens MainActivity,
     * about nine seconds in.
     */
    private int time = 8;
    private static final int SKIP = 1;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SKIP:
                    if (time == 0) {
                        bindingView.petsplashSkip.setText(time + "s | 跳过");
                        mHandler.removeCallbacksAndMessages(SKIP);
                        Intent intent = new Intent(PetSplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        bindingView.petsplashSkip.setText(--time + "s | 跳过");
                        // Each tick queues only the next one, so only one SKIP is pending at a
                        // time.
                        mHandler.sendEmptyMessageDelayed(SKIP, 1000);
                    }


                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_petsplash);

        initData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive fullscreen is reapplied each time the window regains focus, on API 19 and
        // later, where IMMERSIVE_STICKY exists.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE//布局将会被稳定下来，视图将不会因为窗口装饰的改变而改变其在屏幕上的位置
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    private void initData() {
        bindingView.petsplashSkip.setOnClickListener(this);
        bindingView.petsplash.setOnClickListener(this);
        bindingView.petsplashSkip.setText(time + "s | 跳过");
        mHandler.sendEmptyMessageDelayed(SKIP, 1000);

    }

    @Override
    protected void deInitUIandEvent() {
        mHandler.removeMessages(SKIP);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.petsplash_skip:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.petsplash:
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.putExtra("isshowme", true);
                startActivity(intent1);
                finish();
                break;
        }
    }
}
