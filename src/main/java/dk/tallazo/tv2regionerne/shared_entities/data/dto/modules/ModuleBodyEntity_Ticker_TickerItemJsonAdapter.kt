/*
 * Maps a ticker item to and from a JSON object with the keys title, timestamp and action. Both
 * title and timestamp are read as required strings through the same string adapter, so either one
 * being null or absent fails the parse; only action may be missing or null. fromJson takes the
 * keys in any order, with the last repeat winning, and toJson writes them in a fixed order.
 */
package dk.tallazo.tv2regionerne.shared_entities.data.dto.modules

import dk.tallazo.tv2regionerne.shared_entities.data.dto.misc.ActionEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ModuleBodyEntity_Ticker_TickerItemJsonAdapter(moshi: Moshi) :
  JsonAdapter<ModuleBodyEntity.Ticker.TickerItem>() {

  private val options: JsonReader.Options =
    JsonReader.Options.of("title", "timestamp", "action")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableActionEntityAdapter: JsonAdapter<ActionEntity?> =
    moshi.adapter(ActionEntity::class.java, emptySet(), "action")

  override fun toString(): String = "GeneratedJsonAdapter(ModuleBodyEntity.Ticker.TickerItem)"

  override fun fromJson(reader: JsonReader): ModuleBodyEntity.Ticker.TickerItem {
    var title: String? = null
    var timestamp: String? = null
    var action: ActionEntity? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "title",
          "title",
          reader
        )
        // timestamp stays a raw string: no date parsing or format check happens here, so any
        // string value is accepted.
        1 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "timestamp",
          "timestamp",
          reader
        )
        2 -> action = nullableActionEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run in argument order, so for {"action":null} the error names
    // title even though timestamp is absent too.
    return ModuleBodyEntity.Ticker.TickerItem(
      title = title ?: throw Util.missingProperty("title", "title", reader),
      timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
      action = action
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: ModuleBodyEntity.Ticker.TickerItem?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, and a null action is still passed to
    // its adapter rather than skipped here.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.name("action")
    nullableActionEntityAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
