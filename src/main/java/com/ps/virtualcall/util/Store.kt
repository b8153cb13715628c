package com.ps.virtualcall.util

import R2.H0_2

@N2.k
data class Store(
    val enableDarkTheme: Boolean? = null,
    val enableDynamicColor: Boolean = true,
) {
    companion object {
        @JvmStatic
        fun writeSelf(self: Store, output: Q2.d, serialDesc: P2.f) {
            // Element 0 is written only when non-null, unless the format asks for defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.enableDarkTheme != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, R2.i.a, self.enableDarkTheme)
            }
            // Element 1 is omitted when it equals its default of true.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.enableDynamicColor != true) {
                output.encodeBooleanElement(serialDesc, 1, self.enableDynamicColor)
            }
        }

        fun serializer(): N2.c_2<Store> = ThemeSettingsSerializer
    }

    object ThemeSettingsSerializer : R2.N_2<Store> {
        /**
         * Both elements are optional, so missing keys decode to their defaults.
         */
        override val descriptor: P2.f = H0_2("com.ps.virtualcall.util.Store", ThemeSettingsSerializer, 2).also {
                pluginGeneratedSerialDescriptor ->
            pluginGeneratedSerialDescriptor.j("enableDarkTheme", true)
            pluginGeneratedSerialDescriptor.j("enableDynamicColor", true)
        }

        override fun childSerializers(): Array<N2.c_2<*>> {
            val tmp0_array = arrayOf<N2.c_2<*>>(
                O2.a_2.c(R2.i.a),
                R2.i.a,
            )
            return tmp0_array
        }

        override fun deserialize(decoder: Q2.e): Store {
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
                darkTheme = composite.decodeNullableSerializableElement(serialDesc, 0, R2.i.a, null)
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
                            darkTheme = composite.decodeNullableSerializableElement(serialDesc, 0, R2.i.a, darkTheme)
                        }

                        1 -> {
                            seenMask = seenMask or (1 shl 1)
                            enableDynamicColor = composite.decodeBooleanElement(serialDesc, 1)
                        }

                        else -> throw N2.y_2(input_elem_index)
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

        override fun serialize(encoder: Q2.f, value: Store) {
            val serialDesc = descriptor
            val composite = encoder.beginStructure(serialDesc)
            Store.writeSelf(value, composite, serialDesc)
            composite.endStructure(serialDesc)
        }
    }
}
