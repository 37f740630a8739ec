/*
 * Point arithmetic on a binary-field curve, where a point keeps x, a second coordinate c and one Z
 * value in d[0]. A zero x or a Z of one are cheap special cases. a adds two points over a common
 * Z, z doubles, A combines doubling this point with other, p negates and j recovers y. The curve
 * supplies the constants b and c and the infinity point.
 */
package unnamed;

/**
 * Curve point stored as x, a second coordinate and a single Z coordinate.
 */
public class ProjectivePoint extends l14.b {

    public ProjectivePoint(i14 curve, k14 x, k14 y) {
        super(curve, x, y);
    }

    public ProjectivePoint(i14 curve, k14 x, k14 y, k14[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public l14 A(l14 other) {
        if (m()) {
            return other;
        }
        if (other.m()) {
            return z();
        }
        i14 curve = this.a;
        k14 x1 = b;
        // A zero x makes z() give infinity, so the combined result is just other.
        if (x1.i()) {
            return other;
        }
        k14 x2 = other.b;
        k14 z2 = other.k(0);
        // The one-pass formula needs other to have a nonzero x and a Z of one. Any other case
        // falls back to z() followed by a(other).
        if (!x2.i() && z2.h()) {
            k14 l1 = this.c;
            k14 z1 = d[0];
            k14 l2 = other.c;
            k14 x1Sq = x1.o();
            k14 l1Sq = l1.o();
            k14 z1Sq = z1.o();
            k14 l1z1 = l1.j(z1);
            k14 t = curve.b.j(z1Sq).a(l1Sq).a(l1z1);
            k14 l2Plus1 = l2.b();
            k14 aa = curve.b.a(l2Plus1).j(z1Sq).a(l1Sq).l(t, x1Sq, z1Sq);
            k14 x2z1Sq = x2.j(z1Sq);
            k14 bb = x2z1Sq.a(t).o();
            if (bb.i()) {
                if (aa.i()) {
                    return other.z();
                }
                return curve.m();
            }
            if (aa.i()) {
                // A zero aa gives a result with zero x, built with c.n() as its second coordinate
                // and no Z array.
                return new ProjectivePoint(curve, aa, curve.c.n());
            }
            k14 x3 = aa.o().j(x2z1Sq);
            k14 z3 = aa.j(bb).j(z1Sq);
            k14 l3 = aa.a(bb).o().l(t, l2Plus1, z3);
            return new ProjectivePoint(curve, x3, l3, new k14[]{z3});
        }
        return z().a(other);
    }

    @Override
    public l14 a(l14 other) {
        if (m()) {
            return other;
        }
        if (other.m()) {
            return this;
        }
        i14 curve = this.a;
        k14 x1 = b;
        k14 x2 = other.b;
        if (x1.i()) {
            if (x2.i()) {
                return curve.m();
            }
            return other.a(this);
        }
        k14 l1 = this.c;
        k14 z1 = d[0];
        k14 l2 = other.c;
        k14 z2 = other.k(0);
        boolean z1IsOne = z1.h();
        k14 u2;
        k14 s2;
        // Cross-multiplying by the other point's Z puts both points over one denominator. After
        // that, x1 and u2 can be compared directly, and so can s1 and s2.
        if (!z1IsOne) {
            u2 = x2.j(z1);
            s2 = l2.j(z1);
        } else {
            u2 = x2;
            s2 = l2;
        }
        boolean z2IsOne = z2.h();
        k14 s1;
        if (!z2IsOne) {
            x1 = x1.j(z2);
            s1 = l1.j(z2);
        } else {
            s1 = l1;
        }
        k14 bb = s1.a(s2);
        k14 aa = x1.a(u2);
        // An equal scaled x with an equal second coordinate means the same point, which z()
        // handles. An equal x alone gives infinity.
        if (aa.i()) {
            if (bb.i()) {
                return z();
            }
            return curve.m();
        }
        k14 x3;
        k14 l3;
        k14 z3;
        // When other has zero x, this point is normalized via q() and the slope comes from its
        // plain values. The result's Z is set from g14.b.
        if (x2.i()) {
            l14 normalized = q();
            k14 px = normalized.b;
            k14 py = normalized.j();
            k14 lambda = py.a(l2).d(px);
            x3 = Helpers.chainThree(lambda, lambda, px).a(curve.b);
            if (x3.i()) {
                return new ProjectivePoint(curve, x3, curve.c.n());
            }
            l3 = lambda.j(px.a(x3)).a(x3).a(py).d(x3).a(x3);
            z3 = curve.k(g14.b);
        } else {
            k14 aaSq = aa.o();
            k14 au1 = bb.j(x1);
            k14 au2 = bb.j(u2);
            x3 = au1.j(au2);
            if (x3.i()) {
                return new ProjectivePoint(curve, x3, curve.c.n());
            }
            k14 abz2 = bb.j(aaSq);
            if (!z2IsOne) {
                abz2 = abz2.j(z2);
            }
            l3 = au2.a(aaSq).p(abz2, l1.a(z1));
            z3 = !z1IsOne ? abz2.j(z1) : abz2;
        }
        return new ProjectivePoint(curve, x3, l3, new k14[]{z3});
    }

    @Override
    public boolean f() {
        k14 x = this.b;
        if (x.i()) {
            return false;
        }
        return this.c.s() != x.s();
    }

    @Override
    public l14 z() {
        if (m()) {
            return this;
        }
        i14 curve = this.a;
        k14 x1 = b;
        if (x1.i()) {
            return curve.m();
        }
        k14 l1 = this.c;
        k14 z1 = d[0];
        boolean z1IsOne = z1.h();
        k14 l1z1;
        if (z1IsOne) {
            l1z1 = l1;
        } else {
            l1z1 = l1.j(z1);
        }
        k14 z1Sq;
        if (z1IsOne) {
            z1Sq = z1;
        } else {
            z1Sq = z1.o();
        }
        k14 curveA = curve.b;
        // When Z is one, the Z multiplications are skipped; they would give the same values with
        // more field operations.
        k14 t = Helpers.chainThree(l1, l1z1, !z1IsOne ? curveA.j(z1Sq) : curveA);
        if (t.i()) {
            return new ProjectivePoint(curve, t, curve.c.n());
        }
        k14 x3 = t.o();
        k14 z3;
        if (z1IsOne) {
            z3 = t;
        } else {
            z3 = t.j(z1Sq);
        }
        k14 l3 = (!z1IsOne ? x1.j(z1) : x1).p(t, l1z1).a(x3).a(z3);
        return new ProjectivePoint(curve, x3, l3, new k14[]{z3});
    }

    @Override
    public l14 b() {
        return new ProjectivePoint(null, d(), e());
    }

    @Override
    public k14 j() {
        k14 x = b;
        k14 l = this.c;
        if (!m() && !x.i()) {
            // Recovers y as (l + x) * x, divided by Z unless Z is one. For zero x or infinity, the
            // second coordinate is returned unchanged.
            k14 y = l.a(x).j(x);
            k14 z = d[0];
            return !z.h() ? y.d(z) : y;
        }
        return l;
    }

    @Override
    public l14 p() {
        if (m()) {
            return this;
        }
        k14 x = b;
        if (x.i()) {
            return this;
        }
        k14 l = this.c;
        k14 z = d[0];
        // Negation keeps x and Z and adds Z to the second coordinate.
        return new ProjectivePoint(a, x, l.a(z), new k14[]{z});
    }
}
