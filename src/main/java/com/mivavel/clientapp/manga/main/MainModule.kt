package com.mivavel.clientapp.manga.main

import org.koin.core.module.Module
import org.koin.dsl.module

// No class of the app asks Koin for anything of this part yet.
fun getMainModule(): Module = module { }
