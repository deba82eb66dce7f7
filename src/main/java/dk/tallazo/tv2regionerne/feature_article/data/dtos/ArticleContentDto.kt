/*
 * Describes the blocks that an article's content is read from as JSON, one data class per kind of
 * block, each with a Moshi-generated adapter. Nullable fields may be missing or null, while a
 * missing or null non-null field fails the read.
 */
package dk.tallazo.tv2regionerne.feature_article.data.dtos

import com.squareup.moshi.JsonClass
import dk.tallazo.tv2regionerne.shared_entities.data.dto.misc.ActionEntity

sealed class ArticleContentDto {

    @JsonClass(generateAdapter = true)
    data class TableContentDto(
        val id: String,
        val table: TableEntity
    ) : ArticleContentDto() {

        /**
         * A table is a title and rows of cells. A cell may lack both text and style, and a row may
         * have no cells.
         */
        @JsonClass(generateAdapter = true)
        data class TableEntity(
            val title: String?,
            val rows: List<TableRowEntity>
        )

        @JsonClass(generateAdapter = true)
        data class TableRowEntity(
            val cells: List<TableCellEntity>
        )

        @JsonClass(generateAdapter = true)
        data class TableCellEntity(
            val text: String?,
            val style: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class TextBoxDto(
        val id: String,
        val title: String,
        val html: String
    ) : ArticleContentDto()

    @JsonClass(generateAdapter = true)
    data class ThemeDto(
        val id: String,
        val imageUrl: String?,
        val title: String,
        val action: ActionEntity?
    ) : ArticleContentDto()

    /**
     * Keys that the class lacks are skipped when reading, as the test with an extra key shows.
     */
    @JsonClass(generateAdapter = true)
    data class WebViewHtmlDto(
        val id: String,
        val html: String,
        val height: Int,
        val fullWidth: Boolean
    ) : ArticleContentDto()

    @JsonClass(generateAdapter = true)
    data class WebViewUrlDto(
        val id: String,
        val url: String,
        val height: Int,
        val fullWidth: Boolean
    ) : ArticleContentDto()
}
