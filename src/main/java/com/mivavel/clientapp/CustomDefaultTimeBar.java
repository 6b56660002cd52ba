package com.mivavel.clientapp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;

// The player controller's time bar (exo_progress): media3's DefaultTimeBar, a TimeBar.
public class CustomDefaultTimeBar extends DefaultTimeBar {

    public CustomDefaultTimeBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
