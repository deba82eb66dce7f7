/*
 * Starts the main activity under Robolectric against TestBackend's server. It checks that the tabs
 * fill the pager, that the kill message shows while the switch is engaged, and that it hides once
 * the switch is disengaged.
 */
package dk.tallazo.tv2regionerne

import android.view.View
import android.widget.TextView
import androidx.startup.InitializationProvider
import dk.brarono.shapeplus.TestBackend
import dk.brarono.shapeplus.core.ShapePlus
import dk.brarono.shapeplus.killswitch.KillSwitch
import dk.brarono.shapeplus.pollUntil
import dk.tallazo.tv2regionerne.ui.views.NavigationTabsAdapter
import dk.tallazo.tv2regionerne.ui.views.ShpViewPager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() {
        KillSwitch.stop()
        RxJavaPlugins.reset()
    }

    @Test
    fun showsTabsAndTheKillMessageWhileEngaged() {
        val scheduler = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val app = RuntimeEnvironment.getApplication()
        // Initialized before TestBackend.server is touched on the next line, because the server is
        // built with the configured API key.
        ShapePlus.initialize(app.getString(R.string.shapeplus_deployment_name), app.getString(R.string.shapeplus_api_key))
        // Engaged for the app's own package before the activity starts, so the first answer
        // already carries the message.
        TestBackend.server.engage(app.packageName, "Closed for maintenance")

        // As Android does at the process's start: lifecycle-process's initializer, then the launcher.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ShpViewPager>(R.id.navigation_pager)
        val killMessage = activity.findViewById<TextView>(R.id.kill_message)

        assertEquals(listOf("Forside", "Nyheder", "Sport"), (pager.adapter as NavigationTabsAdapter).navigationTabs.map { it.title })
        assertEquals("Forside", (pager.getChildAt(0) as TextView).text)
        pollUntil(scheduler) { killMessage.visibility == View.VISIBLE }
        assertEquals("Closed for maintenance", killMessage.text)

        TestBackend.server.disengage(app.packageName)
        // Moves the TestScheduler ahead so that a further tick falls due. pollUntil then keeps
        // running ticks and the main looper until the message is hidden.
        scheduler.advanceTimeBy(10, TimeUnit.MINUTES)
        pollUntil(scheduler) { killMessage.visibility == View.GONE }
    }
}
