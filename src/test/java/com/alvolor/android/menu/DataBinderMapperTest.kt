package com.alvolor.android.menu

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.raltevo.simple.DialogGuideBinding
import com.raltevo.simple.HomeLayoutBinding
import com.raltevo.simple.HomeRedBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {

    @Test
    fun activityMainInflatesThroughTheMapperWithItsIncludes() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.activity_main, null, false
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
