/*
 * Drives KillSwitch's polling with a TestScheduler installed as the computation scheduler and
 * records each callback as a string. Each test starts with a disengaged backend, a one-minute
 * interval and a registered recorder, and tearDown stops polling and restores RxJava's schedulers.
 */
package dk.brarono.shapeplus.killswitch

import android.os.Looper
import dk.brarono.shapeplus.TestBackend
import dk.brarono.shapeplus.core.ShapePlus
import dk.brarono.shapeplus.killswitch.common.entities.KillSwitchState
import dk.brarono.shapeplus.pollUntil
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KillSwitchTest {

    private val scheduler = TestScheduler()
    private val packageName = RuntimeEnvironment.getApplication().packageName
    private val events = mutableListOf<String>()
    private val recorder = object : IKillSwitchCallback {
        override fun onKillSwitchEngaged(killSwitchState: KillSwitchState.Engaged) {
            events += "engaged ${killSwitchState.killMessage}"
        }

        override fun onKillSwitchUpdated(killSwitchState: KillSwitchState.Engaged) {
            events += "updated ${killSwitchState.killMessage}"
        }

        override fun onKillSwitchDisengaged(killSwitchState: KillSwitchState.Disengaged) {
            events += "disengaged"
        }
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        ShapePlus.initialize(RuntimeEnvironment.getApplication(), ShapePlus.Configuration("demo", "key"))
        // The backend is shared by the whole test process, so a switch left engaged by an earlier
        // test is cleared here.
        TestBackend.server.disengage(packageName)
        KillSwitch.setInterval(Pair(1L, TimeUnit.MINUTES))
        KillSwitch.registerCallback(recorder)
    }

    @After
    fun tearDown() {
        KillSwitch.stop()
        RxJavaPlugins.reset()
    }

    /** The next tick asks the backend at once; its answer waits on the main looper. */
    private fun nextPoll() {
        scheduler.advanceTimeBy(1, TimeUnit.MINUTES)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun reportsEachChangeOnceAndAgainAfterRestart() {
        TestBackend.server.engage(packageName, "Down")
        KillSwitch.start()
        pollUntil(scheduler) { events.isNotEmpty() }
        nextPoll()
        TestBackend.server.engage(packageName, "Still down")
        nextPoll()
        TestBackend.server.disengage(packageName)
        nextPoll()
        nextPoll()
        // An unchanged engaged answer is reported as updated, with the same message. The second
        // disengaged answer adds nothing, so an unchanged disengaged state is reported only once.
        assertEquals(listOf("engaged Down", "updated Down", "updated Still down", "disengaged"), events)

        KillSwitch.stop()
        KillSwitch.start()
        // After a restart the state starts again from Empty, so the same disengaged answer is
        // reported again as a fifth event.
        pollUntil(scheduler) { events.size == 5 }
        assertEquals("disengaged", events.last())
    }

    @Test
    fun unregisteringAnotherCallbackKeepsTheRegisteredOne() {
        // A callback with no overrides that was never registered; removing it must leave the
        // recorder in place.
        KillSwitch.unregisterCallback(object : IKillSwitchCallback {})
        KillSwitch.start()
        pollUntil(scheduler) { events.isNotEmpty() }

        KillSwitch.unregisterCallback(recorder)
        TestBackend.server.engage(packageName, "Down")
        nextPoll()
        // With no callback registered, the engagement on the next tick is recorded by nobody, so
        // only the first disengaged answer remains.
        assertEquals(listOf("disengaged"), events)
    }
}
