package com.mivavel.clientapp.manga.core.network

import org.koin.core.module.Module
import org.koin.dsl.module

// No class of the app asks Koin for anything of this part yet.
fun getNetworkModule(): Module = module { }
