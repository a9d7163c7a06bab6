/*
 * Base for screens built on a data-binding layout. onCreate applies the status bar style, sets the
 * layout given by layoutId as the content view, keeps its binding and then calls initViews.
 * onDestroy drops the binding.
 */
package com.raltevo.simple

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingActivity<VDB : ViewDataBinding>(
    val layoutId: Int
) : AppCompatActivity() {

    /**
     * This is null before onCreate and after onDestroy, so subclasses must read it with a null
     * check.
     */
    var binding: VDB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBar(this, true)
        binding = DataBindingUtil.setContentView(this, layoutId)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    // Screens set their views up under either name.
    open fun initViews() = setupViews()

    open fun setupViews() {}

    open fun getSimpleClassName(): String = javaClass.simpleName

}
