/*
 * Renewal manager screen that holds two pages in the inherited ViewPager2, the renewal page at
 * index 0 and the payment page at index 1. Swiping is switched off, so the page changes only when
 * the radio group selection changes, and each choice also shows one of the two top images and
 * hides the other. The layout and the page adapter are supplied through the onBindingLayout and
 * createFragmentAdapter overrides.
 */
package com.base.subscribe.template

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.base.subscribe.R
import com.base.subscribe.base.SubBaseRenewalManagerActivity
import com.raltevo.simple.AppUtils
import com.raltevo.simple.ViewClickHelper

open class SubDefaultRenewalManagerActivity : SubBaseRenewalManagerActivity() {

    var rgRenewalPage:RadioGroup? = null
    var ivRenewalTopLeft:ImageView? = null
    var ivRenewalTopRight:ImageView? = null

    companion object {
        private const val TAG = "VersionTwoActivity"

        /**
         * Always starts this exact class, not a subclass; starting an activity from a non-Activity
         * context without FLAG_ACTIVITY_NEW_TASK makes Android throw.
         */
        fun launch(context: Context) {
            val starter = Intent(context, SubDefaultRenewalManagerActivity::class.java)
            ContextCompat.startActivity(
                context,
                starter,
                null
            )
        }
    }

    override fun initView() {
        AppUtils.setTransparentStatusBar(window, false)
        super.initView()
        rgRenewalPage = findViewById<RadioGroup?>(R.id.rgRenewalPage)
        ivRenewalTopLeft = findViewById<ImageView>(R.id.ivRenewalTopLeft)
        ivRenewalTopRight = findViewById<ImageView>(R.id.ivRenewalTopRight)

        val backView = findViewById<View>(R.id.back)

        // The back view finishes the screen, with clicks debounced over a 500 ms interval.
        ViewClickHelper.setDebouncedClick(500L, backView) {
            finish()
        }

        if(rgRenewalPage != null){
            // Only the two known ids act: rbAutoRenewal shows the left image and jumps to page 0,
            // rbOpenRecord shows the right image and jumps to page 1, both without animation; any
            // other id changes nothing.
            rgRenewalPage?.setOnCheckedChangeListener{_, checkId ->

                if(checkId == R.id.rbAutoRenewal){
                    ivRenewalTopLeft?.visibility = View.VISIBLE
                    ivRenewalTopRight?.visibility = View.GONE
                    mViewPager?.setCurrentItem(0,false)
                }else if(checkId == R.id.rbOpenRecord){
                    ivRenewalTopLeft?.visibility = View.GONE
                    ivRenewalTopRight?.visibility = View.VISIBLE
                    mViewPager?.setCurrentItem(1,false)
                }


            }
        }

    }

    override fun initViewPager() {
        super.initViewPager()
        // With user swiping disabled, pages can change only through the radio listener, so the
        // visible top image always matches the current page.
        mViewPager?.setUserInputEnabled(false)

    }


    override fun onBindingLayout(): Int {
        return R.layout.template_activity_sub_renewal_manager
    }

    override fun createFragmentAdapter(): FragmentStateAdapter {
        return DefaultFragmentAdapter(this)
    }


    class DefaultFragmentAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            // Must stay at 2, because the radio listener addresses pages 0 and 1.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 gives the renewal page, and every other position gives the payment page.
            return if (position == 0) {
                SubDefaultRenewalFragment()
            } else {
                SubDefaultPaymentFragment()
            }
        }
    }

}
