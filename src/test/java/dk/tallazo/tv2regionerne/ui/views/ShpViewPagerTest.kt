/*
 * Puts a ShpViewPager with three navigation tabs into an activity, then checks that swiping stays
 * off until enabled, which pages exist, how setCurrentPosition jumps, and what happens when the
 * tabs are replaced.
 */
package dk.tallazo.tv2regionerne.ui.views

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import dk.tallazo.tv2regionerne.shared_entities.domain.config.NavigationTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShpViewPagerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Built as a layout builds it, and shown in a window: ViewPager adds no pages before that. */
    private val pager = ShpViewPager(activity, Robolectric.buildAttributeSet().build()).apply {
        adapter = NavigationTabsAdapter()
        setNavigationTabs(listOf(NavigationTab("Forside"), NavigationTab("Nyheder"), NavigationTab("Sport")))
        activity.setContentView(this)
        // Runs the main looper so that the pager lays out and adds its pages before a test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Titles of the pages the pager currently holds as children, in child order.
     */
    private fun titles() = (0 until pager.childCount).map { (pager.getChildAt(it) as TextView).text.toString() }

    @Test
    fun swipingIsOffUntilEnabled() {
        // One down event is reused for both handlers, and a disabled pager consumes it in neither.
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0)
        assertFalse(pager.canScrollHorizontally(1))
        assertFalse(pager.onInterceptTouchEvent(down))
        assertFalse(pager.onTouchEvent(down))

        pager.setPagingEnabled(true)
        assertTrue(pager.canScrollHorizontally(1))
        assertTrue(pager.onTouchEvent(down))
    }

    @Test
    fun tabsFillThePagesAndSetCurrentPositionJumps() {
        assertEquals(3, pager.adapter!!.count)
        // With the first tab current, only that page and its neighbour exist, so Sport is not yet
        // a child.
        assertEquals(listOf("Forside", "Nyheder"), titles())

        pager.setCurrentPosition(2)
        assertEquals(2, pager.currentItem)
        // The jump moves the scroll straight to the third page, two page widths in.
        assertEquals(2 * pager.width, pager.scrollX)
        assertTrue("Sport" in titles())

        pager.setNavigationTabs(listOf(NavigationTab("Et"), NavigationTab("To")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Et", "To"), titles().sorted())
        // With only two tabs, position 2 is out of range, so the current item becomes 1, the last
        // tab.
        assertEquals(1, pager.currentItem)
    }
}
