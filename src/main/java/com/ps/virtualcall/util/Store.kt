/*
 * Holds two theme preferences and a hand-written kotlinx.serialization serializer for them.
 * serialize frames the structure and hands off to writeSelf, which leaves out any field still at
 * its default unless the format asks for defaults. deserialize accepts the fields either
 * sequentially or by index, and restores the default for any field missing from the input. The
 * descriptor's element order fixes indices 0 and 1, which both directions use, so writeSelf,
 * childSerializers and deserialize must change together.
 */
package com.ps.virtualcall.util

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * enableDarkTheme has three states, null, true and false, and null is its default.
 */
data class Store(
    val enableDarkTheme: Boolean? = null,
    val enableDynamicColor: Boolean = true,
) {
    companion object {
        @JvmStatic
        fun writeSelf(self: Store, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // A field is written only when the encoder wants defaults or the value differs from
            // its default; for example, Store() written by a Json that skips defaults produces {}.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.enableDarkTheme != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, Boolean.serializer(), self.enableDarkTheme)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.enableDynamicColor != true) {
                output.encodeBooleanElement(serialDesc, 1, self.enableDynamicColor)
            }
        }

        /**
         * Returns the hand-written serializer object; the store providers pass it to App.store.b.
         */
        fun serializer(): KSerializer<Store> = ThemeSettingsSerializer
    }

    @OptIn(InternalSerializationApi::class)
    object ThemeSettingsSerializer : GeneratedSerializer<Store> {
        /**
         * Both elements are optional, so input that lacks either key still decodes.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ps.virtualcall.util.Store") {
            element("enableDarkTheme", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("enableDynamicColor", Boolean.serializer().descriptor, isOptional = true)
        }

        /**
         * The order here matches the descriptor indices 0 and 1.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf<KSerializer<*>>(
                Boolean.serializer().nullable,
                Boolean.serializer(),
            )
        }

        override fun deserialize(decoder: Decoder): Store {
            val serialDesc = descriptor
            val composite = decoder.beginStructure(serialDesc)
            // readMask records which elements were read: bit 0 for enableDarkTheme and bit 1 for
            // enableDynamicColor.
            var readMask = 0
            var darkTheme: Boolean? = null
            // false is only a placeholder; the return swaps in true when bit 1 is unset.
            var enableDynamicColor = false

            // In sequential mode the decoder yields every element in order, so both bits always
            // end up set.
            if (composite.decodeSequentially()) {
                darkTheme = composite.decodeNullableSerializableElement(serialDesc, 0, Boolean.serializer(), null)
                readMask = readMask or 1

                enableDynamicColor = composite.decodeBooleanElement(serialDesc, 1)
                readMask = readMask or 2
            } else {
                loop@ while (true) {
                    val index = composite.decodeElementIndex(serialDesc)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> {
                            break@loop
                        }

                        0 -> {
                            readMask = readMask or (1 shl 0)
                            darkTheme = composite.decodeNullableSerializableElement(serialDesc, 0, Boolean.serializer(), darkTheme)
                        }

                        1 -> {
                            readMask = readMask or (1 shl 1)
                            enableDynamicColor = composite.decodeBooleanElement(serialDesc, 1)
                        }

                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
            // endStructure must follow all element reads so the decoder can finish the structure.
            composite.endStructure(serialDesc)
            // With input {"enableDarkTheme":false}, readMask is 1, so the result is Store(false,
            // true). A missing enableDarkTheme stays null.
            return Store(
                enableDarkTheme = darkTheme,
                enableDynamicColor = if ((readMask and 2) == 0) true else enableDynamicColor,
            )
        }

        override fun serialize(encoder: Encoder, value: Store) {
            val serialDesc = descriptor
            val composite = encoder.beginStructure(serialDesc)
            // writeSelf decides for each field whether to write it; this method only opens and
            // closes the structure.
            Store.writeSelf(value, composite, serialDesc)
            composite.endStructure(serialDesc)
        }
    }
}
