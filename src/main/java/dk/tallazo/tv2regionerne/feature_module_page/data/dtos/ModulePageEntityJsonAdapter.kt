/*
 * Converts a JSON object with header, banner, sectionList, onboarding and autoUpdateContent keys
 * into ModulePageEntity and back, handing each value to a per-field Moshi adapter built once in
 * the constructor. fromJson reads keys in any order into local nullable variables, skips unknown
 * keys, and builds the entity only after the object closes. It fails if header or sectionList is
 * null or absent, while the other three may be left null. toJson writes all five keys in one fixed
 * order.
 */
package dk.tallazo.tv2regionerne.feature_module_page.data.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import dk.tallazo.tv2regionerne.shared_entities.data.dto.modules.SectionListEntity

class ModulePageEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ModulePageEntity>() {

    /**
     * The position of each name here is the index selectName returns, so "header" is 0 and
     * "autoUpdateContent" is 4; reordering this list without also changing the when branches would
     * send values to the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "header",
        "banner",
        "sectionList",
        "onboarding",
        "autoUpdateContent"
    )

    private val headerAdapter: JsonAdapter<ModulePageHeaderEntity> = moshi.adapter(
        ModulePageHeaderEntity::class.java,
        emptySet(),
        "header"
    )

    private val bannerAdapter: JsonAdapter<ModulePageBannerEntity> = moshi.adapter(
        ModulePageBannerEntity::class.java,
        emptySet(),
        "banner"
    )

    private val sectionListAdapter: JsonAdapter<SectionListEntity> = moshi.adapter(
        SectionListEntity::class.java,
        emptySet(),
        "sectionList"
    )

    private val onboardingAdapter: JsonAdapter<OnboardingEntity> = moshi.adapter(
        OnboardingEntity::class.java,
        emptySet(),
        "onboarding"
    )

    /**
     * The boxed Boolean type lets a JSON null or an absent key stay null instead of turning into
     * false.
     */
    private val autoUpdateContentAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "autoUpdateContent"
    )

    override fun fromJson(reader: JsonReader): ModulePageEntity {
        var header: ModulePageHeaderEntity? = null
        var banner: ModulePageBannerEntity? = null
        var sectionList: SectionListEntity? = null
        var onboarding: OnboardingEntity? = null
        var autoUpdateContent: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Every recognised key overwrites its variable, so if a key appears twice, the later
            // value wins.
            when (reader.selectName(options)) {
                // A header key that is present but null fails here with unexpectedNull, while a
                // header that never appears fails later with missingProperty, so the error tells
                // the two cases apart.
                0 -> header = headerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "header",
                        "header",
                        reader
                    )
                1 -> banner = bannerAdapter.fromJson(reader)
                2 -> sectionList = sectionListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "sectionList",
                        "sectionList",
                        reader
                    )
                3 -> onboarding = onboardingAdapter.fromJson(reader)
                4 -> autoUpdateContent =
                    autoUpdateContentAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so skipName must run
                    // before skipValue; for "extra": {"a": 1}, both the name and the whole nested
                    // object are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"header": {...}, "sectionList": {...}}, the result has banner, onboarding and
        // autoUpdateContent null, and leaving out either required key throws before any entity is
        // built.
        return ModulePageEntity(
            header = header ?: throw Util.missingProperty(
                "header",
                "header",
                reader
            ),
            banner = banner,
            sectionList = sectionList
                ?: throw Util.missingProperty(
                    "sectionList",
                    "sectionList",
                    reader
                ),
            onboarding = onboarding,
            autoUpdateContent = autoUpdateContent
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ModulePageEntity?
    ) {
        // A null entity is rejected rather than written, so callers that need to write null must
        // wrap this adapter with nullSafe.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("header")
        headerAdapter.toJson(writer, value.header)
        writer.name("banner")
        bannerAdapter.toJson(writer, value.banner)
        writer.name("sectionList")
        sectionListAdapter.toJson(writer, value.sectionList)
        writer.name("onboarding")
        onboardingAdapter.toJson(writer, value.onboarding)
        writer.name("autoUpdateContent")
        autoUpdateContentAdapter.toJson(writer, value.autoUpdateContent)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ModulePageEntity)"
    }
}
