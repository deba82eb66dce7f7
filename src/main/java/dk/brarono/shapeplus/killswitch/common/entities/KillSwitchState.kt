package dk.brarono.shapeplus.killswitch.common.entities

/**
 * Empty is the state before the first result after a start. Engaged carries the message to show.
 */
sealed class KillSwitchState {
    object Empty : KillSwitchState()
    object Disengaged : KillSwitchState()
    data class Engaged(val killMessage: String) : KillSwitchState()
}
