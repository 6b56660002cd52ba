package com.mivavel.clientapp.manga.base.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

// The image view that shows a manga cover.
public class CoverImageView extends AppCompatImageView {

    public CoverImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
