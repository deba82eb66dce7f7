/*
 * A ViewPager whose swiping is off by default. While the view is disabled, it reports no
 * horizontal scroll and consumes no touches, so pages change only through setCurrentPosition,
 * which jumps without animation. setNavigationTabs pushes the tab list only into a
 * NavigationTabsAdapter, and it does nothing for any other adapter.
 */
package dk.tallazo.tv2regionerne.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import dk.tallazo.tv2regionerne.shared_entities.domain.config.NavigationTab

class ShpViewPager(
        context: Context,
        attrs: AttributeSet
) : ViewPager(context, attrs) {

    init {
        // Disabled at construction, so paging stays off until setPagingEnabled(true) is called.
        isEnabled = false
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return if (isEnabled) super.canScrollHorizontally(direction) else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (isEnabled) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isEnabled) super.onTouchEvent(event) else false
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.isEnabled = enabled
    }

    fun setNavigationTabs(navigationTabs: List<NavigationTab>) {
        (adapter as? NavigationTabsAdapter)?.also {
            it.navigationTabs = navigationTabs
            it.notifyDataSetChanged()
        }
    }

    fun setCurrentPosition(position: Int) {
        setCurrentItem(position, false)
    }
}
