/*
 * Builds a non-cancelable confirmation dialog from a data-bound layout. The nested Builder
 * collects a message, a title and a confirm callback through chained setters. create() then
 * inflates the layout, sizes it, fills in the texts and wires the button. Since back presses and
 * outside touches cannot close the dialog, closing it is left to the callback, which receives the
 * dialog instance.
 */
package io.iplay.openlive.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.iplay.openlive.R;
import io.iplay.openlive.databinding.DialogNomalLayoutBinding;
import io.iplay.openlive.presenter.PerfectClickListener;
import io.iplay.openlive.utils.ViewUtil;

public class CustomDialog extends Dialog {

    public CustomDialog(@NonNull Context context) {
        super(context);
    }

    public CustomDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private String msg;
        private String title;
        private SureClickListner mListener;
        private Context context;


        /**
         * The callback is handed the dialog itself, so the listener decides whether and when to
         * dismiss it.
         */
        public  interface  SureClickListner{
            void sureClick(CustomDialog dialog);
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSureClickListner(SureClickListner mListener) {
            this.mListener = mListener;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * msg and title are read once, here, so changing them later has no effect on the returned
         * dialog. mListener is read only when the button is clicked, so a listener set after
         * create() is still used.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            final DialogNomalLayoutBinding  bindView= DataBindingUtil.inflate(inflater,R.layout.dialog_nomal_layout, null, false);

            // Width is 70% of the screen width, truncated by the int cast: a 1080-pixel-wide
            // screen gives 756. Height wraps the content.
            dialog.addContentView(bindView.getRoot(), new ViewGroup.LayoutParams((int) (ViewUtil.getScreenWidth(context)*0.7), ViewGroup.LayoutParams.WRAP_CONTENT));
            // Together with the next line this leaves the button callback as the only way the
            // shown code closes the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // A null or empty message keeps whatever text the layout itself defines.
            if (!TextUtils.isEmpty(msg))
                bindView.message.setText(msg);
            // A null or empty title falls back to a fixed default string instead of the layout's
            // own text.
            if (!TextUtils.isEmpty(title))
                bindView.title.setText(title);
            else
                bindView.title.setText("温馨提示");
            bindView.button.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // With no listener set, a click does nothing and the dialog stays open.
                    if (mListener!=null)
                        mListener.sureClick(dialog);
                }
            });
            return dialog;
        }



    }
}
