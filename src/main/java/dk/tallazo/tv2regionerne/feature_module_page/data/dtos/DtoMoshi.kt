package dk.tallazo.tv2regionerne.feature_module_page.data.dtos

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The Moshi that the DTOs are read with. The header's subtypes are told apart by their "type"
 * label. Classes marked @JsonClass(generateAdapter = true) get their generated adapter by name,
 * and the others are read by reflection.
 */
val dtoMoshi: Moshi = Moshi.Builder()
    .add(
        PolymorphicJsonAdapterFactory.of(ModulePageHeaderEntity::class.java, "type")
            .withSubtype(ModulePageHeaderEntity.Text::class.java, "text")
            .withSubtype(ModulePageHeaderEntity.Logo::class.java, "logo")
    )
    .add(KotlinJsonAdapterFactory())
    .build()
