/*
 * Converts the table body object between JSON and TableEntity, which holds an optional title and a
 * required list of rows. Rows go through a List<TableRowEntity> adapter that hands each element to
 * the row adapter, and from there to the cell adapter. fromJson gathers fields in any key order
 * and checks the required rows only after the object closes.
 */
package dk.tallazo.tv2regionerne.feature_article.data.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ArticleContentDto_TableContentDto_TableEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleContentDto.TableContentDto.TableEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "rows")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The parameterized type is needed because the plain List class carries no element type, and
   * without it Moshi could not choose the row adapter.
   */
  private val rowsAdapter: JsonAdapter<List<ArticleContentDto.TableContentDto.TableRowEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ArticleContentDto.TableContentDto.TableRowEntity::class.java), emptySet(), "rows")

  public override fun fromJson(reader: JsonReader): ArticleContentDto.TableContentDto.TableEntity {
    var title: String? = null
    var rows: List<ArticleContentDto.TableContentDto.TableRowEntity>? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // title may be absent or null; in both cases it stays null.
          title = titleAdapter.fromJson(reader)
        }
        1 -> {
          // A rows value that is present but null is rejected here, while an absent rows key is
          // rejected after endObject. An empty array [] is accepted and gives an empty list.
          rows = rowsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rows", "rows", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleContentDto.TableContentDto.TableEntity(
        title = title,
        rows = rows ?: throw Util.missingProperty("rows", "rows", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ArticleContentDto.TableContentDto.TableEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("rows")
    rowsAdapter.toJson(writer, value_.rows)
    writer.endObject()
  }

  public override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("ArticleContentDto.TableContentDto.TableEntity")
      append(')') }
}
