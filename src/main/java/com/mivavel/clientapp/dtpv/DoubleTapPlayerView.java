package com.mivavel.clientapp.dtpv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;

// The player view of activity_player: media3's PlayerView, inflated from XML.
public class DoubleTapPlayerView extends PlayerView {

    public DoubleTapPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
