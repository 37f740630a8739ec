package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

class in2(list: List<TypeConstructor>) : TypeConstructorSubstitution() {
    val c: List<TypeConstructor> = list

    /**
     * Keys not in c give null. For matching keys, b() must be TypeParameterDescriptor or the cast throws.
     */
    override fun get(key: TypeConstructor): TypeProjection? =
            if (key in c)
                TypeUtils.makeStarProjection(key.declarationDescriptor as TypeParameterDescriptor)
            else
                null
}
