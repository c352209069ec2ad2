package com.renrovio.selldo.login.activity

import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Test
    fun signInWithEmailAndPasswordOpensHome() {
        val home = TestApp.signIn()
        assertTrue(home is HomeActivity)
        assertEquals(TestApp.EMAIL, SharedPrefConsts.getStringPref(home, "UserEmail"))
        assertTrue(SharedPrefConsts.getStringPref(home, "AuthToken").isNotBlank())
    }
}
