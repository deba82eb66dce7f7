/*
 * Reads each kind of article content block from JSON with the shared dtoMoshi, writes the table
 * back, and checks the error messages when a required field is missing or null.
 */
package dk.tallazo.tv2regionerne.feature_article.data.dtos

import com.squareup.moshi.JsonDataException
import dk.tallazo.tv2regionerne.feature_article.data.dtos.ArticleContentDto.TableContentDto
import dk.tallazo.tv2regionerne.feature_module_page.data.dtos.dtoMoshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ArticleContentDtoJsonTest {

    /**
     * Reads into the concrete subclass named by T, not into ArticleContentDto. The !! turns a JSON
     * null into a failure.
     */
    private inline fun <reified T> read(json: String): T = dtoMoshi.adapter(T::class.java).fromJson(json)!!

    @Test
    fun readsAndWritesATable() {
        // An empty cell object reads as a cell with both fields null, and an empty cells array as
        // a row with no cells.
        val json = """{"id":"t1","table":{"title":"Results","rows":[{"cells":[{"text":"A","style":"bold"},{}]},{"cells":[]}]}}"""
        val table = read<TableContentDto>(json)

        assertEquals(
            TableContentDto(
                "t1",
                TableContentDto.TableEntity(
                    "Results",
                    listOf(
                        TableContentDto.TableRowEntity(listOf(TableContentDto.TableCellEntity("A", "bold"), TableContentDto.TableCellEntity(null, null))),
                        TableContentDto.TableRowEntity(emptyList())
                    )
                )
            ),
            table
        )
        // Writing gives back the input only because null fields are left out: the empty cell is
        // written as {} again.
        assertEquals(json, dtoMoshi.adapter(TableContentDto::class.java).toJson(table))
    }

    @Test
    fun readsTheOtherBlocks() {
        assertEquals(
            ArticleContentDto.TextBoxDto("b1", "Fakta", "<p>Tekst</p>"),
            read<ArticleContentDto.TextBoxDto>("""{"id":"b1","title":"Fakta","html":"<p>Tekst</p>"}""")
        )
        // The action object is empty, yet it reads as an ActionEntity rather than null.
        val theme = read<ArticleContentDto.ThemeDto>("""{"id":"th1","title":"Valg","imageUrl":null,"action":{}}""")
        assertEquals(listOf("th1", null, "Valg"), listOf(theme.id, theme.imageUrl, theme.title))
        assertNotNull(theme.action)
        // The extra key has no field and is skipped.
        assertEquals(
            ArticleContentDto.WebViewHtmlDto("w1", "<div/>", 200, false),
            read<ArticleContentDto.WebViewHtmlDto>("""{"id":"w1","html":"<div/>","height":200,"fullWidth":false,"extra":1}""")
        )
        assertEquals(
            ArticleContentDto.WebViewUrlDto("w2", "https://example.com", 300, true),
            read<ArticleContentDto.WebViewUrlDto>("""{"id":"w2","url":"https://example.com","height":300,"fullWidth":true}""")
        )
    }

    @Test
    fun requiredFieldsFailWhenMissingOrNull() {
        assertEquals(
            "Required value 'fullWidth' missing at $",
            assertThrows(JsonDataException::class.java) {
                // A missing non-null field fails with the field's name and the path of the object
                // it was missing from.
                read<ArticleContentDto.WebViewHtmlDto>("""{"id":"w1","html":"<div/>","height":200}""")
            }.message
        )
        // A null for a non-null list fails with the path down to that value, $.table.rows.
        assertEquals(
            "Non-null value 'rows' was null at $.table.rows",
            assertThrows(JsonDataException::class.java) { read<TableContentDto>("""{"id":"t1","table":{"rows":null}}""") }.message
        )
    }
}
