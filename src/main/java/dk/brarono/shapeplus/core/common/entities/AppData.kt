/*
 * Identifies the host app. The platform defaults to "android", and both names stay empty until
 * they are provided.
 */
package dk.brarono.shapeplus.core.common.entities

data class AppData(
    val platform: String = "android",
    val packageName: String = "",
    val versionName: String = ""
)
