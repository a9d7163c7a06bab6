/*
 * Full-screen dialog fragment that shows a permission name and a description, taken from string
 * resource ids in its arguments. newInstance in the nested factory puts both ids in the arguments
 * bundle. show2 guards against showing twice or after the state is saved, and it stores the
 * listener. onCreateDialog inflates the layout and fills the texts. onStart calls the listener
 * once per instance. showPending stays true from show2 until onCreate runs, which covers the gap
 * before the fragment is added.
 */
package com.raltevo.simple

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class PermissionDecDialog : DialogFragment() {

    interface ShowListener {
        fun onShown(dialog: PermissionDecDialog)
    }

    @JvmField
    var nameText: AppCompatTextView? = null
    @JvmField
    var decText: AppCompatTextView? = null
    @JvmField
    var showListener: ShowListener? = null
    /**
     * Set after the first onStart, so a later restart of the fragment does not call onShown again;
     * this class never resets it.
     */
    @JvmField
    var listenerNotified = false
    private var showPending = false

    /**
     * Returns silently once the manager's state is saved, because show() would throw then. It also
     * returns if this dialog is already showing or about to show, so a repeat call neither stacks a
     * second copy nor replaces the listener.
     */
    fun show2(manager: FragmentManager, listener: ShowListener?) {
        if (manager.isStateSaved)
            return

        if (showPending || isAdded || dialog?.isShowing == true)
            return

        showPending = true
        showListener = listener
        show(manager, "PermissionDecDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once creation starts, isAdded takes over from the pending flag as the duplicate guard in
        // show2.
        showPending = false
        setStyle(defaultStyle, R.style.permission_dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            setContentView(R.layout.dialog_permission_dec_layout)

            nameText = findViewById(R.id.permission_name)
            decText = findViewById(R.id.permission_desc)

            // If arguments is null, both texts keep whatever the layout sets.
            arguments?.apply {
                nameText?.text = this@PermissionDecDialog.getText(getInt("nameResId"))
                decText?.text = this@PermissionDecDialog.getText(getInt("decResId"))
            }

            window?.setGravity(Gravity.CENTER)
            val attributes = window?.attributes
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
            // Assigning replaces the window's existing flags instead of adding to them.
            attributes?.flags =
                WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            window?.attributes = attributes

            window?.setWindowAnimations(R.style.dialogWindowAnim)
            window?.statusBarColor = Color.WHITE
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            ScreenUtils.setupDecorView(decorView)
        }
        if (!listenerNotified) {
            // A null listener still marks the notification as done, so a listener set later is
            // never called.
            showListener?.onShown(this)
            listenerNotified = true
        }
    }


    class PermissionDecDialogFactory {
        companion object {
            fun newInstance(
                @StringRes nameResId: Int,
                @StringRes decResId: Int
            ): PermissionDecDialog {
                val argument = Bundle()
                argument.putInt("nameResId", nameResId)
                argument.putInt("decResId", decResId)

                val dialog = PermissionDecDialog()
                dialog.arguments = argument
                return dialog
            }
        }
    }

    companion object {
        /**
         * Passed to setStyle together with the permission_dialog theme.
         */
        const val defaultStyle = DialogFragment.STYLE_NORMAL
    }
}
