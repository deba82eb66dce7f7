/*
 * Has no fields, so it reads from and writes to an empty object; only its presence is kept.
 */
package dk.tallazo.tv2regionerne.shared_entities.data.dto.modules

class SectionListEntity
