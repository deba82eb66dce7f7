package dk.tallazo.tv2regionerne.ui.views

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import dk.tallazo.tv2regionerne.shared_entities.domain.config.NavigationTab

/**
 * One page per navigation tab, each a plain view showing the tab's title.
 */
class NavigationTabsAdapter : PagerAdapter() {

    var navigationTabs: List<NavigationTab> = emptyList()

    override fun getCount(): Int = navigationTabs.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    // Every page is rebuilt when the tabs change.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return TextView(container.context).apply {
            text = navigationTabs[position].title
            container.addView(this)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
