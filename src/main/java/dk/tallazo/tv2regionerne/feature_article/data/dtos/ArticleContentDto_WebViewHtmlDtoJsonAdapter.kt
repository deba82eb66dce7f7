/*
 * Converts an embedded HTML block between JSON and ArticleContentDto.WebViewHtmlDto, which has
 * four required fields: id and html strings, an integer height and a boolean fullWidth. Each value
 * goes through a Moshi adapter for its type. fromJson stores the values in nullable locals so that
 * an absent key can be told apart from a real value such as height 0 or fullWidth false. All four
 * are checked only when the object closes, in the order id, html, height, fullWidth.
 */
package dk.tallazo.tv2regionerne.feature_article.data.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ArticleContentDto_WebViewHtmlDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleContentDto.WebViewHtmlDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "html", "height",
      "fullWidth")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Int::class.java resolves to the primitive int class. The nullable local in fromJson is what
   * records whether height was seen.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "height")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "fullWidth")

  public override fun fromJson(reader: JsonReader): ArticleContentDto.WebViewHtmlDto {
    var id: String? = null
    var html: String? = null
    var height: Int? = null
    var fullWidth: Boolean? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          html = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "html", reader)
        }
        2 -> {
          // A height of 0 passes this check, since only null is rejected.
          height = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
        }
        3 -> {
          fullWidth = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullWidth",
              "fullWidth", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"id":"a","html":"<p/>","height":200}, fullWidth is still null after the loop, so
    // construction throws a missing-property error for fullWidth.
    return ArticleContentDto.WebViewHtmlDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        html = html ?: throw Util.missingProperty("html", "html", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        fullWidth = fullWidth ?: throw Util.missingProperty("fullWidth", "fullWidth", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ArticleContentDto.WebViewHtmlDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written every time, in the same order as the options list.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("html")
    stringAdapter.toJson(writer, value_.html)
    writer.name("height")
    integerAdapter.toJson(writer, value_.height)
    writer.name("fullWidth")
    booleanAdapter.toJson(writer, value_.fullWidth)
    writer.endObject()
  }

  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("ArticleContentDto.WebViewHtmlDto")
      append(')') }
}
