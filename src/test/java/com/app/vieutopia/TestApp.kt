package com.app.vieutopia

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.app.vieutopia.constants.ConfigurationConstants
import com.app.vieutopia.dataLayer.database.AppDatabase
import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.ImageServer

/**
 * The stand-in image server (stubs/server), started once per Robolectric sandbox; the app is
 * pointed at it before NetworkConstants is first read.
 */
val server: ImageServer by lazy {
    // The property is set on the first use of server, which launchAppController makes before the
    // activity starts.
    ImageServer(ConfigurationConstants.SECRET, pendingPolls = 1).also { System.setProperty("vieutopia.server", it.url) }
}

/**
 * Opens the app as a user does, with no recents left by another test and the server answering
 * unless [unreachable].
 */
fun launchApp(unreachable: Boolean = false): MainActivity = launchAppController(unreachable).get()

fun launchAppController(unreachable: Boolean = false): ActivityController<MainActivity> {
    // The server lives for the whole sandbox, so every knob is reset here; otherwise one test's
    // failure mode or latency would carry into the next.
    server.failWith = null
    server.unreachable = unreachable
    server.latencyMillis = 0
    // The recents are cleared before the launch, so the home page never shows another test's
    // pictures.
    offMainThread { AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables() }
    // setup() takes the activity through create, start, resume and visible.
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** Opens the app on a day whose image of the day has been seen already, so it stays on home. */
fun openHome(): MainActivity {
    // Called only for its side effect; the result is ignored.
    DevicePreference.isFirstTimeOpenDailyImageToday(RuntimeEnvironment.getApplication())
    return launchApp().also { it.waitForPage(R.id.home_dest) }
}

/** Lets the main looper and the app's background work run until [done], or fails after 20 s. */
fun waitFor(what: String, done: () -> Boolean) {
    // 400 rounds of 50 ms gives the 20 s limit, in both looper time and real time.
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(50)
    }
    fail("timed out waiting for $what")
}

val MainActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment).navController

fun MainActivity.waitForPage(destinationId: Int) =
    waitFor(resources.getResourceEntryName(destinationId)) { navController.currentDestination?.id == destinationId }

fun MainActivity.click(id: Int) {
    findViewById<View>(id).performClick()
    // Idling runs the work the click posted before the caller looks at the screen.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Types [prompt], picks [style] and presses generate on the home page. */
fun MainActivity.generate(prompt: String, style: Int) {
    findViewById<TextView>(R.id.prompt_input_tiet).text = prompt
    val styles = findViewById<RecyclerView>(R.id.styles_rv)
    // RecyclerView only binds the rows on screen, so it scrolls first and then waits for the row
    // to be bound.
    styles.scrollToPosition(style)
    waitFor("style card") { styles.findViewHolderForAdapterPosition(style) != null }
    styles.findViewHolderForAdapterPosition(style)!!.itemView.findViewById<View>(R.id.style_cv).performClick()
    click(R.id.generate_ai_bt)
}

/** The texts shown in [view] and below it. */
fun shownTexts(view: View): List<String> = when {
    // A hidden view hides its whole subtree; texts come depth-first in layout order.
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
    else -> emptyList()
}

/**
 * With one thread, database work from a test runs in the order it was sent.
 */
private val background = Executors.newSingleThreadExecutor()

/** Room refuses the main thread, which is the test's own. */
fun <T> offMainThread(work: () -> T): T = background.submit(work).get()
