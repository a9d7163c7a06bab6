/*
 * Acts on a tap according to the current title text, which doubles as the screen state: pick a
 * file, start translating, or cancel the running translation.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.document.DocumentTransFragment
import kotlinx.coroutines.launch

class DocumentActionClick(private val owner: DocumentTransFragment): (View) -> Unit {

    override fun invoke(view: View) {
        when(owner.binding?.title?.text?.toString()) {
            owner.getString(R.string.select_doc_file) -> {
                owner.openFilePicker()
            }

            owner.getString(R.string.start_translate_file) -> {
                // With no upload info the tap does nothing; a document over 30 pages is refused
                // with a toast.
                owner.uploadFileInfo?.let { info ->
                    if (info.pageCount <= 30) {
                        owner.updateUiState(2)
                        // The job is kept on the fragment so that a tap in the wait state can
                        // cancel it; lifecycleScope also cancels it when the fragment is
                        // destroyed.
                        owner.translateJob = owner.lifecycleScope.launch {
                            UploadDocumentCoroutine(info, owner).run()
                        }
                    } else {
                        NonEmptyToastUtil.show(R.string.trans_doc_max_hint)
                    }
                }
            }

            owner.getString(R.string.pls_wait) -> {
                owner.translateJob?.cancel(null)
                owner.updateUiState(1)
                owner.resetAnimation()
            }
        }
    }
}
