/*
 * Converts a single table cell between JSON and ArticleContentDto.TableContentDto.TableCellEntity.
 * Both text and style are optional, so a missing key or a JSON null just leaves that field null.
 * An empty object {} therefore decodes to a cell with both fields null, and no field check can
 * fail.
 */
package dk.tallazo.tv2regionerne.feature_article.data.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ArticleContentDto_TableContentDto_TableCellEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleContentDto.TableContentDto.TableCellEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "style")

  /**
   * One adapter serves both fields because each is a nullable string.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun fromJson(reader: JsonReader): ArticleContentDto.TableContentDto.TableCellEntity {
    var text: String? = null
    var style: String? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
        }
        1 -> {
          style = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No presence check is made, so an object with only unknown keys, or no keys, still succeeds.
    return ArticleContentDto.TableContentDto.TableCellEntity(
        text = text,
        style = style
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ArticleContentDto.TableContentDto.TableCellEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, text then style.
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("style")
    stringAdapter.toJson(writer, value_.style)
    writer.endObject()
  }

  public override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("ArticleContentDto.TableContentDto.TableCellEntity")
      append(')') }
}
