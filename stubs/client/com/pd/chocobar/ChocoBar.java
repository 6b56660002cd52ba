// Small working replacement for ChocoBar (a coloured Snackbar message bar; not served): the builder calls
// the app makes, giving a Material Snackbar with the red or green background and white text.
package com.pd.chocobar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

public class ChocoBar {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Activity activity;
        private String text = "";
        private boolean centerText;
        private int actionTypefaceStyle = Typeface.NORMAL;
        private int duration = Snackbar.LENGTH_SHORT;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder centerText() {
            this.centerText = true;
            return this;
        }

        public Builder setActionTextTypefaceStyle(int style) {
            this.actionTypefaceStyle = style;
            return this;
        }

        /** A Snackbar duration (LENGTH_INDEFINITE -2, LENGTH_SHORT -1, LENGTH_LONG 0) or milliseconds. */
        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Snackbar red() {
            return build(Color.parseColor("#D32F2F"));
        }

        public Snackbar green() {
            return build(Color.parseColor("#388E3C"));
        }

        private Snackbar build(int background) {
            View root = activity.findViewById(android.R.id.content);
            Snackbar bar = Snackbar.make(root, text, duration);
            bar.getView().setBackgroundColor(background);
            TextView message = bar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            message.setTextColor(Color.WHITE);
            if (centerText) {
                message.setGravity(Gravity.CENTER_HORIZONTAL);
                message.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            TextView action = bar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
            action.setTypeface(action.getTypeface(), actionTypefaceStyle);
            return bar;
        }
    }
}
