// Stand-in for FancyAlertDialog: build() shows a dialog with a coloured icon header, title, message
// and two buttons that close it and call their listener. Its views are made in code.
package com.shashank.sony.fancydialoglib;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyAlertDialog {
    public static class Builder {
        private final Activity activity;
        private String title, message, positiveText, negativeText;
        private int backgroundColor, positiveBackground, icon;
        private boolean cancellable = true;
        private FancyAlertDialogListener positiveListener, negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnBackground(int color) {
            this.positiveBackground = color;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            this.negativeText = text;
            return this;
        }

        // The stand-in shows the dialog without an entry animation.
        public Builder setAnimation(Animation animation) {
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        /**
         * The visibility argument is ignored and the icon is always shown, which matches the
         * library only for Icon.Visible, the one value this stub defines.
         */
        public Builder setIcon(int icon, Icon visibility) {
            this.icon = icon;
            return this;
        }

        public Builder OnPositiveClicked(FancyAlertDialogListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder OnNegativeClicked(FancyAlertDialogListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Dialog build() {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancellable);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            ImageView iconView = new ImageView(activity);
            iconView.setImageResource(icon);
            iconView.setBackgroundColor(backgroundColor);
            root.addView(iconView);
            root.addView(text(title, 20));
            root.addView(text(message, 16));
            LinearLayout buttons = new LinearLayout(activity);
            buttons.setGravity(Gravity.END);
            buttons.addView(button(dialog, negativeText, negativeListener));
            Button positive = button(dialog, positiveText, positiveListener);
            positive.setBackgroundColor(positiveBackground);
            buttons.addView(positive);
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }

        private TextView text(String value, int size) {
            TextView view = new TextView(activity);
            view.setText(value);
            view.setTextSize(size);
            view.setGravity(Gravity.CENTER);
            view.setPadding(24, 16, 24, 16);
            return view;
        }

        /**
         * Unlike the library, which makes a button with no listener just close the dialog, this
         * calls listener.OnClick() after dismissing without a null check, so each button needs its
         * listener set before build().
         */
        private Button button(final Dialog dialog, String value, final FancyAlertDialogListener listener) {
            Button button = new Button(activity);
            button.setText(value);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.OnClick();
                }
            });
            return button;
        }
    }
}
