/*
 * Receives kill switch transitions from KillSwitch; each method has an empty default, so
 * implementers override only what they need.
 */
package dk.brarono.shapeplus.killswitch

import dk.brarono.shapeplus.killswitch.common.entities.KillSwitchState

interface IKillSwitchCallback {
    fun onKillSwitchUpdated(killSwitchState: KillSwitchState.Engaged) {}
    fun onKillSwitchEngaged(killSwitchState: KillSwitchState.Engaged) {}
    fun onKillSwitchDisengaged(killSwitchState: KillSwitchState.Disengaged) {}
}
