/*
 * Top level of a module page read from JSON: header and sectionList are required, while banner,
 * onboarding and autoUpdateContent may be missing or null.
 */
package dk.tallazo.tv2regionerne.feature_module_page.data.dtos

import com.squareup.moshi.JsonClass
import dk.tallazo.tv2regionerne.shared_entities.data.dto.modules.SectionListEntity

@JsonClass(generateAdapter = true)
data class ModulePageEntity(
    val header: ModulePageHeaderEntity,
    val banner: ModulePageBannerEntity?,
    val sectionList: SectionListEntity,
    val onboarding: OnboardingEntity?,
    val autoUpdateContent: Boolean?
)
