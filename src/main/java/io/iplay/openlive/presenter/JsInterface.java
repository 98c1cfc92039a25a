/*
 * Bridge exposed to page JavaScript. Annotated methods do their UI work on the activity's main
 * thread through runOnUiThread and drive the playback screen, activity results and dialogs.
 * SendMsg strings of the form "APP.name" are dispatched by reflection to a public method of this
 * class with that name: with no arguments for the one-argument form, and with one String for the
 * two-argument form. That is how the unannotated public methods are reached. Star counts and
 * answer feedback go to the AnimationPlayer fetched from PlayBackActivity on every call, while
 * play, pause and every two-argument SendMsg publish through EventPush.
 */
package io.iplay.openlive.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.WebParam;
import io.iplay.openlive.common.EventCode;
import io.iplay.openlive.ui.activity.PlayBackActivity;
import io.iplay.openlive.utils.AnimationPlayer;
import io.iplay.openlive.utils.EventPush;
import io.iplay.openlive.view.CustomDialog;

import java.lang.reflect.Method;

public class JsInterface {

    private final static String TAG = "JsInterface";

    /**
     * Host activity. Most methods cast it to PlayBackActivity, so they throw ClassCastException
     * under any other host.
     */
    private Activity activity;

    /**
     * Looked up again from R.id.playback_gameweb on every use and never cached at construction.
     */
    private WebView gameWeb;

    //反射
    private Class<?> mClass;
    /**
     * Receiver for the reflective invoke calls; it is the same object as this, held in a field
     * because inside the anonymous Runnables this means the Runnable.
     */
    private JsInterface that;
    /**
     * Replaced with PlayBackActivity.getAnimationPlayer() before each use, so it can be null;
     * every user checks for null first.
     */
    private AnimationPlayer mAnimationPlayer;

    public JsInterface(Activity activity) {
        this.activity = activity;
        // Target of getMethod, which resolves only public methods, inherited ones included.
        mClass = JsInterface.class;
        that = this;
    }

