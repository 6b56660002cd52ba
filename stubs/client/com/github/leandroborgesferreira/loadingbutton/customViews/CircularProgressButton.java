// Small working replacement for loading-button-android's CircularProgressButton (not served): a button
// with a loading state (its text gives way to a spinning circle), a done state (the given fill colour
// and image) and revert (back to its text and colour).
package com.github.leandroborgesferreira.loadingbutton.customViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public class CircularProgressButton extends AppCompatButton {

    private enum State { IDLE, LOADING, DONE }

    private State state = State.IDLE;
    private CharSequence idleText;
    private ColorStateList idleTint;
    private CircularProgressDrawable spinner;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loading: the text is replaced by a spinning circle. */
    public void startAnimation() {
        leaveIdle();
        stopSpinner();
        spinner = new CircularProgressDrawable(getContext());
        spinner.setColorSchemeColors(getCurrentTextColor());
        spinner.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        spinner.setBounds(0, 0, size, size);
        setText("");
        setCompoundDrawables(spinner, null, null, null);
        spinner.start();
        state = State.LOADING;
    }

    /** Done: the button takes the fill colour and shows the image. */
    public void doneLoadingAnimation(int fillColor, Bitmap image) {
        leaveIdle();
        stopSpinner();
        setText("");
        setSupportBackgroundTintList(ColorStateList.valueOf(fillColor));
        setCompoundDrawablesWithIntrinsicBounds(image == null ? null : new BitmapDrawable(getResources(), image), null, null, null);
        state = State.DONE;
    }

    /** Back to the idle button with its own text and colour; nothing to do when idle. */
    public void revertAnimation() {
        if (state == State.IDLE) return;
        stopSpinner();
        setCompoundDrawables(null, null, null, null);
        setSupportBackgroundTintList(idleTint);
        setText(idleText);
        state = State.IDLE;
    }

    /** Stops the spinner (the activity is going away). */
    public void dispose() {
        stopSpinner();
    }

    private void leaveIdle() {
        if (state == State.IDLE) {
            idleText = getText();
            idleTint = getSupportBackgroundTintList();
        }
    }

    private void stopSpinner() {
        if (spinner != null) spinner.stop();
        spinner = null;
    }
}
