package com.raltevo.simple

import android.Manifest
import android.text.TextUtils
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.jywell.phonelogin.page.fragment.PlVerifyInputFrag
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.alvolor.android.menu.module.document.DocTransResultActivity
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

// 权限申请结果回调（相机翻译、文档结果页、同声传译共用），同时处理验证码输入页的窗口 insets
class PermissionResultHandler2(
    private val fragment: Fragment,
    private val payload: Any,
    private val kind: Int
) : OnApplyWindowInsetsListener, PermissionResultListener {

    /**
     * kind picks the branch: 1 is camera translation, 2 is the document result page, and any other
     * value is simultaneous translation. fragment and payload must match that kind, or the casts
     * throw ClassCastException.
     */
    override fun onPermissionResult(permanentlyDenied: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        when (kind) {
            1 -> {
                // 相机翻译：相机权限
                val cf = fragment as CameraTranslationFragment
                val denied = payload as Fragment
                // In this branch the first callback flag drives the success path. When it is
                // false, only a CAMERA entry in deniedList leads to the settings dialog.
                val granted = permanentlyDenied
                cf.binding?.hintView?.visibility = View.GONE
                if (granted) {
                    if (denied is PermissionDecDialog) denied.dismiss()
                    cf.startCamera()
                    cf.binding?.previewBinding?.captureButton?.let {
                        ViewClickHelper.click(2000, it, object : View.OnClickListener { override fun onClick(v: View?) { cf.captureAndNavigate() } })
                    }
                    cf.binding?.previewBinding?.torchButton?.let {
                        // torchEnabled belongs to this listener, so it starts off each time this
                        // path runs. It is never read back from the camera, and the button's
                        // selected state mirrors it.
                        ViewClickHelper.click(500, it, object : View.OnClickListener {
                            private var torchEnabled = false
                            @Suppress("DEPRECATION")
                            override fun onClick(v: View?) { torchEnabled = !torchEnabled; cf.camera?.cameraControl?.enableTorch(torchEnabled); v?.isSelected = torchEnabled }
                        })
                    }
                    cf.orientationListener?.enable()
                } else {
                    // One dialog is shown per CAMERA entry, so a duplicated entry shows two
                    // dialogs.
                    for (perm in deniedList) {
                        if (TextUtils.equals(Manifest.permission.CAMERA, perm)) {
                            // The entry is skipped when the fragment has no context, and no dialog
                            // is shown.
                            val context = cf.context ?: continue
                            val dialog = PermissionDialog(context)
                            dialog.listener = CameraPermissionDialogListener(denied, cf, context)
                            dialog.show()
                            dialog.setTitle(AppContextHolder2.getString(R.string.ts_camera_no_permission))
                            dialog.setMessage(AppContextHolder2.getString(R.string.ts_to_open_camera_permission))
                        }
                    }
                }
            }
            2 -> {
                // 文档翻译结果页：存储权限
                val dv = payload as DocTransResultActivity
                val granted = permanentlyDenied
                if (granted) {
                    // In this branch fragment is the permission description dialog and payload is
                    // the activity, the reverse of the camera branch.
                    if (fragment is PermissionDecDialog) fragment.dismiss()
                    dv.startDownload()
                } else {
                    for (perm in deniedList) {
                        if (TextUtils.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, perm)) {
                            val dialog = PermissionDialog(dv)
                            dialog.listener = StoragePermissionDialogListener(fragment, dv)
                            dialog.show()
                            dialog.setTitle(AppContextHolder2.getString(R.string.ts_storage_no_permission))
                            dialog.setMessage(AppContextHolder2.getString(R.string.ts_to_open_storage_permission))
                        }
                    }
                }
            }
            else -> {
                // 同声传译：录音与存储权限
                val st = fragment as SimultaneousTranslationFragment
                val permDialog = payload as Fragment
                if (permanentlyDenied) {
                    // Storage is checked separately even on success. The controller launches only
                    // when storage is held; otherwise storage is requested next.
                    if (JsonUtils.hasPermission(permDialog.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (permDialog is PermissionDecDialog) permDialog.dismiss()
                        val activity = st.activity
                        // Nothing launches when the fragment is detached from its activity.
                        if (activity != null) st.controller().launch(activity)
                    } else {
                        st.showStorageRequest(permDialog)
                    }
                } else if (deniedList.contains(Manifest.permission.RECORD_AUDIO)) {
                    st.showPermissionHint(permDialog, "RECORD_AUDIO")
                }
            }
        }
    }

    /**
     * This is used only by the verify input page: fragment must be PlVerifyInputFrag and payload
     * must be VerifyInputState.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return PlVerifyInputFrag.applyWindowInsets(fragment as PlVerifyInputFrag, payload as VerifyInputState, v, insets)
    }
}
