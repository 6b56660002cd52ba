package com.mivavel.clientapp.manga.settings

import org.koin.core.module.Module
import org.koin.dsl.module

// No class of the app asks Koin for anything of this part yet.
fun getSettingsModule(): Module = module { }
