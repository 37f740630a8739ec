/*
 * One-argument predicate that accepts an mz1 only if its kind is DECLARATION and the resolver's
 * b_3 check passes on its b() value.
 */
package unnamed;

public final class DeclarationFilter extends et1 implements fs1 {
    public final bz1 $resolver$inlined;

    public DeclarationFilter(bz1 resolver) {
        super(1);
        this.$resolver$inlined = resolver;
    }

    @Override
    public Object invoke(Object o) {
        mz1 member = (mz1) o;
        return member.getKind() == mz1.a.DECLARATION && this.$resolver$inlined.b_3.b((pz1) member.b());
    }
}
