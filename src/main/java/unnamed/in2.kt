package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as mn2
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution as on2
import kotlin.reflect.jvm.internal.impl.types.TypeProjection as pn2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as h12
import kotlin.reflect.jvm.internal.impl.types.TypeUtils as wn2

class in2(list: List<mn2>) : on2() {
    val c: List<mn2> = list

    /**
     * Keys not in c give null. For matching keys, b() must be h12 or the cast throws.
     */
    override fun get(key: mn2): pn2? =
            if (key in c)
                wn2.makeStarProjection(key.declarationDescriptor as h12)
            else
                null
}
