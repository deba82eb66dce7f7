package dk.brarono.shapeplus.killswitch.components

import dk.brarono.shapeplus.core.common.entities.AppData
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface KillSwitchService {
    @POST("status")
    fun getStatus(@Body appData: AppData): Single<KillSwitchStatus>
}

/**
 * The backend's answer. The message is only sent while the switch is engaged.
 */
data class KillSwitchStatus(
    val engaged: Boolean,
    val message: String?
)
