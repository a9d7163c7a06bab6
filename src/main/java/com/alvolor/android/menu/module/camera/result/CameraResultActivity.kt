/*
 * Shows the result of a camera translation: first the captured image, then an OCR result image the
 * user can zoom, drag and toggle, with source and target language labels above it. initViews wires
 * the views, sizes the image container to the screen's shape and collects the view model's event
 * flow. Each event goes to a private helper such as loadBitmap, setOcrResult or a language dialog.
 * User taps go back to the view model as ViewAction values, so UI changes arrive as events rather
 * than being made directly. The initialized flag, set by the first OCR result, gates the language
 * taps, and onDestroy clears the translator manager's shared OCR cache.
 */
package com.alvolor.android.menu.module.camera.result

import android.content.Intent
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.alvolor.android.menu.bean.TranslateShowBean
import com.alvolor.android.menu.module.EditResultActivity
import com.raltevo.simple.AppContext
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CameraImageToggleAction
import com.raltevo.simple.CameraResultCloseHandler
import com.raltevo.simple.CameraTranslatorManager
import com.raltevo.simple.ClickUtils
import com.raltevo.simple.CommonUtils
import com.raltevo.simple.ActivityCameraResultBinding
import com.raltevo.simple.ContentItemBinding
import com.raltevo.simple.ScreenUtils
import com.raltevo.simple.ImageResultCallback
import com.raltevo.simple.InsetsApplyListener
import com.raltevo.simple.LanguageRepository
import com.raltevo.simple.LanguageSelectedDialog
import com.raltevo.simple.PhotoDragMatrixListener
import com.raltevo.simple.R
import com.raltevo.simple.ScaleChangeListener
import com.raltevo.simple.StatusBarHelper
import com.raltevo.simple.TextClickListener
import com.raltevo.simple.NonEmptyToastUtil
import com.base.subscribe.UserManager
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class CameraResultActivity : BaseBindingActivity<ContentItemBinding>(R.layout.activity_camera_result) {

    companion object {
        /**
         * TextUtils.isEmpty already rejects null, so the let below is there only so the compiler
         * accepts a non-null String.
         */
        fun showToast(msg: String?) {
            if (TextUtils.isEmpty(msg)) return
            msg?.let { NonEmptyToastUtil.showText(it) }
        }
    }

    /**
     * Stays false until the first ShowYouDaoOcrResultEvent; onClickLanguage ignores taps while it
     * is false.
     */
    private var initialized = false

    @JvmField
    var pageIndex = 0

    @JvmField
    var viewModel: CameraResultViewModel? = null

    @JvmField
    var backgroundDrawable: Drawable? = null

    /**
     * Default until initViews measures the screen and overwrites it before the constraint is
     * applied.
     */
    private var aspectRatio: String = "W,16:9"

    override fun initViews() {
        // Clears the window background, so only the layout draws behind the content.
        window?.setBackgroundDrawable(null)
        viewModel = ViewModelProvider(this)[CameraResultViewModel::class.java]

        lifecycleScope.launch {
            // The outer block runs while the lifecycle is at least CREATED; flowWithLifecycle
            // inside narrows delivery to STARTED, so events reach the views only while the screen
            // is visible.
            lifecycle.repeatOnLifecycle(
                state = Lifecycle.State.CREATED
            ) {
                // eventFlow is a MutableStateFlow, so the collector sees only the latest event,
                // and an event equal to the previous one is not delivered again.
                viewModel?.let { model ->
                    model.eventFlow.asStateFlow().flowWithLifecycle(lifecycle).distinctUntilChanged()
                        .collect { event: CameraResultEvent ->
                        if (event is CameraResultEvent.ShowLanguageEvent) {
                            setResultText(event.sourceLanguageName, event.targetLanguageName)
                        } else if (event is CameraResultEvent.ShowOriginalPhotoEvent) {
                            loadBitmap(event.uri)
                        } else if (event is CameraResultEvent.ShowToastEvent) {
                            showToast(event.msg)
                        } else if (event is CameraResultEvent.ShowEmptyResultEvent) {
                            // An empty OCR result ends the spinner that loadBitmap started, as an
                            // OCR result does further down.
                            showToast(com.raltevo.simple.AppContext.getString(R.string.tips_msg4))
                            setLoading(false)
                        } else if (event is CameraResultEvent.CopyResultEvent) {
                            NonEmptyToastUtil.show(R.string.common_copy_text_copy_success)
                            com.raltevo.simple.CommonUtils.copyToClipboard(
                                this@CameraResultActivity,
                                event.content
                            )
                        } else if (event is CameraResultEvent.ShareResultEvent) {
                            com.raltevo.simple.AppContext.share(
                                this@CameraResultActivity, event.content
                            )
                        } else if (event is CameraResultEvent.ShowYouDaoOcrResultEvent) {
                            setLoading(false)
                            // Language changes are taken from the first result on.
                            initialized = true
                            // Non-VIP users get a toast after each OCR result. The free use is counted
                            // before the count is read, so the toast shows what is left.
                            if (!UserManager.isVip()) {
                                LanguageRepository.LanguageRepositoryHolder.getInstance()
                                    .incrementFreeUsedCount()
                                val count =
                                    LanguageRepository.LanguageRepositoryHolder.getInstance()
                                        .getRemainingFreeCount()
                                // With, for example, 2 free uses left, a plural string for 2 is
                                // shown; at 0 or below a fixed message is shown instead.
                                if (count > 0) {
                                    NonEmptyToastUtil.showText(
                                        com.raltevo.simple.AppContext.getQuantityString(
                                            count
                                        )
                                    )
                                } else {
                                    NonEmptyToastUtil.showText(
                                        com.raltevo.simple.AppContext.getString(
                                            R.string.nine_text_2
                                        )
                                    )
                                }
                            }
                            // Runs for VIP and non-VIP users alike, after the counting above.
                            setOcrResult(event.ocrUrl)
                        } else if (event is CameraResultEvent.StartEditedEvent) {
                            startEdit(event.imgContent, event.tranContent, event.ttsCode)
                        } else if (event is CameraResultEvent.ShowSourceLanguageSelectDialogEvent) {
                            showSourceLanguageSelectDialog(event.selectedLanguageCode)
                        } else if (event is CameraResultEvent.ShowTargetLanguageSelectDialogEvent) {
                            showTargetLanguageSelectDialog(event.selectedLanguageCode)
                        }
                    }
                }
            }
        }

        StatusBarHelper.setStatusBar(this, false)
        // Fills the labels from the manager's current languages before any ShowLanguageEvent
        // arrives.
        setResultText(
            com.raltevo.simple.CameraTranslatorManager.instance.sourceLanguageName,
            com.raltevo.simple.CameraTranslatorManager.instance.targetLanguageName
        )

        binding?.toolbar?.rootLayout?.let {
            val widthPixels: Int = ScreenUtils.getScreenWidth(it.context)
            val heightPixels: Int = ScreenUtils.getScreenHeight(it.context)
            // Width over height, as on the preview. A 1080x2400 portrait screen gives 0.45 and
            // gets "W,16:9"; a screen at least half as wide as it is tall gets "W,4:3".
            val ratio = 1F * widthPixels.toFloat() / heightPixels.toFloat()
            this.aspectRatio = if (ratio < 0.5F) {
                "W,16:9"
            } else {
                "W,4:3"
            }

            // clone copies every constraint of the root layout, so applyTo changes only the ratio
            // of containerImg.
            val constraintSet = ConstraintSet()
            constraintSet.clone(it)
            constraintSet.setDimensionRatio(R.id.containerImg, this.aspectRatio)
            constraintSet.applyTo(it)
        }

        binding?.container?.let { container ->
            ViewCompat.setOnApplyWindowInsetsListener(container, InsetsApplyListener(this, container))
        }

        binding?.icon?.let {
            // The other handlers here use 500 ms; the badge below uses 1000 * 2 = 2000 ms.
            ClickUtils.click(500L, it, CameraResultCloseHandler(this))
        }

        binding?.toolbar?.actionText?.let {
            ClickUtils.click(500L, it, TextClickListener(this))
        }

        (binding as? ActivityCameraResultBinding)?.editText?.let {
            // Wired only when binding is also an ActivityCameraResultBinding; otherwise the cast
            // gives null and the edit view gets no click handler.
            ClickUtils.click(500L, it, OnItemOneClick(this))
        }

        binding?.toolbar?.backButton?.let {
            ClickUtils.click(500L, it) {
                reset()
            }
        }

        // A minimum of 1.0 stops the result image from being shrunk below its fitted size; 1.5 is
        // the middle zoom level.
        binding?.toolbar?.photoView?.minimumScale = 1.0F
        binding?.toolbar?.photoView?.mediumScale = 1.5F

        binding?.badge?.let {
            ClickUtils.click(1000 * 2L, it) {
                viewModel?.handleAction(ViewAction.CopyAction)
            }
        }

        binding?.title?.let {
            ClickUtils.click(500L, it) {
                onClickLanguage(true)
            }
        }

        binding?.subtitle?.let {
            ClickUtils.click(500L, it) {
                onClickLanguage(false)
            }
        }

        // With no path, or an empty one, no image is requested and the spinner is never started.
        val filePath = intent?.getStringExtra("key_res_img_path")
        if (filePath != null && !TextUtils.isEmpty(filePath)) {
            viewModel?.handleAction(
                ViewAction.ShowOriginalPhotoAction(
                    path = filePath
                )
            )
        }
    }

    /**
     * Undoes setOcrResult: the zoomable view is hidden and emptied, and the plain captured image
     * is shown again.
     */
    private fun reset() {
        binding?.toolbar?.photoView?.let {
            it.alpha = 0F
            it.setImageDrawable(null)
            it.visibility = View.GONE
        }
        binding?.toolbar?.image?.let {
            it.alpha = 1F
            it.visibility = View.VISIBLE
        }
    }

    private fun onClickLanguage(isSource: Boolean) {
        // Until the first OCR result arrives, taps on either language label do nothing.
        if (initialized) {
            viewModel?.handleAction(if (isSource) ViewAction.ShowSourceLanguageAction else ViewAction.ShowTargetLanguageAction)
        }
    }

    private fun showSourceLanguageSelectDialog(selectedCode: String) {
        val languageSelectDialog = LanguageSelectedDialog()
        // The source dialog lists the manager's source history; the target dialog below uses the
        // target history and a different number in the same argument position.
        val languageList =
            com.raltevo.simple.CameraTranslatorManager.instance.sourceHistory
        languageSelectDialog.listener =
            SourceLanguageSelectListener(this)
        languageSelectDialog.showDialog(
            supportFragmentManager,
            1900,
            selectedCode,
            languageList
        )
    }

    private fun showTargetLanguageSelectDialog(selectedCode: String) {
        val languageSelectDialog = LanguageSelectedDialog()
        val languageList =
            com.raltevo.simple.CameraTranslatorManager.instance.targetHistory
        languageSelectDialog.listener =
            TargetLanguageSelectListener(this)
        languageSelectDialog.showDialog(
            supportFragmentManager,
            1901,
            selectedCode,
            languageList
        )
    }

    /**
     * The bean is stored under "extra_name", so the receiving activity must read that key.
     */
    private fun startEdit(imgPath: String, tranPargraphstr: String, targetLanguageCode: String) {
        val intent = android.content.Intent(this@CameraResultActivity, EditResultActivity::class.java)
        intent.putExtra("extra_name", TranslateShowBean(imgPath, tranPargraphstr, targetLanguageCode))
        startActivity(intent)
    }

    /**
     * Starts the spinner before loading; in the code shown, only an empty or OCR result event, or
     * onDestroy, stops it.
     */
    private fun loadBitmap(path: String?) {
        setLoading(true)
        // The zoomable view is kept transparent so the plain image shows while the OCR result is
        // pending.
        binding?.toolbar?.photoView?.alpha = 0F
        binding?.toolbar?.image?.visibility = View.VISIBLE

        // If binding or the image view is null, the method returns here with the spinner still
        // running.
        Glide.with(binding?.toolbar?.image ?: return).asBitmap()
            .load(path).listener(
                BitmapResultCallback(this@CameraResultActivity)
            ).into(binding?.toolbar?.image ?: return)
    }

    /**
     * Replaces the plain image with the zoomable OCR image while keeping the plain image's
     * drawable for the toggle.
     */
    private fun setOcrResult(ocrUrl: String) {
        binding?.toolbar?.photoView?.let { view ->
            val drawable = this@CameraResultActivity.binding?.toolbar?.image?.drawable
            view.alpha = 1F
            view.visibility = View.VISIBLE
            Glide.with(view).asDrawable().load(ocrUrl).listener(
                com.raltevo.simple.ImageResultCallback(
                    this@CameraResultActivity
                )
            ).into(view)

            // Shared matrix keeps drag and scale state in sync for the toggle action
            val imageMatrix = Matrix()
            view.setOnViewDragListener(PhotoDragMatrixListener(view, imageMatrix))
            view.setOnScaleChangeListener(com.raltevo.simple.ScaleChangeListener(view, imageMatrix))
            // The click toggle gets the same matrix as the drag and scale listeners, plus the
            // captured drawable, so it works with the current pan and zoom.
            ClickUtils.click(500L, view, com.raltevo.simple.CameraImageToggleAction(
                this@CameraResultActivity, drawable, view, imageMatrix
            ))
        }
    }

    private fun setResultText(sourceLanguageName: String, targetLanguageName: String) {
        binding?.title?.text = sourceLanguageName
        binding?.subtitle?.text = targetLanguageName
    }

    /**
     * Public so the Glide callbacks given this activity can also end the loading state; false
     * pauses, cancels and hides the animation.
     */
    fun setLoading(flag: Boolean) {
        binding?.toolbar?.loadingView?.let {
            if (flag) {
                it.visibility = View.VISIBLE
                it.playAnimation()
            } else {
                it.pauseAnimation()
                it.cancelAnimation()
                it.visibility = View.GONE
            }
        }
    }

    /**
     * The OCR cache lives on the singleton manager and outlives this activity, so it is emptied
     * when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        com.raltevo.simple.CameraTranslatorManager.instance.ocrResultCache
            .clear()
        setLoading(false)
    }
}
