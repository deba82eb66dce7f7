/*
 * Maps a web-doc entry to and from a JSON object with the keys title, media and action. fromJson
 * reads the keys in any order, with the last repeat winning, and builds the entry after the object
 * closes. toJson writes the keys back in that order. Only title is required: it fails at once if
 * given as JSON null and after reading if absent. media and action may be missing or null.
 */
package dk.tallazo.tv2regionerne.shared_entities.data.dto.modules

import dk.tallazo.tv2regionerne.shared_entities.data.dto.misc.ActionEntity
import dk.tallazo.tv2regionerne.shared_entities.data.dto.misc.MediaEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ModuleBodyEntity_WebDocs_WebDocJsonAdapter(moshi: Moshi) : JsonAdapter<ModuleBodyEntity.WebDocs.WebDoc>() {
  /**
   * A key's position here is the number fromJson switches on, so title is 0, media is 1 and action
   * is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "media", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableMediaEntityAdapter: JsonAdapter<MediaEntity?> =
      moshi.adapter(MediaEntity::class.java, emptySet(), "media")

  private val nullableActionEntityAdapter: JsonAdapter<ActionEntity?> =
      moshi.adapter(ActionEntity::class.java, emptySet(), "action")

  override fun toString(): String = "GeneratedJsonAdapter(ModuleBodyEntity.WebDocs.WebDoc)"

  override fun fromJson(reader: JsonReader): ModuleBodyEntity.WebDocs.WebDoc {
    var title: String? = null
    var media: MediaEntity? = null
    var action: ActionEntity? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> media = nullableMediaEntityAdapter.fromJson(reader)
        2 -> action = nullableActionEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input key order does not matter: {"action":null,"title":"Doc"} yields title "Doc" with media
    // and action both null.
    return ModuleBodyEntity.WebDocs.WebDoc(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        media = media,
        action = action
    )
  }

  override fun toJson(writer: JsonWriter, value_: ModuleBodyEntity.WebDocs.WebDoc?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("media")
    nullableMediaEntityAdapter.toJson(writer, value_.media)
    writer.name("action")
    nullableActionEntityAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
