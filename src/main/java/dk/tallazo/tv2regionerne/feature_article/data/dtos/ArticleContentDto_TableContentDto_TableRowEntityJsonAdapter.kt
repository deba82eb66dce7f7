/*
 * Converts one table row between JSON and TableRowEntity; the row object has a single required
 * cells array. Each cell is decoded by the TableCellEntity adapter through a List adapter. Because
 * cells accept empty objects, a row such as {"cells":[{}]} gives one cell whose text and style are
 * both null.
 */
package dk.tallazo.tv2regionerne.feature_article.data.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ArticleContentDto_TableContentDto_TableRowEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleContentDto.TableContentDto.TableRowEntity>() {
  /**
   * With only one name, selectName returns 0 for "cells" and -1 for every other key, so two
   * branches cover all cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cells")

  private val cellsAdapter: JsonAdapter<List<ArticleContentDto.TableContentDto.TableCellEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ArticleContentDto.TableContentDto.TableCellEntity::class.java), emptySet(), "cells")

  public override fun fromJson(reader: JsonReader): ArticleContentDto.TableContentDto.TableRowEntity {
    var cells: List<ArticleContentDto.TableContentDto.TableCellEntity>? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cells = cellsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cells", "cells", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"cells":[]} gives a row with no cells, while {} fails here as a missing property.
    return ArticleContentDto.TableContentDto.TableRowEntity(
        cells = cells ?: throw Util.missingProperty("cells", "cells", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ArticleContentDto.TableContentDto.TableRowEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cells")
    // The list is written through the same element adapter, so each cell is written with both its
    // keys.
    cellsAdapter.toJson(writer, value_.cells)
    writer.endObject()
  }

  public override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("ArticleContentDto.TableContentDto.TableRowEntity")
      append(')') }
}
