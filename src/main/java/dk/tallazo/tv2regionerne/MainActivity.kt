/*
 * Hosts the main screen: a pager of navigation tabs built from a string array, and a text view
 * that the kill-switch callbacks fill and show, or hide. onCreate initializes ShapePlus, builds
 * the views, then registers with KillSwitch, and onDestroy unregisters.
 */
package dk.tallazo.tv2regionerne

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import dk.brarono.shapeplus.core.ShapePlus
import dk.brarono.shapeplus.killswitch.IKillSwitchCallback
import dk.brarono.shapeplus.killswitch.KillSwitch
import dk.brarono.shapeplus.killswitch.common.entities.KillSwitchState
import dk.tallazo.tv2regionerne.shared_entities.domain.config.NavigationTab
import dk.tallazo.tv2regionerne.ui.views.NavigationTabsAdapter
import dk.tallazo.tv2regionerne.ui.views.ShpViewPager

/**
 * Configures ShapePlus before the kill switch is first touched, shows the navigation tabs, and
 * shows the kill message while the kill switch is engaged.
 */
class MainActivity : Activity(), IKillSwitchCallback {

    private lateinit var killMessage: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ShapePlus.initialize(
            this,
            ShapePlus.Configuration(getString(R.string.shapeplus_deployment_name), getString(R.string.shapeplus_api_key))
        )
        setContentView(R.layout.activity_main)
        killMessage = findViewById(R.id.kill_message)
        findViewById<ShpViewPager>(R.id.navigation_pager).apply {
            adapter = NavigationTabsAdapter()
            // Each string of the array becomes one NavigationTab by its title. MainActivityTest
            // finds these titles in the adapter's navigationTabs, so the tabs reach the adapter
            // set on the line above.
            setNavigationTabs(resources.getStringArray(R.array.navigation_tabs).map { NavigationTab(it) })
        }
        // killMessage is bound above before registering, because every callback writes to it.
        KillSwitch.registerCallback(this)
        KillSwitch.subscribeToAppLifecycle()
    }

    override fun onDestroy() {
        // After unregistering, no callback reaches this activity, as KillSwitchTest shows for its
        // unregistered recorder.
        KillSwitch.unregisterCallback(this)
        super.onDestroy()
    }

    override fun onKillSwitchEngaged(killSwitchState: KillSwitchState.Engaged) = showKillMessage(killSwitchState)

    /**
     * A new answer while still engaged is shown the same way as the first engagement.
     */
    override fun onKillSwitchUpdated(killSwitchState: KillSwitchState.Engaged) = showKillMessage(killSwitchState)

    override fun onKillSwitchDisengaged(killSwitchState: KillSwitchState.Disengaged) {
        // GONE rather than INVISIBLE, so the hidden message takes no layout space.
        killMessage.visibility = View.GONE
    }

    private fun showKillMessage(killSwitchState: KillSwitchState.Engaged) {
        killMessage.text = killSwitchState.killMessage
        killMessage.visibility = View.VISIBLE
    }
}
