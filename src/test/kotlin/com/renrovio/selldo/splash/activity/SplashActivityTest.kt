package com.renrovio.selldo.splash.activity

import com.renrovio.selldo.TestApp
import com.renrovio.selldo.login.activity.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun withoutASavedTokenTheLauncherOpensSignIn() {
        TestApp.backendUrl
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = TestApp.follow(splash)
        assertTrue(next is LoginActivity)
        assertTrue(splash.isFinishing)
    }
}
