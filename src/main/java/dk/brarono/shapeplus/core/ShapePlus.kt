/*
 * Holds one process-wide ShapePlus instance, created lazily, whose configuration and app data are
 * set through the companion's initialize and provideAppData functions. Every initialize overload
 * ends by replacing the instance's configuration. The Context overload also fills app data from
 * the package manager. Until an initialize call runs, configuration stays null. Until
 * provideAppData runs, appData keeps its defaults.
 */
package dk.brarono.shapeplus.core

import android.content.Context
import dk.brarono.shapeplus.core.common.entities.AppData

class ShapePlus {

    data class Configuration @JvmOverloads constructor(
        val deploymentName: String,
        val apiKey: String,
        val loggingEnabled: Boolean = false,
        val sslPinningEnabled: Boolean = false
    ) {
        fun getBaseUrlForService(serviceName: String): String {
            return "https://${deploymentName}-$serviceName.${baseDomain}"
        }

        companion object {
            const val baseDomain = "backend.example"
        }
    }

    companion object Manager {
        private val instance: ShapePlus by lazy { ShapePlus() }

        @JvmStatic
        fun get(): ShapePlus = instance

        /**
         * Use this to initialize ShapePlus
         */
        @JvmStatic
        fun initialize(context: Context, configuration: Configuration) {
            initialize(configuration)
            // This runs after the configuration is stored. Both lambdas are invoked right away
            // inside provideAppData, so the getPackageInfo lookup happens during this call.
            provideAppData({ context.packageName }, { context.packageManager.getPackageInfo(context.packageName, 0).versionName })
        }

        /**
         * Use this to initialize ShapePlus
         */
        @JvmStatic
        fun initialize(configuration: Configuration) {
            instance.configuration = configuration
        }

        /**
         * Use this to initialize ShapePlus
         */
        @JvmStatic
        @JvmOverloads
        fun initialize(deploymentName: String, apiKey: String, loggingEnabled: Boolean = false) {
            initialize(Configuration(deploymentName, apiKey, loggingEnabled))
        }

        /**
         * Use this to initialize ShapePlus
         */
        @JvmStatic
        fun initialize(deploymentName: String, apiKey: String, loggingEnabled: Boolean = false, sslPinningEnabled: Boolean = false) {
            initialize(Configuration(deploymentName, apiKey, loggingEnabled, sslPinningEnabled))
        }

        /**
         * Provide app data using lambdas - if ShapePlus is not initialized with the Context parameter.
         */
        @JvmStatic
        fun provideAppData(packageNameProvider: () -> String, versionNameProvider: () -> String) {
            // Each provider is called once here and its result is stored. A later call replaces
            // the whole AppData.
            instance.appData = AppData(packageName = packageNameProvider(), versionName = versionNameProvider())
        }
    }

    var configuration: Configuration? = null
        private set

    var appData: AppData = AppData()
        private set
}
