package com.mivavel.clientapp.manga.base.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.chip.ChipGroup;

// The chip group that shows a manga's tags.
public class ChipsView extends ChipGroup {

    public ChipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
