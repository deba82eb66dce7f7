/*
 * Maps a section item to and from a JSON object with the keys title, imageUrl, backgroundColor,
 * textColor and action. fromJson accepts the keys in any order, lets a repeated key overwrite the
 * earlier value, and builds the item once the object closes. toJson writes all five keys in a
 * fixed order. title, backgroundColor and textColor are required: an explicit JSON null for one of
 * them fails as soon as it is read, while an absent one fails only after the whole object has been
 * consumed. imageUrl and action may be missing or null.
 */
package dk.tallazo.tv2regionerne.shared_entities.data.dto.modules

import dk.tallazo.tv2regionerne.shared_entities.data.dto.misc.ActionEntity
import dk.tallazo.tv2regionerne.shared_entities.data.dto.misc.ColorEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ModuleBodyEntity_Sections_SectionItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ModuleBodyEntity.Sections.SectionItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "imageUrl",
      "backgroundColor", "textColor", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  /**
   * One adapter instance serves both colour keys. The name passed to moshi.adapter is only used in
   * error messages, so textColor can reuse this adapter unchanged.
   */
  private val colorEntityAdapter: JsonAdapter<ColorEntity> = moshi.adapter(ColorEntity::class.java,
      emptySet(), "backgroundColor")

  private val nullableActionEntityAdapter: JsonAdapter<ActionEntity?> =
      moshi.adapter(ActionEntity::class.java, emptySet(), "action")

  override fun toString(): String = "GeneratedJsonAdapter(ModuleBodyEntity.Sections.SectionItem)"

  override fun fromJson(reader: JsonReader): ModuleBodyEntity.Sections.SectionItem {
    var title: String? = null
    var imageUrl: String? = null
    var backgroundColor: ColorEntity? = null
    var textColor: ColorEntity? = null
    var action: ActionEntity? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The non-null adapter still hands back null for a JSON null, so the elvis turns that into
        // an error naming both the property and the JSON key, which here are the same string.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> imageUrl = nullableStringAdapter.fromJson(reader)
        2 -> backgroundColor = colorEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
        3 -> textColor = colorEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("textColor", "textColor", reader)
        4 -> action = nullableActionEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required value still null here was never present in the input. For example,
    // {"title":"A","backgroundColor":{}} fails on textColor. The checks run in argument order, so
    // when several are missing, title is reported first.
    return ModuleBodyEntity.Sections.SectionItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        imageUrl = imageUrl,
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
            "backgroundColor", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
        action = action
    )
  }

  override fun toJson(writer: JsonWriter, value_: ModuleBodyEntity.Sections.SectionItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("backgroundColor")
    colorEntityAdapter.toJson(writer, value_.backgroundColor)
    writer.name("textColor")
    colorEntityAdapter.toJson(writer, value_.textColor)
    writer.name("action")
    nullableActionEntityAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
