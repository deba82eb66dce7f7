/*
 * Converts a table content block between its JSON object form and
 * ArticleContentDto.TableContentDto. fromJson reads the keys in any order into nullable locals,
 * skips keys it does not know, and only after the closing brace checks that both id and table were
 * seen. The nested table object is passed to the TableEntity adapter from the shared Moshi
 * instance, so decoding continues down through rows and cells. toJson writes the two keys back in
 * a fixed order.
 */
package dk.tallazo.tv2regionerne.feature_article.data.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ArticleContentDto_TableContentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleContentDto.TableContentDto>() {
  /**
   * selectName returns 0 for "id", 1 for "table" and -1 for any other key, which matches the
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "table")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val tableAdapter: JsonAdapter<ArticleContentDto.TableContentDto.TableEntity> =
      moshi.adapter(ArticleContentDto.TableContentDto.TableEntity::class.java, emptySet(), "table")

  public override fun fromJson(reader: JsonReader): ArticleContentDto.TableContentDto {
    var id: String? = null
    var table: ArticleContentDto.TableContentDto.TableEntity? = null
    reader.beginObject()

    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          table = tableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("table", "table",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked here rather than inside the loop so that keys may arrive in any order.
    // For example, {"id":"a"} fails at this point because table is missing.
    return ArticleContentDto.TableContentDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        table = table ?: throw Util.missingProperty("table", "table", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ArticleContentDto.TableContentDto?): Unit
      {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("table")
    tableAdapter.toJson(writer, value_.table)
    writer.endObject()
  }

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ArticleContentDto.TableContentDto").append(')') }
}
