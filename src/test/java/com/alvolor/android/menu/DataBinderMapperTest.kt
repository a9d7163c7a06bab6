package com.alvolor.android.menu

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.raltevo.simple.DialogGuideBinding
import com.raltevo.simple.HomeLayoutBinding
import com.raltevo.simple.HomeRedBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {

    @Test
    fun activityMainInflatesThroughTheMapperWithItsIncludes() {
        // An activity inflates it: its fragment container adds the home page's fragment.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            activity.layoutInflater, R.layout.activity_main, null, false
        )

        assertTrue(binding is HomeLayoutBinding)
        binding as HomeLayoutBinding
        assertSame(binding.root, binding.rootLayout)
        assertTrue(binding.dialogGuideBinding is DialogGuideBinding)
        assertTrue(binding.redPacketBinding is HomeRedBinding)
        assertNotNull(binding.redPacketBinding.lottieView)
        // The binding finds these by the original numeric ids, kept by public_bindings.xml.
        assertNotNull(binding.mainNav)
        assertNotNull(binding.bottomBar)
        assertNotNull(binding.crownIcon)
    }
}
