/*
 * Maps a horizontal-grid item to and from a JSON object with the keys media, title and action,
 * handing each value to an adapter obtained from Moshi once at construction. fromJson reads the
 * keys in any order, keeps the last value seen for a repeated key, and builds the item after the
 * object closes. toJson writes the same three keys in a fixed order. All three properties are
 * nullable, so a missing key or a JSON null leaves that property null and nothing is rejected.
 */
package dk.tallazo.tv2regionerne.shared_entities.data.dto.modules

import dk.tallazo.tv2regionerne.shared_entities.data.dto.misc.ActionEntity
import dk.tallazo.tv2regionerne.shared_entities.data.dto.misc.MediaEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ModuleBodyEntity_HorizontalMediaGrid_HorizontalMediaGridItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ModuleBodyEntity.HorizontalMediaGrid.HorizontalMediaGridItem>() {
  /**
   * A name's position in this list is the number fromJson switches on, so reordering the list
   * means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("media", "title", "action")

  private val nullableMediaEntityAdapter: JsonAdapter<MediaEntity?> =
      moshi.adapter(MediaEntity::class.java, emptySet(), "media")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableActionEntityAdapter: JsonAdapter<ActionEntity?> =
      moshi.adapter(ActionEntity::class.java, emptySet(), "action")

  override fun toString(): String =
      "GeneratedJsonAdapter(ModuleBodyEntity.HorizontalMediaGrid.HorizontalMediaGridItem)"

  override fun fromJson(reader: JsonReader):
      ModuleBodyEntity.HorizontalMediaGrid.HorizontalMediaGridItem {
    var media: MediaEntity? = null
    var title: String? = null
    var action: ActionEntity? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 without consuming an unrecognised name, so that branch must skip the
      // name and then its whole value. For {"x":[1,2],"title":"A"}, the array under x is passed
      // over intact and title still takes branch 1.
      when (reader.selectName(options)) {
        0 -> media = nullableMediaEntityAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> action = nullableActionEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ModuleBodyEntity.HorizontalMediaGrid.HorizontalMediaGridItem(
        media = media,
        title = title,
        action = action
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ModuleBodyEntity.HorizontalMediaGrid.HorizontalMediaGridItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("media")
    nullableMediaEntityAdapter.toJson(writer, value_.media)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("action")
    nullableActionEntityAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
