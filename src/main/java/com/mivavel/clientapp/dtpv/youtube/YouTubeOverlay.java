package com.mivavel.clientapp.dtpv.youtube;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

// The double-tap seek overlay view: root of yt_overlay and youtube_overlay in exo_player_view.
public class YouTubeOverlay extends ConstraintLayout {

    public YouTubeOverlay(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
