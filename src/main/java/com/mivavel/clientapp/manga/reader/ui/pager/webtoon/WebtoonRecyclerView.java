package com.mivavel.clientapp.manga.reader.ui.pager.webtoon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

// The list of pages of the webtoon reader.
public class WebtoonRecyclerView extends RecyclerView {

    public WebtoonRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
