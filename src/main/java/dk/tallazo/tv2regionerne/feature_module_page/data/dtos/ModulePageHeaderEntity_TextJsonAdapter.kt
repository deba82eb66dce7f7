/*
 * Reads and writes the text header variant, whose JSON object needs a non-null title and may carry
 * showSettings, showSearch and style. fromJson gathers fields in any key order and skips unknown
 * keys. It only builds the Text once the object closes, so a null or missing title fails the whole
 * read. toJson writes the four keys back in a fixed order.
 */
package dk.tallazo.tv2regionerne.feature_module_page.data.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ModulePageHeaderEntity_TextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ModulePageHeaderEntity.Text>() {

    /**
     * Each name's position is the index matched in fromJson's when, from title at 0 to style at 3,
     * so the list and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "showSettings",
        "showSearch",
        "style"
    )

    /**
     * This adapter and nullableStringAdapter request the same String type; they differ only in
     * their declared Kotlin nullability, and title's null is checked explicitly in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "showSettings"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "style"
    )

    override fun fromJson(reader: JsonReader): ModulePageHeaderEntity.Text {
        var title: String? = null
        var showSettings: Boolean? = null
        var showSearch: Boolean? = null
        var style: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"title": null} fails right here with unexpectedNull, while {"showSearch": true}
                // gets through the loop and then fails with missingProperty when the Text is
                // built.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                1 -> showSettings = booleanAdapter.fromJson(reader)
                2 -> showSearch = booleanAdapter.fromJson(reader)
                // style has no null check, so a JSON null or an absent key both leave it null.
                3 -> style = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // skipName is needed because selectName leaves an unmatched name unread, and
                    // skipValue then drops that name's value, including nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ModulePageHeaderEntity.Text(
            title = title ?: throw Util.missingProperty(
                "title",
                "title",
                reader
            ),
            showSettings = showSettings,
            showSearch = showSearch,
            style = style
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ModulePageHeaderEntity.Text?
    ) {
        // A null Text is rejected, so nullable values must go through nullSafe.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("showSettings")
        booleanAdapter.toJson(writer, value.showSettings)
        writer.name("showSearch")
        booleanAdapter.toJson(writer, value.showSearch)
        writer.name("style")
        nullableStringAdapter.toJson(writer, value.style)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ModulePageHeaderEntity.Text)"
    }
}
