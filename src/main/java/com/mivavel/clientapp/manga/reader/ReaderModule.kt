package com.mivavel.clientapp.manga.reader

import org.koin.core.module.Module
import org.koin.dsl.module

// No class of the app asks Koin for anything of this part yet.
fun getReaderModule(): Module = module { }
