/*
 * Checks ShapePlus's initialize overloads, the app data it records, and the base URL it builds for
 * a service. Each test initializes again, and a later call replaces the earlier configuration.
 */
package dk.brarono.shapeplus.core

import dk.brarono.shapeplus.core.common.entities.AppData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShapePlusTest {

    @Test
    fun contextFormReadsPackageAndVersionName() {
        val configuration = ShapePlus.Configuration("demo", "key", loggingEnabled = true)
        ShapePlus.initialize(RuntimeEnvironment.getApplication(), configuration)

        assertEquals(configuration, ShapePlus.get().configuration)
        // The package and version name come from the application context, with "android" as the
        // first value.
        assertEquals(AppData("android", "dk.tallazo.tv2regionerne", "1.0"), ShapePlus.get().appData)
    }

    @Test
    fun lastInitializeWins() {
        ShapePlus.initialize(ShapePlus.Configuration("first", "key"))
        ShapePlus.initialize("demo", "other", loggingEnabled = true, sslPinningEnabled = true)
        assertEquals(ShapePlus.Configuration("demo", "other", true, true), ShapePlus.get().configuration)

        ShapePlus.initialize("demo", "key", true)
        // The three-argument form leaves the fourth flag false, so omitted flags default to false.
        assertEquals(ShapePlus.Configuration("demo", "key", true, false), ShapePlus.get().configuration)
    }

    @Test
    fun provideAppDataKeepsTheProvidedNames() {
        ShapePlus.provideAppData({ "dk.example.app" }, { "2.1" })
        assertEquals(AppData(packageName = "dk.example.app", versionName = "2.1"), ShapePlus.get().appData)
    }

    @Test
    fun baseUrlNamesDeploymentAndService() {
        // The URL joins the deployment name to the service name with a hyphen.
        assertEquals(
            "https://demo-killswitch.backend.example",
            ShapePlus.Configuration("demo", "key").getBaseUrlForService("killswitch")
        )
    }
}
