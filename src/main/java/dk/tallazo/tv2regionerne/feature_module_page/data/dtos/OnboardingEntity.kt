/*
 * Carries the onboarding type, read from a JSON object whose type key is required.
 */
package dk.tallazo.tv2regionerne.feature_module_page.data.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingEntity(
    val type: String
)
