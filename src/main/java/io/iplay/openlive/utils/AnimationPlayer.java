/*
 * Drives the replay screen's overlays through its binding. Each public method shows or hides a
 * group of views and, where a count changes, writes the number and plays a short shrink-from-1.5x
 * pop on a star. The answer panel has two looks, and each answer method sets the views of both, so
 * whichever runs last wins and hideAnswerAnimation hides the whole panel. The methods touch views
 * directly, so they must run on the UI thread.
 */
package io.iplay.openlive.utils;

import android.view.View;
import android.view.animation.ScaleAnimation;

import io.iplay.openlive.databinding.APlayBackBinding;

/**
 * The replay screen's overlays driven by the page (JsInterface): the loading picture, the
 * right / wrong answer panel, and the star counters of the pupil and the teacher.
 */
public class AnimationPlayer {

    private final APlayBackBinding binding;

    public AnimationPlayer(APlayBackBinding binding) {
        this.binding = binding;
    }

    public void hideLoading() {
        binding.webloading.setVisibility(View.GONE);
    }

    /** The answer panel in its "right" look, with a star dropping into the empty one. */
    public void answerRightAnimation() {
        binding.playbackAnswer.setVisibility(View.VISIBLE);
        // The wrong background is hidden first so a panel left in its wrong look from an earlier
        // answer does not show through.
        binding.playbackAnswerErrorBg.setVisibility(View.GONE);
        binding.playbackAnswerRightBg.setVisibility(View.VISIBLE);
        binding.playbackAnswerEmptystar.setVisibility(View.VISIBLE);
        binding.playbackAnswerStar.setVisibility(View.VISIBLE);
        pop(binding.playbackAnswerStar);
    }

    /** The answer panel in its "wrong" look, without stars. */
    public void answerErrorAnimation() {
        binding.playbackAnswer.setVisibility(View.VISIBLE);
        binding.playbackAnswerRightBg.setVisibility(View.GONE);
        // The stars are hidden too, since answerRightAnimation may have left them visible.
        binding.playbackAnswerEmptystar.setVisibility(View.GONE);
        binding.playbackAnswerStar.setVisibility(View.GONE);
        binding.playbackAnswerErrorBg.setVisibility(View.VISIBLE);
    }

    /** A right answer raised the pupil's stars: the panel's counter and the top one. */
    public void answerRightSetStarNum(int starNum) {
        binding.playbackAnswerStarSendstarallStarnum.setText(String.valueOf(starNum));
        binding.playbackAnswerStarSendstarall.setVisibility(View.VISIBLE);
        pop(binding.playbackAnswerStarSendstarallStar);
        // The top counter gets the same number but, unlike in sendStarAnimation, no pop; only the
        // panel's star pops.
        setOwnStarNum(starNum);
    }

    /** A new star for the pupil. */
    public void sendStarAnimation(int starNum) {
        setOwnStarNum(starNum);
        pop(binding.playbackSendstarallStar);
    }

    public void setOwnStarNum(int starNum) {
        binding.playbackSendstarallStarnum.setText(String.valueOf(starNum));
        binding.playbackSendstarall.setVisibility(View.VISIBLE);
    }

    public void setTeacherStarNum(int starNum) {
        String text = String.valueOf(starNum);
        // Compares with the text already shown so the star pops only when the count changes: a
        // second call with 5 after 5 only rewrites the text.
        if (!text.contentEquals(binding.playbackTeacherStarNum.getText())) {
            pop(binding.playbackReceivestar);
        }
        binding.playbackTeacherStarNum.setText(text);
    }

    public void hideAnswerAnimation() {
        binding.playbackAnswer.setVisibility(View.GONE);
    }

    /** Shrinks the view from 1.5x to its size in half a second. */
    private static void pop(View view) {
        // Pivot at the middle of the view itself, so it shrinks towards its centre; a new
        // animation on the same view replaces one still running.
        ScaleAnimation anim = new ScaleAnimation(1.5f, 1f, 1.5f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        view.startAnimation(anim);
    }
}
