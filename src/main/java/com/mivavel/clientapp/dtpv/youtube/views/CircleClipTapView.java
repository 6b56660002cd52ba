package com.mivavel.clientapp.dtpv.youtube.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

// The tap circle area of the double-tap overlay (circle_clip_tap_view in yt_overlay).
public class CircleClipTapView extends View {

    public CircleClipTapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
