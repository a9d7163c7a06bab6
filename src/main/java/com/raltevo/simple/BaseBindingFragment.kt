/*
 * Subclasses give a layout id and an initView step. onCreateView inflates that layout into
 * binding, and onViewCreated then calls initView, so binding is set before initView runs.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Fragment counterpart of BaseBindingActivity: inflates getLayoutId() through data binding and
 * hands the view to initView.
 */
abstract class BaseBindingFragment<VDB : ViewDataBinding> : Fragment() {

    /**
     * Null until onCreateView runs, and never cleared here.
     */
    @JvmField
    var binding: VDB? = null

    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    open fun getScreenName(): String = javaClass.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }
}
