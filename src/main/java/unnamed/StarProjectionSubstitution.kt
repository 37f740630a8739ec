package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

class StarProjectionSubstitution(list: List<TypeConstructor>) : TypeConstructorSubstitution() {
    val constructors: List<TypeConstructor> = list

    /**
     * Keys not in constructors give null. For matching keys, declarationDescriptor must be a
     * TypeParameterDescriptor or the cast throws.
     */
    override fun get(key: TypeConstructor): TypeProjection? =
            if (key in constructors)
                TypeUtils.makeStarProjection(key.declarationDescriptor as TypeParameterDescriptor)
            else
                null
}
