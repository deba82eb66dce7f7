/*
 * Converts a text box block, with required id, title and html strings, between JSON and
 * ArticleContentDto.TextBoxDto. All three fields share one non-null String adapter. Nullness is
 * enforced in two places: a null value is rejected inside the loop, and an absent key is rejected
 * after the object closes. toJson writes id, title and html in that order.
 */
package dk.tallazo.tv2regionerne.feature_article.data.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ArticleContentDto_TextBoxDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleContentDto.TextBoxDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "html")

  /**
   * It is requested under the label "id" but is also used for title and html, since all three have
   * the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): ArticleContentDto.TextBoxDto {
    var id: String? = null
    var title: String? = null
    var html: String? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        // Index 2 comes from the position of "html" in options. Adding a key to options needs a
        // new branch with the matching index.
        2 -> {
          html = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "html", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"id":"x","title":"t"} the loop ends with html still null, so the html check throws and
    // no DTO is built.
    return ArticleContentDto.TextBoxDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        html = html ?: throw Util.missingProperty("html", "html", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ArticleContentDto.TextBoxDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("html")
    stringAdapter.toJson(writer, value_.html)
    writer.endObject()
  }

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ArticleContentDto.TextBoxDto")
      append(')') }
}
