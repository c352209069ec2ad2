package com.renrovio.selldo

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import backend.Backend
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.home.adapter.DrawerAdapter
import com.renrovio.selldo.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import java.net.URI

/**
 * Runs the app as the device would: the backend stand-in once per JVM (ApiClient reads
 * selldo.backend once), activities built from the intents the app starts, the main looper idled
 * while background calls finish.
 */
object TestApp {
    val backendUrl: String by lazy {
        Backend.start(0).also { System.setProperty("selldo.backend", it) }
    }

    /** The seed sales user; the other seed users are in stubs/backend/seed/users.json. */
    const val EMAIL = "asha.verma@sunrise.example"
    const val PASSWORD = "sunrise123"

    /**
     * Signs in through the sign-in screen as a user would and returns the screen it opens next
     * (home, or the OTP screen for a two-factor user).
     */
    fun signIn(email: String = EMAIL, password: String = PASSWORD): Activity {
        backendUrl
        Backend.reset()
        // The app's bars show one at a time: one an earlier test left half-hidden would hold back this test's bars.
        val manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        val instance = manager.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        for (name in listOf("currentSnackbar", "nextSnackbar")) manager.getDeclaredField(name).apply { isAccessible = true }.set(instance, null)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.input_email).text = email
        login.findViewById<TextView>(R.id.input_password).text = password
        login.findViewById<View>(R.id.button_sign_in).performClick()
        return follow(login, 20000)
    }

    /** Taps the drawer item named [name] (a string id) as a user would; returns the screen it shows. */
    fun openDrawerItem(home: HomeActivity, name: Int): Fragment {
        val menu = home.findViewById<RecyclerView>(R.id.recycler_view_navigation_menu_items)
        val pos = (menu.adapter as DrawerAdapter).getData().indexOfFirst { it.drawerItemName == name }
        check(pos >= 0) { "no drawer item ${home.getString(name)}" }
        menu.scrollToPosition(pos)
        waitFor { menu.findViewHolderForAdapterPosition(pos) != null }
        menu.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.constraint_nav_item).performClick()
        waitFor { home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content) != null }
        return home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content)!!
    }

    /** Idles the main looper until [done] holds or [millis] pass. */
    fun waitFor(millis: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
        return done()
    }

    /** [activity] built again from its saved state, as the system does after a turn or a process restart. */
    fun <T : Activity> restored(activity: T): T = Robolectric.buildActivity(activity.javaClass, activity.intent)
        .setup(Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }).get()

    /** The next activity [from] starts, built and resumed from its intent. */
    fun follow(from: Activity, millis: Long = 15000): Activity {
        var next: Intent? = null
        // intents with no component (permission requests and the like) are not screens of the app
        waitFor(millis) {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }
                ?.also { next = it } != null
        }
        val started = next ?: error("${from.javaClass.simpleName} started nothing")
        // the system hands the next activity the intent through a Parcel (a Map in an extra comes back a HashMap)
        val parcel = Parcel.obtain()
        val intent = try {
            started.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            Intent.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
        intent.setExtrasClassLoader(from.classLoader)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts of the visible views, in layout order. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) {
                v.text?.toString()?.takeIf { it.isNotBlank() }?.let { out.add(it) }
                v.hint?.toString()?.takeIf { it.isNotBlank() && v.text.isNullOrBlank() }?.let { out.add(it) }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Every text under [v], shown or not (a list row's, say). */
    fun allTexts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs [steps] with the stand-in stopped, failing on any exception no code caught. */
    fun offline(steps: () -> Unit) {
        val port = URI(Backend.url()).port
        val uncaught = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        Backend.stop()
        try {
            steps()
        } finally {
            Backend.start(port)
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        assertEquals(listOf<Throwable>(), uncaught)
    }

    /** Lays the window out tall (so every list row is bound) and clicks the row or button showing [text]. */
    fun click(activity: Activity, text: String) {
        val root = laidOut(activity).window.decorView
        fun clickable(v: View?): View? = if (v == null || v.hasOnClickListeners()) v else clickable(v.parent as? View)
        fun find(v: View): View? = if (v is TextView && v.text?.toString().equals(text, true)) clickable(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(root) ?: error("nothing clickable shows \"$text\"")).performClick()
        waitFor(300) { false }
    }

    /** Lays [root] (a dialog's window, say) out tall and clicks the shown row or button showing [text]. */
    fun click(root: View, text: String) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        fun clickable(v: View?): View? = if (v == null || v.hasOnClickListeners()) v else clickable(v.parent as? View)
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text?.toString() == text) clickable(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(root) ?: error("nothing clickable shows \"$text\"")).performClick()
        waitFor(300) { false }
    }

    /** Whether [v] lies whole on the screen (none of it cut off or scrolled away). */
    fun wholeOnScreen(v: View): Boolean = Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height }

    /**
     * Drops the network while [list] asks for its next page, then brings the stand-in back (on the
     * same port), lets [refill] put its records back and scrolls to the end again.
     */
    fun failTheNextPageThenScrollAgain(activity: Activity, list: RecyclerView, refill: () -> Unit) {
        val shown = list.adapter!!.itemCount
        val port = URI(Backend.url()).port
        Backend.stop()
        list.scrollBy(0, 100000)
        waitFor(3000) { !activity.findViewById<View>(R.id.progress_bar).isShown }
        Backend.start(port)
        refill()
        list.scrollBy(0, -300)
        list.scrollBy(0, 100000)
        waitFor(3000) { list.adapter!!.itemCount > shown }
    }

    /** Lays the window out tall, so that lists bind every row a test reads. */
    fun laidOut(activity: Activity): Activity = activity.also {
        val root = it.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 20000)
    }

    /** The document the system picker hands back: content://picked/[name], holding [content]. */
    fun pickedDocument(activity: Activity, name: String, content: String): Uri {
        Robolectric.setupContentProvider(PickedDocuments::class.java, "picked")
        return Uri.parse("content://picked/$name").also { shadowOf(activity.contentResolver).registerInputStream(it, content.byteInputStream()) }
    }

    /** The picker's documents, each named by its uri's last segment (the content comes from the resolver's registered stream). */
    class PickedDocuments : ContentProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Draws the window into target/screenshots/[name].png. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name.png")
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
