package com.mivavel.clientapp.manga.tracker.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import com.mivavel.clientapp.manga.tracker.domain.TrackingRepository

/** The tracking feed's view model. */
class FeedViewModel(val context: Context, val repository: TrackingRepository) : ViewModel()
