package com.mivavel.clientapp.manga.details

import com.mivavel.clientapp.manga.details.ui.DetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun getDetailsModule(): Module = module {
    // The manga shown comes as a parameter from DetailsActivity.
    viewModel { params -> DetailsViewModel(params.get(), get()) }
}
