/*
 * Shows a translated document in a WebView and lets the user download the translated file. The
 * static start method packs URLs, a file name and a flag into the Intent, and initViews reads them
 * back, builds and configures the WebView, wires the tab, back and status clicks, and loads the
 * target preview. startDownload fetches the file through a Retrofit DocumentService on the main
 * dispatcher, then hands the body to a second request on the IO dispatcher, whose result goes to
 * DocScanAction or DocTransErrorHandler. finish and onDestroy post the reset event, tear down the
 * WebView and cancel the download.
 */
package com.alvolor.android.menu.module.document

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.event.MsgAnyEvent
import com.raltevo.simple.ApiClient
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickDispatcher
import com.raltevo.simple.ConsumingLongClickListener
import com.raltevo.simple.RequestErrorHandler
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.CoroutineRequest
import com.raltevo.simple.DocScanAction
import com.raltevo.simple.DocTransClickListener
import com.raltevo.simple.DocTransErrorHandler
import com.raltevo.simple.DocTransWebChromeClient
import com.raltevo.simple.DocTransWebViewClient
import com.raltevo.simple.DocumentDownloadTask
import com.raltevo.simple.DocumentService
import com.raltevo.simple.KeyboardHeightObserver
import com.raltevo.simple.DispatcherProvider
import com.raltevo.simple.MainDispatcher
import com.raltevo.simple.PageStateBinding
import com.raltevo.simple.PreviewTabClickListener
import com.raltevo.simple.ProgressDialogFragment
import com.raltevo.simple.ProgressReceiver
import com.raltevo.simple.R
import com.raltevo.simple.ThrottledClickListener
import com.raltevo.simple.RequestTask
import com.raltevo.simple.NonEmptyToastUtil
import com.raltevo.simple.ViewInsetsListener
import java.io.File
import kotlinx.coroutines.Job
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class DocTransResultActivity :
    BaseBindingActivity<PageStateBinding>(R.layout.activity_document_trans_result) {

    /**
     * Built on first access, normally in initViews. Because of that, onDestroy would create a
     * fresh WebView if initViews never ran. Long clicks go to ConsumingLongClickListener.
     */
    val mWebView: WebView by lazy {
        WebView(this).also {
            it.setOnLongClickListener(ConsumingLongClickListener())
        }
    }
    /**
     * Wraps the loadingProgress view; onDestroy releases it and sets it to null.
     */
    var webViewHelper: ProgressReceiver? = null
    var progressDialog: ProgressDialogFragment? = null

    var srcPreviewUrl: String? = null
    var targetPreviewUrl: String? = null
    private var transUrl: String? = null
    private var fileName: String? = null
    private var downloadJob: Job? = null
    /**
     * When true, finish posts MsgAnyEvent(4) before closing.
     */
    private var resetFileState = false
    private var documentService: DocumentService? = null

    override fun initViews() {
        KeyboardHeightObserver(this)
        srcPreviewUrl = intent.getStringExtra("from_src_preview_url")
        targetPreviewUrl = intent.getStringExtra("from_target_preview_url")
        transUrl = intent.getStringExtra("from_trans_url")
        fileName = intent.getStringExtra("from_file_name")
        // The keys must match those written in start. A missing string extra gives null, and a
        // missing flag gives false.
        resetFileState = intent.getBooleanExtra("is_reset_file_state", false)

        binding?.divider?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, ViewInsetsListener(it, 3))
        }
        // The subtitle tab starts in the selected, bold style, and the target preview is the page
        // loaded at the end of initViews.
        binding?.subtitleText?.let { setTabSelected(it, true) }

        webViewHelper = ProgressReceiver(binding?.loadingProgress)

        mWebView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding?.contentFrame?.addView(mWebView)

        mWebView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            // A textZoom of 100 keeps page text at the page's own size regardless of the system
            // font scale.
            textZoom = 100
            setSupportZoom(true)
            // Pinch zoom stays available while displayZoomControls = false hides the on-screen
            // zoom buttons.
            builtInZoomControls = true
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
            savePassword = false
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
        }

        mWebView.webViewClient = DocTransWebViewClient(this)
        mWebView.webChromeClient = DocTransWebChromeClient(this)

        binding?.titleText?.let {
            // Both tabs use PreviewTabClickListener wrapped in ThrottledClickListener with 500L.
            // Only the boolean differs: false for titleText, true for subtitleText.
            it.setOnClickListener(ThrottledClickListener(500L, PreviewTabClickListener(this, false)))
        }
        binding?.subtitleText?.let {
            it.setOnClickListener(ThrottledClickListener(500L, PreviewTabClickListener(this, true)))
        }
        binding?.backButton?.setOnClickListener(ClickDispatcher(this, 9))
        binding?.statusText?.let {
            it.setOnClickListener(ThrottledClickListener(500L, DocTransClickListener(this)))
        }

        // Loads nothing if the extra was absent, so the WebView stays blank.
        targetPreviewUrl?.let(mWebView::loadUrl)
    }

    override fun finish() {
        // The event is posted before super.finish, so it goes out while the activity is still
        // alive.
        if (resetFileState) {
            EventBus.getDefault().post(MsgAnyEvent(4))
        }
        super.finish()
    }

    /**
     * Creates the directory if it is missing, then appends fileName. For "a.docx" this gives
     * <Documents>/TranslatorSimple/a.docx. A null fileName turns into the literal text "null" in
     * the path.
     */
    fun getDownloadFilePath(): String {
        val dir = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath()}${File.separator}TranslatorSimple${File.separator}"
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }

        return file.path + File.separator + fileName
    }

    fun startDownload() {
        val targetFile = File(getDownloadFilePath())
        // If a file already exists at that path, only a toast is shown and no request or dialog is
        // made.
        if (targetFile.exists()) {
            NonEmptyToastUtil.show(R.string.document_downloading)
            return
        }

        val url = transUrl
        // A null or empty transUrl returns quietly, before any dialog appears.
        if (url.isNullOrEmpty()) {
            return
        }

        // Any earlier dialog is dismissed first. The new one is shown only when the fragment
        // manager has not saved state, since committing after onSaveInstanceState throws.
        progressDialog?.dismiss()
        progressDialog = ProgressDialogFragment().apply { arguments = Bundle() }
            .also {
                if (!supportFragmentManager.isStateSaved &&
                    it.dialog?.isShowing != true) {
                    it.show(supportFragmentManager, "DocumentDownloadDialog")
                }
            }
        progressDialog?.updateProgress(0)
        // Cancelling the previous job keeps an earlier download from finishing alongside this one.
        downloadJob?.cancel()

        // The service is created once and then reused by later downloads.
        if (documentService == null) {
            documentService = ApiClient.instance.getRetrofit().create(DocumentService::class.java)
        }

        val request = CoroutineRequest<ResponseBody>()
        // If documentService is null the block yields null. onSuccess then sees a null body and
        // takes the failure path.
        request.block = { documentService?.downloadDocument(url) }
        request.onSuccess = { body ->
            if (body != null) {
                handleDownloadSuccess(body)
            } else {
                handleDownloadFailure()
            }
        }
        request.onError = { throwable -> handleDownloadError(throwable) }
        // The job is stored so that a later startDownload or onDestroy can cancel it.
        downloadJob = CoroutineLauncher.launch(
            lifecycleScope,
            RequestErrorHandler(request),
            0,
            RequestTask(MainDispatcher.dispatcher, request, null),
            2
        )
    }

    /**
     * The save step runs on DispatcherProvider.io. Its job is not kept in downloadJob, so the
     * cancel calls do not reach it.
     */
    private fun handleDownloadSuccess(body: ResponseBody) {
        val saveRequest = CoroutineRequest<Any?>()
        saveRequest.block = { DocumentDownloadTask(this@DocTransResultActivity, body) }
        saveRequest.onSuccess = DocScanAction(this@DocTransResultActivity)
        saveRequest.onError = DocTransErrorHandler(this@DocTransResultActivity)
        CoroutineLauncher.launch(
            lifecycleScope,
            RequestErrorHandler(saveRequest),
            0,
            RequestTask(DispatcherProvider.io, saveRequest, null),
            2
        )
    }

    /**
     * Used when the request succeeds but returns no body. It ends the same way as a thrown error.
     */
    private fun handleDownloadFailure() {
        this.progressDialog?.dismiss()
        NonEmptyToastUtil.show(R.string.document_download_failed)
    }

    /**
     * The throwable is not inspected, so every error shows the same toast.
     */
    private fun handleDownloadError(e: Throwable) {
        progressDialog?.dismiss()
        NonEmptyToastUtil.show(R.string.document_download_failed)
    }

    override fun onDestroy() {
        if (mWebView != null) {
            // Loads an empty page and clears history, then detaches the WebView from contentFrame
            // and any other parent before destroy. This order means destroy runs on a view no
            // longer in the hierarchy.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            mWebView.clearHistory()
            binding?.contentFrame?.removeAllViews()
            (mWebView.parent as? ViewGroup)?.removeView(mWebView)
            mWebView.destroy()
        }
        webViewHelper?.let {
            it.release()
            webViewHelper = null
        }
        super.onDestroy()
        // The download is cancelled after super.onDestroy. Its callbacks are tied to
        // lifecycleScope as well.
        downloadJob?.cancel()
    }

    companion object Launcher {
        const val STATE_IDLE = 0

        @JvmStatic
        fun setTabSelected(view: AppCompatTextView, selected: Boolean) {
            view.isSelected = selected
            view.typeface = Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL)
            view.invalidate()
        }

        /**
         * A null context makes this a no-op. The extra keys written here are the ones initViews
         * reads.
         */
        fun start(
            context: Context?,
            srcUrl: String,
            targetUrl: String,
            transUrl: String,
            fileName: String,
            resetFileState: Boolean,
        ) {
            if (context != null) {
                val intent = Intent(context, DocTransResultActivity::class.java)
                    .putExtra("from_src_preview_url", srcUrl)
                    .putExtra("from_target_preview_url", targetUrl)
                    .putExtra("from_trans_url", transUrl)
                    .putExtra("from_file_name", fileName)
                    .putExtra("is_reset_file_state", resetFileState)
                context.startActivity(intent)
            }
        }
    }
}
