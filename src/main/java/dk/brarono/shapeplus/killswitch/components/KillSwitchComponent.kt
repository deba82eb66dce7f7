/*
 * Asks the kill-switch backend for an app's status and turns the answer into a KillSwitchState.
 */
package dk.brarono.shapeplus.killswitch.components

import dk.brarono.shapeplus.core.common.entities.AppData
import dk.brarono.shapeplus.core.data.RetrofitProvider
import dk.brarono.shapeplus.killswitch.common.entities.KillSwitchState
import io.reactivex.Single

class KillSwitchComponent {

    /**
     * Built on first use, with the API key and base URL of ShapePlus's configuration.
     */
    private val killSwitchService: KillSwitchService by lazy {
        RetrofitProvider.provideService<KillSwitchService>("killswitch")
    }

    fun getStatus(appData: AppData): Single<KillSwitchState> {
        // An engaged answer without a message yields Engaged with an empty string, and Empty is
        // never produced here.
        return killSwitchService.getStatus(appData).map { status ->
            if (status.engaged) KillSwitchState.Engaged(status.message ?: "") else KillSwitchState.Disengaged
        }
    }
}
