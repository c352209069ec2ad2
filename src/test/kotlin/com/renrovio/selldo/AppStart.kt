package com.renrovio.selldo

import com.renrovio.selldo.splash.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: opens the launcher against the backend stand-in, prints the texts
 * of the screen it reaches and writes its PNG. Not part of the test run (surefire's names skip it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        println("backend stand-in at ${TestApp.backendUrl}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val screen = TestApp.follow(splash)
        TestApp.waitFor(1500) { false }
        println("screen: ${screen.javaClass.name}")
        TestApp.texts(screen).forEach { println("  $it") }
        println("picture: ${TestApp.screenshot(screen, "start").absolutePath}")
    }
}
