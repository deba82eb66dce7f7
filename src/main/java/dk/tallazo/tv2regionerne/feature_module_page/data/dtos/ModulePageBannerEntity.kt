/*
 * Holds no fields, so a banner reads and writes as an empty object.
 */
package dk.tallazo.tv2regionerne.feature_module_page.data.dtos

class ModulePageBannerEntity
