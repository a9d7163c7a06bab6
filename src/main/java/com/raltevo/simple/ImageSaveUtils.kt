package com.raltevo.simple

import android.os.Environment
import java.io.File

object ImageSaveUtils {
    /**
     * Where saved result images go in the shared pictures collection (API 29 and up), the same
     * folder older versions write to by path: "Pictures/TranslatorSimple/pictures/".
     */
    fun getRelativePath(): String {
        return Environment.DIRECTORY_PICTURES + File.separator + "TranslatorSimple" + File.separator + "pictures" + File.separator
    }
}
