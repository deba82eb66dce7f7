/*
 * Converts a theme block between JSON and ArticleContentDto.ThemeDto, which holds required id and
 * title strings, an optional image URL and an optional ActionEntity. Required and optional strings
 * use separate adapter fields that match their declared nullness. The action object is handed to
 * whatever adapter Moshi supplies for ActionEntity. fromJson accepts keys in any order and builds
 * the DTO only once both id and title are known.
 */
package dk.tallazo.tv2regionerne.feature_article.data.dtos

import dk.tallazo.tv2regionerne.shared_entities.data.dto.misc.ActionEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ArticleContentDto_ThemeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleContentDto.ThemeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "title",
      "action")

  /**
   * Serves both id and title, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This differs from stringAdapter only in its nullable declared type, so a JSON null for
   * imageUrl is allowed.
   */
  private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val actionAdapter: JsonAdapter<ActionEntity?> = moshi.adapter(ActionEntity::class.java,
      emptySet(), "action")

  public override fun fromJson(reader: JsonReader): ArticleContentDto.ThemeDto {
    var id: String? = null
    var imageUrl: String? = null
    var title: String? = null
    var action: ActionEntity? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          imageUrl = imageUrlAdapter.fromJson(reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        3 -> {
          // A missing or null action leaves the field null and raises no error.
          action = actionAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"id":"1","title":"T"} the result has imageUrl and action set to null. If title were
    // missing instead, construction would throw.
    return ArticleContentDto.ThemeDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageUrl = imageUrl,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        action = action
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ArticleContentDto.ThemeDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as in the options list.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("imageUrl")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ArticleContentDto.ThemeDto")
      append(')') }
}
