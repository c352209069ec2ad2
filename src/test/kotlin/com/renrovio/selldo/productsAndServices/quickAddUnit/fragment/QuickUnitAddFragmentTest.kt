package com.renrovio.selldo.productsAndServices.quickAddUnit.fragment

import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuickUnitAddFragmentTest {
    @Test
    fun drawerItemOpensStepOneBasicDetails() {
        val home = TestApp.signIn() as HomeActivity
        val wizard = TestApp.openDrawerItem(home, R.string.menu_quick_add_unit)
        TestApp.waitFor { wizard.childFragmentManager.fragments.any { it is AddProjectUnitStage1 && it.isResumed } }
        assertTrue(wizard.childFragmentManager.fragments.any { it is AddProjectUnitStage1 && it.isResumed })
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).contains("Basic Details"))
    }
}
