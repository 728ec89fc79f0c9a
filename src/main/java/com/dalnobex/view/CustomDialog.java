/*
 * Builds a two-button confirm dialog in two stages: the Builder only stores the title, message,
 * button texts and listeners, and create() inflates dialog_custom, fills its views and wires the
 * buttons to those stored values. The setters return the builder, so they can be chained in any
 * order; nothing is read until create() runs. Each button click first calls the caller's listener
 * with the dialog and then dismisses that same dialog.
 */
package com.dalnobex.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalnobex.activity.R;

/**
 * Confirm dialog with a title, a message and two buttons, built through {@link Builder}. The
 * buttons call their DialogInterface.OnClickListener with BUTTON_POSITIVE / BUTTON_NEGATIVE.
 */
public class CustomDialog extends Dialog {

    /**
     * Always applies the alert_dialog style, so every dialog made by create() shares one theme;
     * its content view is set later by create().
     */
    public CustomDialog(Context context) {
        super(context, R.style.alert_dialog);
    }

    /**
     * Holds all values until create(); each call to create() builds a new, separate dialog from
     * the same values.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;//右键文字
        private String negativeButtonText;//左键文字
        /**
         * Either listener may be null; a button that has text but no listener still closes the
         * dialog when tapped.
         */
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * A button whose text was never given is hidden. After its listener the dialog closes,
         * whether or not a listener is set, as CommonDialog does.
         */
        public CustomDialog create() {
            // Declared final so the click listeners below can pass this exact dialog to the
            // caller's listener and then dismiss it.
            final CustomDialog dialog = new CustomDialog(context);
            // Inflated with a null parent; the view is attached only by setContentView at the end
            // of this method.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);

            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_dialog_title);
            // A null title keeps whatever text the layout itself gives the view; the message below
            // is handled the same way.
            if (title != null) {
                tvTitle.setText(title);
            }
            TextView tvMessage = (TextView) layout.findViewById(R.id.tv_dialog_message);
            if (message != null) {
                tvMessage.setText(message);
            }

            TextView btnPositive = (TextView) layout.findViewById(R.id.btn_dialog_positive);
            if (positiveButtonText != null) {
                btnPositive.setText(positiveButtonText);
                btnPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The caller's listener runs before dismiss, so the dialog is still
                        // showing while the listener runs.
                        if (positiveButtonClickListener != null) {
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                        dialog.dismiss();
                    }
                });
            } else {
                // GONE rather than INVISIBLE, so a button without text also takes up no space in
                // the row.
                btnPositive.setVisibility(View.GONE);
            }

            TextView btnNegative = (TextView) layout.findViewById(R.id.btn_dialog_negative);
            if (negativeButtonText != null) {
                btnNegative.setText(negativeButtonText);
                btnNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (negativeButtonClickListener != null) {
                            negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                        dialog.dismiss();
                    }
                });
            } else {
                btnNegative.setVisibility(View.GONE);
            }

            // The content is set only after every view is filled and wired, and the dialog is
            // returned unshown.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
