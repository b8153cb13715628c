package com.ps.virtualcall.util

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

data class Store(
    val enableDarkTheme: Boolean? = null,
    val enableDynamicColor: Boolean = true,
) {
    companion object {
        @JvmStatic
        fun writeSelf(self: Store, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Element 0 is written only when non-null, unless the format asks for defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.enableDarkTheme != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, Boolean.serializer(), self.enableDarkTheme)
            }
            // Element 1 is omitted when it equals its default of true.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.enableDynamicColor != true) {
                output.encodeBooleanElement(serialDesc, 1, self.enableDynamicColor)
            }
        }

        fun serializer(): KSerializer<Store> = ThemeSettingsSerializer
    }

    @OptIn(InternalSerializationApi::class)
    object ThemeSettingsSerializer : GeneratedSerializer<Store> {
        /**
         * Both elements are optional, so missing keys decode to their defaults.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ps.virtualcall.util.Store") {
            element("enableDarkTheme", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("enableDynamicColor", Boolean.serializer().descriptor, isOptional = true)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            val tmp0_array = arrayOf<KSerializer<*>>(
                Boolean.serializer().nullable,
                Boolean.serializer(),
            )
            return tmp0_array
        }

        override fun deserialize(decoder: Decoder): Store {
            val serialDesc = descriptor
            val composite = decoder.beginStructure(serialDesc)
            // Bit 1 marks element 0 as read and bit 2 marks element 1, so missing fields get their
            // defaults.
            var input_bit_index = 0
            var darkTheme: Boolean? = null
            // False is only a placeholder; if the field is absent, true is used below.
            var enableDynamicColor = false

            // In sequential mode every element arrives in order, so both bits are set.
            if (composite.decodeSequentially()) {
                darkTheme = composite.decodeNullableSerializableElement(serialDesc, 0, Boolean.serializer(), null)
                input_bit_index = input_bit_index or 1

                enableDynamicColor = composite.decodeBooleanElement(serialDesc, 1)
                input_bit_index = input_bit_index or 2
            } else {
                var seenMask = 0
                loop@ while (true) {
                    val input_elem_index = composite.decodeElementIndex(serialDesc)
                    when (input_elem_index) {
                        // end of structure
                        -1 -> {
                            break@loop
                        }

                        0 -> {
                            seenMask = seenMask or (1 shl 0)
                            // The earlier value is passed in, so a repeated key is decoded against
                            // it.
                            darkTheme = composite.decodeNullableSerializableElement(serialDesc, 0, Boolean.serializer(), darkTheme)
                        }

                        1 -> {
                            seenMask = seenMask or (1 shl 1)
                            enableDynamicColor = composite.decodeBooleanElement(serialDesc, 1)
                        }

                        else -> throw SerializationException("An unknown field for index $input_elem_index")
                    }
                }
                input_bit_index = seenMask
            }
            composite.endStructure(serialDesc)
            return Store(
                enableDarkTheme = darkTheme,
                enableDynamicColor = if ((input_bit_index and 2) == 0) true else enableDynamicColor,
            )
        }

        override fun serialize(encoder: Encoder, value: Store) {
            val serialDesc = descriptor
            val composite = encoder.beginStructure(serialDesc)
            Store.writeSelf(value, composite, serialDesc)
            composite.endStructure(serialDesc)
        }
    }
}
