/*
 * Reads one item of each module body kind from JSON through dtoMoshi, writes a ticker item back,
 * and checks the messages when a required field is missing or null.
 */
package dk.tallazo.tv2regionerne.shared_entities.data.dto.modules

import com.squareup.moshi.JsonDataException
import dk.tallazo.tv2regionerne.feature_module_page.data.dtos.dtoMoshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ModuleBodyEntityJsonTest {

    /**
     * Reads into the item class named by T. The !! fails the test if the JSON is the literal null.
     */
    private inline fun <reified T> read(json: String): T = dtoMoshi.adapter(T::class.java).fromJson(json)!!

    @Test
    fun readsEachItem() {
        // The colors and the action are empty objects, which read as instances, while the left-out
        // imageUrl reads as null.
        val section = read<ModuleBodyEntity.Sections.SectionItem>(
            """{"title":"Nyheder","backgroundColor":{},"textColor":{},"action":{}}"""
        )
        assertEquals("Nyheder", section.title)
        assertNull(section.imageUrl)
        assertNotNull(section.action)

        // A missing nullable action reads as null, so the item equals one built with null.
        assertEquals(
            ModuleBodyEntity.ThemeList.ThemeListItem("https://example.com/a.jpg", "Valg", null),
            read<ModuleBodyEntity.ThemeList.ThemeListItem>("""{"imageUrl":"https://example.com/a.jpg","title":"Valg"}""")
        )
        assertEquals(
            ModuleBodyEntity.Ticker.TickerItem("Breaking", "2026-12-16T10:00:00Z", null),
            read<ModuleBodyEntity.Ticker.TickerItem>("""{"title":"Breaking","timestamp":"2026-12-16T10:00:00Z"}""")
        )
        assertEquals(
            ModuleBodyEntity.HorizontalMediaGrid.HorizontalMediaGridItem(null, null, null),
            read<ModuleBodyEntity.HorizontalMediaGrid.HorizontalMediaGridItem>("{}")
        )
        // An explicit null for showOverlay reads as null, the same as a missing key.
        val vertical = read<ModuleBodyEntity.VerticalMediaGrid.VerticalMediaGridItem>(
            """{"media":{},"title":"Video","showOverlay":null}"""
        )
        assertEquals(listOf("Video", null), listOf(vertical.title, vertical.showOverlay))
        assertNotNull(vertical.media)
        assertEquals(
            ModuleBodyEntity.WebDocs.WebDoc("Dokumentar", null, null),
            read<ModuleBodyEntity.WebDocs.WebDoc>("""{"title":"Dokumentar"}""")
        )
    }

    @Test
    fun writesAnItem() {
        val item = ModuleBodyEntity.Ticker.TickerItem("Breaking", "2026-12-16T10:00:00Z", null)
        // The null action is left out of the output rather than written as null.
        assertEquals(
            """{"title":"Breaking","timestamp":"2026-12-16T10:00:00Z"}""",
            dtoMoshi.adapter(ModuleBodyEntity.Ticker.TickerItem::class.java).toJson(item)
        )
    }

    @Test
    fun requiredFieldsFailWhenMissingOrNull() {
        assertEquals(
            "Required value 'timestamp' missing at $",
            assertThrows(JsonDataException::class.java) { read<ModuleBodyEntity.Ticker.TickerItem>("""{"title":"Breaking"}""") }.message
        )
        // An explicit null for a non-null object field fails with that field's path, even though
        // an empty object is accepted.
        assertEquals(
            "Non-null value 'backgroundColor' was null at $.backgroundColor",
            assertThrows(JsonDataException::class.java) {
                read<ModuleBodyEntity.Sections.SectionItem>("""{"title":"Nyheder","backgroundColor":null,"textColor":{}}""")
            }.message
        )
    }
}
