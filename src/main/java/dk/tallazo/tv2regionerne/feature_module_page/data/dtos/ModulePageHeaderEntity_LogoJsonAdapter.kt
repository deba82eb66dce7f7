/*
 * Reads and writes the logo header variant as a JSON object with optional showSettings and
 * showSearch flags. Both flags go through one shared boxed Boolean adapter. Unknown keys are
 * skipped, and since neither flag is required, an empty object {} yields Logo(showSettings = null,
 * showSearch = null).
 */
package dk.tallazo.tv2regionerne.feature_module_page.data.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ModulePageHeaderEntity_LogoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ModulePageHeaderEntity.Logo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("showSettings", "showSearch")

    /**
     * A single adapter serves both fields because they have the same boxed Boolean type.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "showSettings"
    )

    override fun fromJson(reader: JsonReader): ModulePageHeaderEntity.Logo {
        var showSettings: Boolean? = null
        var showSearch: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Neither branch checks for null, so a JSON null simply leaves the field null, and a
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> showSettings = booleanAdapter.fromJson(reader)
                1 -> showSearch = booleanAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name must be consumed with skipName before skipValue can drop
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ModulePageHeaderEntity.Logo(
            showSettings = showSettings,
            showSearch = showSearch
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ModulePageHeaderEntity.Logo?
    ) {
        // Null is rejected here, so writing a nullable Logo needs this adapter wrapped with
        // nullSafe.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("showSettings")
        booleanAdapter.toJson(writer, value.showSettings)
        writer.name("showSearch")
        booleanAdapter.toJson(writer, value.showSearch)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ModulePageHeaderEntity.Logo)"
    }
}
