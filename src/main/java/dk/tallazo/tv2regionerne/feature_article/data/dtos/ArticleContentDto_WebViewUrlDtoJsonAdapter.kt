/*
 * Converts an embedded URL block between JSON and ArticleContentDto.WebViewUrlDto; it has the same
 * shape as the HTML embed, with url in place of html. All four fields (id, url, height and
 * fullWidth) are required. Values are held in nullable locals while reading and checked after
 * endObject, so keys may come in any order and extra keys are skipped.
 */
package dk.tallazo.tv2regionerne.feature_article.data.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ArticleContentDto_WebViewUrlDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleContentDto.WebViewUrlDto>() {
  /**
   * Indices run id 0, url 1, height 2 and fullWidth 3, and the when branches below rely on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "height",
      "fullWidth")

  /**
   * Used for both id and url, which share the non-null String type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "height")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "fullWidth")

  public override fun fromJson(reader: JsonReader): ArticleContentDto.WebViewUrlDto {
    var id: String? = null
    var url: String? = null
    var height: Int? = null
    var fullWidth: Boolean? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // The url string is taken as it is; nothing here checks its format.
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        2 -> {
          height = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
        }
        3 -> {
          // A JSON null for fullWidth is reported under its own name, separately from the case
          // where the key is absent.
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
    // The checks run id, url, height, fullWidth, so an object missing several of them reports the
    // first missing one in that order.
    return ArticleContentDto.WebViewUrlDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        fullWidth = fullWidth ?: throw Util.missingProperty("fullWidth", "fullWidth", reader)
    )
  }

  /**
   * A null DTO is refused with a NullPointerException; callers that may pass null need the
   * nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: ArticleContentDto.WebViewUrlDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("height")
    integerAdapter.toJson(writer, value_.height)
    writer.name("fullWidth")
    booleanAdapter.toJson(writer, value_.fullWidth)
    writer.endObject()
  }

  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("ArticleContentDto.WebViewUrlDto")
      append(')') }
}
