/*
 * Reads and writes whole module pages through dtoMoshi, checks the messages for missing or null
 * required fields, and maps header entities to the domain header.
 */
package dk.tallazo.tv2regionerne.feature_module_page.data.dtos

import com.squareup.moshi.JsonDataException
import dk.tallazo.tv2regionerne.feature_module_page.domain.entities.ModulePageHeader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ModulePageEntityJsonTest {

    private val adapter = dtoMoshi.adapter(ModulePageEntity::class.java)

    @Test
    fun readsAndWritesATextHeaderPage() {
        val json = """{"header":{"type":"text","title":"Forside","showSettings":true,"style":"big"},"sectionList":{}}"""
        val page = adapter.fromJson(json)!!

        // The missing showSearch reads as null rather than false, and the style string stays as
        // written.
        assertEquals(ModulePageHeaderEntity.Text("Forside", true, null, "big"), page.header)
        assertNull(page.banner)
        assertNull(page.onboarding)
        // Writing leaves out the null fields and puts the type label back first, so the output
        // equals the input.
        assertEquals(json, adapter.toJson(page))
    }

    @Test
    fun readsAndWritesALogoHeaderPageWithOnboarding() {
        val json = """{"header":{"type":"logo","showSearch":true},"banner":{},"sectionList":{},""" +
            """"onboarding":{"type":"notifications"},"autoUpdateContent":false}"""
        val page = adapter.fromJson(json)!!

        // Only showSearch is in the JSON, so showSettings reads as null.
        assertEquals(ModulePageHeaderEntity.Logo(null, true), page.header)
        assertNotNull(page.banner)
        assertEquals(OnboardingEntity("notifications"), page.onboarding)
        assertEquals(false, page.autoUpdateContent)
        assertEquals(json, adapter.toJson(page))
    }

    @Test
    fun requiredFieldsFailWhenMissingOrNull() {
        fun error(json: String) = assertThrows(JsonDataException::class.java) { adapter.fromJson(json) }.message

        assertEquals("Required value 'header' missing at $", error("""{"sectionList":{}}"""))
        assertEquals("Required value 'sectionList' missing at $", error("""{"header":{"type":"logo"}}"""))
        assertEquals(
            "Non-null value 'title' was null at $.header.title",
            error("""{"header":{"type":"text","title":null},"sectionList":{}}""")
        )
        // An onboarding object is optional, but once present it must carry its own type.
        assertEquals("Required value 'type' missing at $.onboarding", error("""{"header":{"type":"logo"},"sectionList":{},"onboarding":{}}"""))
    }

    @Test
    fun headersMapToTheDomainWithoutNulls() {
        assertEquals(
            ModulePageHeader.Text("Forside", false, true, ModulePageHeader.Text.Style.DEFAULT),
            ModulePageHeaderEntity.Text("Forside", null, true, "big").toDomain()
        )
        assertEquals(ModulePageHeader.Logo(true, false), ModulePageHeaderEntity.Logo(true, null).toDomain())
    }
}