    @JavascriptInterface
    public void SendMsg(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String funcTag = "APP.";
                // Messages without the prefix are ignored. For example, "APP.HideLoadingPage"
                // resolves getMethod("HideLoadingPage") and invokes it with no arguments.
                if (!message.startsWith(funcTag)) return;
                String method = message.substring(funcTag.length(), message.length());
                Method m = null;
                try {
                    m = mClass.getMethod(method);
                    m.invoke(that);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

            }
        });

    }

    /**
     * Script reaches this through SendMsg("APP.SetInteractiveQuestionViewVisible", flag). "1"
     * makes the web view VISIBLE; any other value, null included, makes it INVISIBLE, so it keeps
     * its layout space.
     */
    public void SetInteractiveQuestionViewVisible(final String isVisible) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                PlayBackActivity playBackActivity = (PlayBackActivity) activity;
                gameWeb = playBackActivity.findViewById(R.id.playback_gameweb);

                int visibility = "1".equals(isVisible) ? View.VISIBLE : View.INVISIBLE;
                gameWeb.setVisibility(visibility);
            }
        });

    }

    /**
     * Loads webUrl into the playback web view on the main thread, which WebView calls require;
     * script reaches it through the two-argument SendMsg.
     */
    public void LoadInteractiveQuestionView(final String webUrl) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                PlayBackActivity playBackActivity = (PlayBackActivity) activity;
                gameWeb = playBackActivity.findViewById(R.id.playback_gameweb);

                gameWeb.loadUrl(webUrl);
            }
        });

    }

    /**
     * Returns message to the calling activity as the "web_msg" extra with RESULT_OK, then
     * finishes.
     */
    @JavascriptInterface
    public void GoToIndexPage(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("web_msg", message);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    @JavascriptInterface
    public void dismissWebView() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    /**
     * Shows a dialog whose only button dismisses it; a null or empty msg shows nothing, whatever
     * the title is.
     */
    @JavascriptInterface
    public void Alert(final String title, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msg)) {
                    new CustomDialog.Builder(activity)
                            .setMsg(msg)
                            .setTitle(title)
                            .setSureClickListner(new CustomDialog.Builder.SureClickListner() {
                                @Override
                                public void sureClick(CustomDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });
    }

    /**
     * Every call publishes WEB_SENDMES with a WebParam of both strings. When message has the
     * prefix, the named public method taking one String is first invoked with data; a failed
     * lookup or call is printed and the event is still sent.
     */
    @JavascriptInterface
    public void SendMsg(final String message, final String data) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String funcTag = "APP.";
                WebParam webParam = new WebParam(message, data);
                if (message.startsWith(funcTag)) {
                    String method = message.substring(funcTag.length(), message.length());
                    Method m = null;
                    try {
                        m = mClass.getMethod(method, String.class);
                        m.invoke(that, data);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    EventPush.ins().send(EventCode.WEB_SENDMES, webParam);
                } else {
                    EventPush.ins().send(EventCode.WEB_SENDMES, webParam);
                }

            }
        });

    }


    /**
     * Publishes straight from the calling thread without switching to the main thread, unlike the
     * other bridge methods.
     */
    @JavascriptInterface
    public void play() {
        EventPush.ins().send(EventCode.VIDEO_PLAY_STATUS, null);
    }

    /**
     * Same as play, with VIDEO_PAUSE_STATUS.
     */
    @JavascriptInterface
    public void pause() {
        EventPush.ins().send(EventCode.VIDEO_PAUSE_STATUS, null);

    }

    /**
     * String overload that edits the TextView directly. It plays starAnim first unless equals
     * reports the current text equal to message, then sets the text.
     */
    @JavascriptInterface
    public void SetTeacherStarNum(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView tv_teacher_rewards = activity.findViewById(R.id.receivestar_count);
                CharSequence spanStarNum = tv_teacher_rewards.getText();
                if (!spanStarNum.equals(message)) {
                    starAnim();
                }
                tv_teacher_rewards.setText(message);
            }
        });
    }

    /**
     * Pulses the star icon from 1.5x to normal size around its centre over 500 ms. It touches
     * views, so it must run on the main thread, as its in-class caller and both SendMsg paths do.
     */
    public void starAnim() {
        ImageView receivestar = activity.findViewById(R.id.receivestar);
        ScaleAnimation increasSsclAnim = new ScaleAnimation(1.5f, 1f, 1.5f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        increasSsclAnim.setDuration(500);
        receivestar.setAnimation(increasSsclAnim);
        receivestar.startAnimation(increasSsclAnim);
    }

    /**
     * Calls hideLoading only when the activity currently has an AnimationPlayer; otherwise the
     * call is dropped.
     */
    @JavascriptInterface
    public void HideLoadingPage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlayBackActivity playBackActivity = (PlayBackActivity) activity;
                mAnimationPlayer = playBackActivity.getAnimationPlayer();
                if (mAnimationPlayer != null) {
                    mAnimationPlayer.hideLoading();
                }
            }
        });

    }

    /**
     * 1 plays answerRightAnimation and 0 plays answerErrorAnimation; any other value, or a missing
     * player, does nothing.
     */
    @JavascriptInterface
    public void ShowAnswerDialog(final int isCorrect) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlayBackActivity playBackActivity = (PlayBackActivity) activity;
                mAnimationPlayer = playBackActivity.getAnimationPlayer();
                if (mAnimationPlayer != null){
                    if (isCorrect == 1) {
                        mAnimationPlayer.answerRightAnimation();
                    } else if (isCorrect == 0) {
                        mAnimationPlayer.answerErrorAnimation();
                    }
                }
            }
        });

    }

    /**
     * anim chooses the update: 1 calls answerRightSetStarNum, -1 calls sendStarAnimation, and 0
     * calls setOwnStarNum, whose emptiness test always passes because an int's string form is
     * never empty. Other values are ignored.
     */
    @JavascriptInterface
    public void SetOwnedStarNum(final int ownStarNum, final int anim) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlayBackActivity playBackActivity = (PlayBackActivity) activity;
                mAnimationPlayer = playBackActivity.getAnimationPlayer();
                if (mAnimationPlayer != null) {
                    if (anim == 1) {
                        //回答对了,更新学生星星数
                        mAnimationPlayer.answerRightSetStarNum(ownStarNum);
                    } else if (anim == -1) {
                        //新星星动画
                        mAnimationPlayer.sendStarAnimation(ownStarNum);
                    } else if (anim == 0 && !TextUtils.isEmpty(ownStarNum + "")) {
                        mAnimationPlayer.setOwnStarNum(ownStarNum);
                    }
                }
            }
        });
    }

    /**
     * Int overload that forwards to the AnimationPlayer instead of editing the TextView as the
     * String overload does.
     */
    @JavascriptInterface
    public void SetTeacherStarNum(final int teacherStarNum) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlayBackActivity playBackActivity = (PlayBackActivity) activity;
                mAnimationPlayer = playBackActivity.getAnimationPlayer();
                if (mAnimationPlayer != null) {
                    mAnimationPlayer.setTeacherStarNum(teacherStarNum);
                }
            }
        });

    }

    /**
     * Calls hideAnswerAnimation only when a player exists.
     */
    @JavascriptInterface
    public void HideAnswerDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlayBackActivity playBackActivity = (PlayBackActivity) activity;
                mAnimationPlayer = playBackActivity.getAnimationPlayer();
                if (mAnimationPlayer != null) {
                    mAnimationPlayer.hideAnswerAnimation();
                }
            }
        });

    }


}
