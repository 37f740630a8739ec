/*
 * Builds two descriptors once, in the static initializer, and publishes them as FIRST_DESCRIPTOR
 * and SECOND_DESCRIPTOR. Both get the same steps: kind INTERFACE, modality ABSTRACT, the
 * visibility b02.e_3, and one element named "T" at index 0 passed to I0. They differ only in the
 * hy1 fragment and name they use, and isDescriptorOf picks between those same two names.
 */
package unnamed;

public final class ClassDescriptors {
    public static final k32 FIRST_DESCRIPTOR;
    public static final k32 SECOND_DESCRIPTOR;

    static {
        x22 packageFragment = new x22(om2.i(), hy1.e);
        qz1 classKind = qz1.INTERFACE;
        k32 descriptor = new k32(packageFragment, classKind, false, false, hy1.f.g(), c12.a, ml2.e);
        Modality modality = Modality.ABSTRACT;
        descriptor.j = modality;
        c02 visibility = b02.e_3;
        descriptor.k = visibility;
        x12 annotations = x12.a.b;
        ao2 variance = ao2.IN_VARIANCE;
        descriptor.I0(k00.f3(v32.M0(descriptor, annotations, false, variance, je2.f("T"), 0, ml2.e)));
        // H0 runs last, after modality, visibility and I0 are set, and only then is the descriptor
        // stored in its constant.
        descriptor.H0();
        FIRST_DESCRIPTOR = descriptor;
        x22 packageFragment2 = new x22(om2.i(), hy1.d);
        k32 descriptor2 = new k32(packageFragment2, classKind, false, false, hy1.g.g(), c12.a, ml2.e);
        descriptor2.j = modality;
        descriptor2.k = visibility;
        descriptor2.I0(k00.f3(v32.M0(descriptor2, annotations, false, variance, je2.f("T"), 0, ml2.e)));
        descriptor2.H0();
        SECOND_DESCRIPTOR = descriptor2;
    }

    /**
     * When second is true the name is compared with hy1.g, which SECOND_DESCRIPTOR was built from;
     * otherwise it is compared with hy1.f, which FIRST_DESCRIPTOR was built from.
     */
    public static final boolean isDescriptorOf(he2 name, boolean second) {
        return second ? ct1.b(name, hy1.g) : ct1.b(name, hy1.f);
    }
}
