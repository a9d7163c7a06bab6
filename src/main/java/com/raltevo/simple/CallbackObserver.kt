/*
 * LiveData observer that casts each changed value to a nullable SAFFileInfo and passes it to the
 * held callback.
 */
package com.raltevo.simple

import androidx.lifecycle.Observer
import com.alvolor.android.menu.bean.SAFFileInfo

class CallbackObserver(
    private val callback: DocumentFileCallback
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback.invoke(value as SAFFileInfo?)
    }
}
