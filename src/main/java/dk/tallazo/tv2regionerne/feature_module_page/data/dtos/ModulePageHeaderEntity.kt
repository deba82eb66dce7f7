package dk.tallazo.tv2regionerne.feature_module_page.data.dtos

import com.squareup.moshi.JsonClass
import dk.tallazo.tv2regionerne.feature_module_page.domain.entities.ModulePageHeader

sealed class ModulePageHeaderEntity {

    @JsonClass(generateAdapter = true)
    data class Text(
        val title: String,
        val showSettings: Boolean?,
        val showSearch: Boolean?,
        val style: String?,
    ) : ModulePageHeaderEntity() {
        override fun toDomain(): ModulePageHeader {
            val textStyle = when (style) {
                "default" -> ModulePageHeader.Text.Style.DEFAULT
                "big" -> ModulePageHeader.Text.Style.DEFAULT
                else -> ModulePageHeader.Text.Style.DEFAULT
            }
            // A missing flag becomes false, so showSettings = null, showSearch = true gives a
            // header with showSettings false and showSearch true.
            return ModulePageHeader.Text(
                text = title,
                showSettings = showSettings ?: false,
                showSearch = showSearch ?: false,
                style = textStyle,
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class Logo(
        val showSettings: Boolean?,
        val showSearch: Boolean?,
    ) : ModulePageHeaderEntity() {
        override fun toDomain(): ModulePageHeader {
            return ModulePageHeader.Logo(
                showSettings = showSettings ?: false,
                showSearch = showSearch ?: false
            )
        }
    }

    /**
     * Because the class is sealed, every subclass has to implement this, and a when over
     * ModulePageHeaderEntity can cover Text and Logo exhaustively.
     */
    abstract fun toDomain(): ModulePageHeader
}
