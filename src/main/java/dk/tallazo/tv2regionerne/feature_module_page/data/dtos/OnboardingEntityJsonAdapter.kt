/*
 * Reads and writes OnboardingEntity as a JSON object with a single required type string. Unknown
 * keys are skipped. A null type fails as soon as it is read, while an absent one fails only after
 * the object closes.
 */
package dk.tallazo.tv2regionerne.feature_module_page.data.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnboardingEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    override fun fromJson(reader: JsonReader): OnboardingEntity {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"type": null} throws unexpectedNull here; {} passes the loop and throws
                // missingProperty when OnboardingEntity is built; with duplicate keys, the last
                // value wins.
                0 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                -1 -> {
                    // The unmatched name has to be consumed before its value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OnboardingEntity(
            type = type ?: throw Util.missingProperty(
                "type",
                "type",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OnboardingEntity?
    ) {
        // Null is rejected, so a nullable onboarding value has to be written through nullSafe.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OnboardingEntity)"
    }
}
