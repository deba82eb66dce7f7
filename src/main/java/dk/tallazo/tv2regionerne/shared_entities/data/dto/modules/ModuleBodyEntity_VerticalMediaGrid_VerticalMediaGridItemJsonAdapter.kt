/*
 * Maps a vertical-grid item to and from a JSON object with the keys media, title, action and
 * showOverlay. fromJson accepts the keys in any order, overwriting on repeats, and builds the item
 * once the object ends. toJson writes the four keys back in that order. title is the one required
 * value: a JSON null for it fails as it is read, and an absent title fails after the object is
 * consumed. The other three stay null when missing or null.
 */
package dk.tallazo.tv2regionerne.shared_entities.data.dto.modules

import dk.tallazo.tv2regionerne.shared_entities.data.dto.misc.ActionEntity
import dk.tallazo.tv2regionerne.shared_entities.data.dto.misc.MediaEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ModuleBodyEntity_VerticalMediaGrid_VerticalMediaGridItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ModuleBodyEntity.VerticalMediaGrid.VerticalMediaGridItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("media", "title", "action", "showOverlay")

  private val nullableMediaEntityAdapter: JsonAdapter<MediaEntity?> =
      moshi.adapter(MediaEntity::class.java, emptySet(), "media")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableActionEntityAdapter: JsonAdapter<ActionEntity?> =
      moshi.adapter(ActionEntity::class.java, emptySet(), "action")

  /**
   * javaObjectType asks for the boxed java.lang.Boolean adapter, whose null result is kept, so
   * showOverlay has three states: true, false or null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showOverlay")

  override fun toString(): String =
      "GeneratedJsonAdapter(ModuleBodyEntity.VerticalMediaGrid.VerticalMediaGridItem)"

  override fun fromJson(reader: JsonReader):
      ModuleBodyEntity.VerticalMediaGrid.VerticalMediaGridItem {
    var media: MediaEntity? = null
    var title: String? = null
    var action: ActionEntity? = null
    var showOverlay: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> media = nullableMediaEntityAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> action = nullableActionEntityAdapter.fromJson(reader)
        // A non-boolean value such as "yes" makes the delegate throw; it is not coerced to a
        // boolean.
        3 -> showOverlay = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"title":"T","showOverlay":true}, this yields media and action as null and showOverlay
    // as true.
    return ModuleBodyEntity.VerticalMediaGrid.VerticalMediaGridItem(
        media = media,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        action = action,
        showOverlay = showOverlay
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ModuleBodyEntity.VerticalMediaGrid.VerticalMediaGridItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("media")
    nullableMediaEntityAdapter.toJson(writer, value_.media)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("action")
    nullableActionEntityAdapter.toJson(writer, value_.action)
    writer.name("showOverlay")
    nullableBooleanAdapter.toJson(writer, value_.showOverlay)
    writer.endObject()
  }
}
