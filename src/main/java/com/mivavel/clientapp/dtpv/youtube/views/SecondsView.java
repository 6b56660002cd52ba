package com.mivavel.clientapp.dtpv.youtube.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

// The seconds indicator of the double-tap overlay (seconds_view in yt_overlay).
public class SecondsView extends LinearLayout {

    public SecondsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
