/*
 * Answers lookups from maps fixed at construction, trying an exact registered entry before a
 * per-base default function.
 */
package app.serialization

import N2.b
import N2.c_2
import N2.m_2
import kotlin.reflect.KClass

class SerializersModuleImpl(
    private val class2ContextualFactory: Map<KClass<*>, SerializerProvider>,
    @JvmField val polyBase2Serializers: Map<KClass<*>, Map<KClass<*>, c_2<*>>>,
    private val polyBase2DefaultSerializerProvider: Map<KClass<*>, Function1<*, m_2<*>?>>,
    private val polyBase2NamedSerializers: Map<KClass<*>, Map<String, c_2<*>>>,
    private val polyBase2DefaultDeserializerProvider: Map<KClass<*>, Function1<String?, b<*>?>>
) : U2.c_2() {

    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    override fun <T : Any> a(
        kClass: KClass<T>,
        typeArgumentsSerializers: List<c_2<*>>
    ): c_2<T>? {
        // Null when no provider is registered for the class; otherwise the provider receives the
        // type-argument list.
        return (
            class2ContextualFactory[kClass]?.provide(typeArgumentsSerializers)
                ?: null
        ) as c_2<T>?
    }

    @Suppress("UNCHECKED_CAST")
    override fun <Base : Any> e(
        baseClass: KClass<in Base>,
        value: Base
    ): m_2<Base>? {
        // A value outside the base class never reaches the maps.
        if (!baseClass.isInstance(value)) return null
        // Matches the value's exact runtime class, so a subclass of a registered Circle under
        // Shape falls through to Shape's default function, if any.
        return polyBase2Serializers[baseClass]?.get(value::class) as m_2<Base>? ?: (polyBase2DefaultSerializerProvider[baseClass]
            as? (Base) -> m_2<Base>?)
            ?.invoke(value)
    }

    /**
     * Looks up by serialized name, which may be null, then hands that name to the base's default
     * function when no entry matches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <Base : Any> d(
        serializedClassName: String?,
        baseClass: KClass<Base>
    ): b<Base>? =
        (
            polyBase2NamedSerializers[baseClass]?.get(serializedClassName)
                ?: (polyBase2DefaultDeserializerProvider[baseClass]
                    as? (String?) -> b<Base>?)
                    ?.invoke(serializedClassName)
            ) as b<Base>?

    override fun c(): Boolean {
        return false
    }
}
