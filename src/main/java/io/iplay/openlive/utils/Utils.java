/*
 * Small UI helpers: short toasts, a phone number check, hiding the soft keyboard, and building
 * popups that close on BACK or an outside touch, one of which also puts a root view's background
 * back when it closes.
 */
package io.iplay.openlive.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import io.iplay.openlive.R;

public class Utils {

    public static void showShort(Context context, String msg) {
        // Must run on a thread with a Looper, normally the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhone(String phone) {
        // matches needs the whole string to fit, so spaces or a country prefix fail; a null phone
        // throws.
        return phone.matches("1\\d{10}");
    }

    public static void hideInputMethod(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was opened; the view only supplies the window
        // token, so any view in that window works.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds (does not show) a focusable popup that BACK or a touch outside dismisses.
     */
    public static PopupWindow showPopwindow(View view, int width, int height) {
        // The content view takes focus so its key listener below receives BACK.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        final PopupWindow popupWindow = new PopupWindow(view, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popAnim);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    // Returning true consumes BACK so the Activity does not handle it as well.
                    return true;
                }
                return false;
            }
        });
        return popupWindow;
    }

    /**
     * As showPopwindow. The callers tint root red while the error shows; dismissing puts the
     * screens' own background (mipmap bg) back.
     */
    public static PopupWindow showErrorPopwindow(View view, int width, int height, Context context, final View root) {
        // Keeps every setting from showPopwindow and adds only the dismiss listener.
        PopupWindow popupWindow = showPopwindow(view, width, height);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether by BACK, an outside touch or a dismiss call.
                root.setBackgroundResource(R.mipmap.bg);
            }
        });
        return popupWindow;
    }
}
