/*
 * Hosts one subscription fragment in a container. launch starts the screen with a source string,
 * and onCreate picks the fragment by the user's VIP state and adds it to the container only on
 * first creation.
 */
package com.base.subscribe.module.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.SubCallback
import com.base.subscribe.UserManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.raltevo.simple.ActivityMultProductBinding
import com.raltevo.simple.AppUtils
import com.raltevo.simple.EventLogger

class MultProductActivity : AppCompatActivity() {

    lateinit var viewBinding: ActivityMultProductBinding

    companion object {
        private const val TAG = "MultProductActivity"

        fun launch(context: Context?, source: String) {

            // A null context makes this call do nothing.
            context?.let {
                val intent = Intent(context, MultProductActivity::class.java).apply {
                    putExtra("source", source)
                }
                it.startActivity(intent)
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setTransparentStatusBar(window, false)
        val view = layoutInflater.inflate(R.layout.activity_mult_product, null, false)
        val containerId = R.id.fragment_container
        // The container is checked before the binding is built, so a broken layout fails early and
        // names the missing resource.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, containerId) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(containerId))
        }
        viewBinding = ActivityMultProductBinding(view as ConstraintLayout)
        setContentView(viewBinding.root)
        val fragment = if (UserManager.isVip()) {
            // A missing source extra falls back to an empty string.
            SubFeatureFragment.newInstance(intent.extras?.getString("source") ?: "")
        } else {
            // Non-VIP users get the product fragment with an empty list and a fixed pay channel
            // config; its callback only logs a successful purchase.
            MultProductFragment.newInstance(intent.extras?.getString("source") ?: "", ArrayList(), PayChanelConfig(listOf(0, 1)), object : SubCallback {
                override fun paySuccess(source: String, productEntity: ProductEntity?) {
                    EventLogger.info("MultProductActivity", "支付购买成功")
                }
            })
        }
       // On recreation the fragment manager restores the earlier fragment, so adding it again
       // would stack a duplicate; the newly built fragment is then dropped.
       if (savedInstanceState == null) fragment?.let {
           supportFragmentManager.beginTransaction().add(containerId, it).commit()
       }
    }
}
