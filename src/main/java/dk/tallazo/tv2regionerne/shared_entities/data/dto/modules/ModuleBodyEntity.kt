/*
 * Item types for the kinds of module body, each nested in the body class it belongs to, while the
 * body classes themselves hold no fields. Items get Moshi-generated adapters: nullable fields may
 * be missing or null, and non-null ones must be present and not null.
 */
package dk.tallazo.tv2regionerne.shared_entities.data.dto.modules

import com.squareup.moshi.JsonClass
import dk.tallazo.tv2regionerne.shared_entities.data.dto.misc.ActionEntity
import dk.tallazo.tv2regionerne.shared_entities.data.dto.misc.ColorEntity
import dk.tallazo.tv2regionerne.shared_entities.data.dto.misc.MediaEntity

sealed class ModuleBodyEntity {

    class Sections : ModuleBodyEntity() {
        @JsonClass(generateAdapter = true)
        data class SectionItem(
            val title: String,
            val imageUrl: String?,
            val backgroundColor: ColorEntity,
            val textColor: ColorEntity,
            val action: ActionEntity?
        )
    }

    class ThemeList : ModuleBodyEntity() {
        @JsonClass(generateAdapter = true)
        data class ThemeListItem(
            val imageUrl: String?,
            val title: String,
            val action: ActionEntity?
        )
    }

    class Ticker : ModuleBodyEntity() {
        /**
         * The timestamp stays the raw string from the JSON, and nothing here parses it.
         */
        @JsonClass(generateAdapter = true)
        data class TickerItem(
            val title: String,
            val timestamp: String,
            val action: ActionEntity?
        )
    }

    class HorizontalMediaGrid : ModuleBodyEntity() {
        /**
         * Every field is nullable, so an empty object reads as an item of three nulls.
         */
        @JsonClass(generateAdapter = true)
        data class HorizontalMediaGridItem(
            val media: MediaEntity?,
            val title: String?,
            val action: ActionEntity?
        )
    }

    class VerticalMediaGrid : ModuleBodyEntity() {
        /**
         * showOverlay is a nullable Boolean, so a null or missing value stays null rather than
         * becoming false.
         */
        @JsonClass(generateAdapter = true)
        data class VerticalMediaGridItem(
            val media: MediaEntity?,
            val title: String,
            val action: ActionEntity?,
            val showOverlay: Boolean?
        )
    }

    class WebDocs : ModuleBodyEntity() {
        @JsonClass(generateAdapter = true)
        data class WebDoc(
            val title: String,
            val media: MediaEntity?,
            val action: ActionEntity?
        )
    }
}
