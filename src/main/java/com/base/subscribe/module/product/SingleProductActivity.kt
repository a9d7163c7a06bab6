/*
 * Shows a SingleProductFragment inside a full-screen activity with a transparent status bar, and
 * launch passes the caller's source string as an intent extra. onCreate inflates the layout by
 * hand and checks that the fragment container exists. It then reuses a fragment the
 * FragmentManager restored after recreation, or creates one from the intent extras. Back presses
 * are forwarded to that fragment.
 */
package com.base.subscribe.module.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.raltevo.simple.ActivitySingleProductBinding
import com.raltevo.simple.AppUtils

class SingleProductActivity : AppCompatActivity() {

    lateinit var mFragment: SingleProductFragment

    companion object {

        /**
         * When the context is null, nothing is started.
         */
        fun launch(context: Context?, source: String) {
            if (context != null) {
                val intent = Intent(context, SingleProductActivity::class.java)
                intent.putExtra("source", source)
                context.startActivity(intent)
            }
        }

    }

    lateinit var viewBinding: ActivitySingleProductBinding

    private var mSource: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setTransparentStatusBar(window, true)
        val view: View = layoutInflater.inflate(R.layout.activity_single_product, null, false)
        val fragmentContainer = R.id.fragment_container
        // Fails fast with the container's resource name if the layout lacks it, before the binding
        // is built.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, fragmentContainer) == null) {
            val resourceName = view.resources.getResourceName(fragmentContainer)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        viewBinding = ActivitySingleProductBinding(view as ConstraintLayout)
        setContentView(viewBinding.root)
        intent?.let {
            mSource = it.getStringExtra("source") ?: ""
        }

        // After recreation the FragmentManager has already re-added the fragment, so adding
        // another would stack a duplicate.
        val restored = supportFragmentManager.findFragmentById(fragmentContainer) as? SingleProductFragment
        mFragment = restored ?: SingleProductFragment.newInstance(intent.extras)
        if (restored == null) {
            mFragment?.let {
                supportFragmentManager.beginTransaction().add(fragmentContainer, it).commit()
            }
        }
    }

    /**
     * super is not called, so the default finish does not run here; closing is left to the
     * fragment's onBackPress.
     */
    override fun onBackPressed() {
        mFragment?.onBackPress()
    }
}
