/*
 * Domain page header without nullable fields: a text header with a title and a style, or a logo
 * header; both flag whether settings and search show.
 */
package dk.tallazo.tv2regionerne.feature_module_page.domain.entities

sealed class ModulePageHeader {

    data class Text(
        val text: String,
        val showSettings: Boolean,
        val showSearch: Boolean,
        val style: Style,
    ) : ModulePageHeader() {
        enum class Style {
            DEFAULT
        }
    }

    data class Logo(
        val showSettings: Boolean,
        val showSearch: Boolean,
    ) : ModulePageHeader()
}
