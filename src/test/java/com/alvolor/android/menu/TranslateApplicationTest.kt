package com.alvolor.android.menu

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TranslateApplicationTest {

    @Test
    fun applicationFromManifestRunsOnCreate() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, TranslateApplication.getContext())
    }
}
