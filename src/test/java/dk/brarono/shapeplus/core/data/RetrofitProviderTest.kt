/*
 * Checks, through KillSwitchComponent, that a service from RetrofitProvider posts to its service's
 * base URL and passes the API-key check of TestBackend's server.
 */
package dk.brarono.shapeplus.core.data

import dk.brarono.shapeplus.TestBackend
import dk.brarono.shapeplus.core.ShapePlus
import dk.brarono.shapeplus.core.common.entities.AppData
import dk.brarono.shapeplus.killswitch.common.entities.KillSwitchState
import dk.brarono.shapeplus.killswitch.components.KillSwitchComponent
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test

class RetrofitProviderTest {

    @Test
    fun serviceCallsItsBaseUrlWithTheApiKey() {
        ShapePlus.initialize("demo", "key", true)
        // The stub refuses any request without this configuration's key.
        TestBackend.server.engage("dk.example.app", "Down")
        val appData = AppData(packageName = "dk.example.app", versionName = "1.0")

        assertEquals(KillSwitchState.Engaged("Down"), KillSwitchComponent().getStatus(appData).blockingGet())
        // askedUrls keeps every URL asked for in this process, so single() fails if any other
        // request came before this one.
        assertEquals("https://demo-killswitch.backend.example/status".toHttpUrl(), TestBackend.askedUrls.single())
    }
}
