/*
 * Maps a theme-list item to and from a JSON object with the keys imageUrl, title and action.
 * fromJson reads the keys in any order, keeps the last value for a repeated key, and builds the
 * item after the object closes. toJson writes the three keys back in that same order. Only title
 * is required: a JSON null for it fails immediately, and its absence fails once the object has
 * been read.
 */
package dk.tallazo.tv2regionerne.shared_entities.data.dto.modules

import dk.tallazo.tv2regionerne.shared_entities.data.dto.misc.ActionEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ModuleBodyEntity_ThemeList_ThemeListItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ModuleBodyEntity.ThemeList.ThemeListItem>() {
  /**
   * Positions here are the indices fromJson switches on, so title is 1, and any reordering needs
   * matching branch changes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "title", "action")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableActionEntityAdapter: JsonAdapter<ActionEntity?> =
      moshi.adapter(ActionEntity::class.java, emptySet(), "action")

  override fun toString(): String = "GeneratedJsonAdapter(ModuleBodyEntity.ThemeList.ThemeListItem)"

  override fun fromJson(reader: JsonReader): ModuleBodyEntity.ThemeList.ThemeListItem {
    var imageUrl: String? = null
    var title: String? = null
    var action: ActionEntity? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageUrl = nullableStringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> action = nullableActionEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"imageUrl":null,"action":null}, this throws because title never appeared, although both
    // nullable properties would have been accepted as null.
    return ModuleBodyEntity.ThemeList.ThemeListItem(
        imageUrl = imageUrl,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        action = action
    )
  }

  override fun toJson(writer: JsonWriter, value_: ModuleBodyEntity.ThemeList.ThemeListItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("action")
    nullableActionEntityAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
