/*
 * Runs a complaint form with a description, a contact field and up to three image previews.
 * `selectedImages` is the shared state. `refreshImagePreviews` rebuilds the preview slots from it
 * and recalculates the submit state. `removeImage` removes an entry and then refreshes. Both text
 * fields use `InputTextWatcher` bound to this activity. Photo results come back through
 * `CallbackDispatcher` on the launcher.
 */
package com.alvolor.android.menu.module.setting

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.alvolor.android.menu.R
import com.raltevo.simple.BackImageClickListener
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CallbackDispatcher
import com.raltevo.simple.ClickDispatcher4
import com.raltevo.simple.ClickHandler
import com.raltevo.simple.DispatchingClickListener
import com.raltevo.simple.InputTextWatcher
import com.raltevo.simple.InsetsAndResultListener
import com.raltevo.simple.LayoutDataBinding
import com.raltevo.simple.LeftIconClickListener
import com.raltevo.simple.RequestPermissionContract
import com.raltevo.simple.LoginAndSubClickRouter

class ComplaintsReportActivity : BaseBindingActivity<LayoutDataBinding>(R.layout.activity_complaints_report) {

    val selectedImages = ArrayList<Uri>()
    /**
     * `registerForActivityResult` must be called before the activity is started, which is why it
     * runs in the field initializer.
     */
    val photoPickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermissionContract() as ActivityResultContract<String, Any>, CallbackDispatcher(this, 2))

    override fun setupViews() {
        binding?.rootLayout?.let { rootLayout ->
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, InsetsAndResultListener(this, 1))
        }
        binding?.backImage?.setOnClickListener(BackImageClickListener(this, 9))

        updateSubmitState()
        // With no images yet, all three preview cards are hidden and the add card `topCard` is
        // shown; the submit button is updated as well.
        refreshImagePreviews()

        binding?.inputField?.addTextChangedListener(InputTextWatcher(this@ComplaintsReportActivity))
        binding?.searchField?.addTextChangedListener(InputTextWatcher(this@ComplaintsReportActivity))

        binding?.topCard?.setOnClickListener(DispatchingClickListener(this, 7))
        binding?.leftIcon?.setOnClickListener(LeftIconClickListener(this, 8))
        binding?.rightIcon?.setOnClickListener(LoginAndSubClickRouter(this, 5))
        binding?.centerIcon?.setOnClickListener(ClickDispatcher4(this, 6))
        binding?.submitButton?.setOnClickListener(ClickHandler(this, 5))
    }

    fun updateSubmitState() {
        // The description is counted by character length and the contact by string emptiness, so a
        // single space fills either one. For example, description "a", contact "" and one image
        // leaves submit disabled.
        val hasDescription = (binding?.inputField?.length() ?: 0) > 0
        val hasContact = (binding?.searchField?.text?.toString() ?: "").isNotEmpty()
        val hasAtLeastOneImage = selectedImages.isNotEmpty()
        val isEnabled = hasDescription && hasAtLeastOneImage && hasContact
        binding?.submitButton?.isEnabled = isEnabled
    }

    fun removeImage(index: Int) {
        // An index at or beyond the list size is ignored and the previews are left unchanged.
        if (index < selectedImages.size) {
            selectedImages.removeAt(index)
            refreshImagePreviews()
        }
    }

    fun refreshImagePreviews() {
        updateSubmitState()

        // Each slot pairs a preview card with the image view inside it; slot i shows
        // `selectedImages[i]`.
        val slots = listOf(
            binding?.firstCard to binding?.closeIcon,
            binding?.secondCard to binding?.menuIcon,
            binding?.thirdCard to binding?.avatarImage
        )

        for ((index, slot) in slots.withIndex()) {
            val (card, icon) = slot
            // Example: with 2 images, cards 0 and 1 become visible and card 2 is hidden.
            if (index < selectedImages.size) {
                card?.visibility = View.VISIBLE
                if (icon != null) {
                    // Glide is bound to this activity's lifecycle; each preview is cached on disk
                    // in all forms and center-cropped into its slot.
                    Glide.with(this).load(selectedImages[index])
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop())
                        .into(icon)
                }
            } else {
                card?.visibility = View.GONE
            }
        }

        // The add card is hidden once three images are selected, since only three preview slots
        // exist.
        binding?.topCard?.visibility = if (selectedImages.size >= 3) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
