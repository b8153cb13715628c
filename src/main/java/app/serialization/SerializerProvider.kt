/*
 * Defines a provider that maps a list of type-argument entries to one result or null;
 * EmptyProvider always returns null and FailingProvider always throws NullPointerException.
 */
package app.serialization

import N2.c_2

abstract class SerializerProvider {

    abstract fun provide(
        typeArgumentsSerializers: List<c_2<*>>,
    ): c_2<*>?

    class EmptyProvider : SerializerProvider() {

        override fun provide(
            typeArgumentsSerializers: List<c_2<*>>
        ): c_2<*>? {
            return null
        }

        // Any two EmptyProvider instances are equal.
        override fun equals(other: Any?): Boolean {
            return other is EmptyProvider
        }

        override fun hashCode(): Int {
            throw NullPointerException()
        }

    }


    class FailingProvider : SerializerProvider() {
        override fun provide(
            typeArgumentsSerializers: List<c_2<*>>
        ): c_2<*> {
            throw NullPointerException()
        }

    }

}
