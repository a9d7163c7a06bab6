/*
 * Keeps a language picker dialog in step with its view model by collecting uiState events and
 * applying each one to the dialog's views and adapters. repeatOnLifecycle restarts the collection
 * each time the lifecycle reaches CREATED and cancels it when the lifecycle drops below that.
 * flowWithLifecycle further limits delivery to its default STARTED state. Events fill a lazily
 * built recent-history header, add or clear footer views, replace the main language list, and
 * toggle an empty-state overlay and a loading indicator.
 */
package com.raltevo.simple

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvolor.android.menu.bean.Language

class LanguageDialogCollector(private val dialog: ContentHost) {

    suspend fun collectDialogState() {
        val ownerLifecycle = dialog.lifecycle
        ownerLifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // viewModel is read once per lifecycle round; if it is null, that round collects
            // nothing.
            dialog.viewModel?.let { vm ->
                vm.uiState.flowWithLifecycle(ownerLifecycle).asSafeFlow().collect { event ->
                    when (event) {
                        is UiEvent.RecentHistory -> {
                            val list = event.list
                            dialog.headerContainer?.let { header ->
                                if (header.childCount == 0) {
                                    val v = LayoutInflater.from(header.context)
                                        .inflate(R.layout.module_search_content_header, header, false)
                                    v.findViewById<RecyclerView>(R.id.recyclerView).apply {
                                        layoutManager = LinearLayoutManager(context)
                                        val adapter = MultiTypeAdapter<Language>().also {
                                            dialog.secondaryAdapter = it
                                            it.registerBinder(Language::class.java, LanguageItemBinder())
                                            it.onListener = LanguageSelectListener(dialog)
                                        }
                                        this.adapter = adapter
                                    }
                                    header.addView(v)
                                }
                            }
                            // This runs on every RecentHistory event, including the first, once
                            // the header is in place.
                            dialog.secondaryAdapter?.setItems(list)
                        }

                        is UiEvent.FooterVisible -> {
                            if (event.isShow) {
                                // Views are added only when both rootView and footerView exist,
                                // with rootView first; a hide event clears the adapter's views.
                                if (dialog.footerView != null && dialog.rootView != null) {
                                    dialog.rootView?.let { dialog.adapter?.addView(it) }
                                    dialog.footerView?.let { dialog.adapter?.addView(it) }
                                }
                            } else {
                                dialog.adapter?.clearViews()
                            }
                        }

                        is UiEvent.LanguageList -> {
                            val list = event.list
                            dialog.languageAdapter?.setItems(list)
                        }

                        is UiEvent.StatusVisible -> {
                            val show = event.isShow
                            dialog.binding?.overlayView?.also { overlay ->
                                if (show) {
                                    // The keyboard is hidden before the overlay is shown, and the
                                    // empty-state image is loaded again each time the overlay is
                                    // shown.
                                    ViewUtils.hideKeyboardFromView(overlay)
                                    overlay.visibility = View.VISIBLE
                                    dialog.binding?.iconView?.also {
                                        Glide.with(it).load(R.drawable.ic_multiple_header_empty).into(it)
                                    }
                                } else {
                                    overlay.visibility = View.GONE
                                }
                            }
                        }

                        is UiEvent.LoadingVisible -> {
                            val show = event.isShow
                            dialog.binding?.progressView?.visibility = if (show) View.VISIBLE else View.GONE
                            // The loading image is loaded only when showing; hiding leaves the
                            // image view as it is.
                            if (show) {
                                dialog.binding?.imageView?.also {
                                    Glide.with(it).load(R.drawable.lanyage_loadding_icon).into(it)
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
