/*
 * Only the title makes up a tab, so tabs with equal titles are equal.
 */
package dk.tallazo.tv2regionerne.shared_entities.domain.config

data class NavigationTab(
    val title: String
)
