/*
 * onCreate sets the subclass layout, then initView finds the pager, then initViewPager attaches
 * the adapter; the order matters because initViewPager does nothing until mViewPager is set, so an
 * override of initView must still assign it.
 */
package com.base.subscribe.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.base.subscribe.R

/**
 * The renewal manager: its layout's pages (sub_renewal_pager) come from createFragmentAdapter().
 */
abstract class SubBaseRenewalManagerActivity : AppCompatActivity() {

    var mViewPager: ViewPager2? = null

    abstract fun onBindingLayout(): Int

    abstract fun createFragmentAdapter(): FragmentStateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(onBindingLayout())
        initView()
        initViewPager()
    }

    open fun initView() {
        mViewPager = findViewById(R.id.sub_renewal_pager)
    }

    open fun initViewPager() {
        mViewPager?.adapter = createFragmentAdapter()
    }
}
