/*
 * Defines static extension descriptors that attach search results and related fields to several
 * message types, all built once in the static initializer. Each descriptor pairs a containing type
 * with a field number and a field type tag. The declared generic types show whether a descriptor
 * holds one value or a list of rc2.
 */
package unnamed;

import java.util.List;

public final class SearchExtensions {
    public static final ue2.f<bd2, Integer> countExtension;
    public static final ue2.f<dd2, rc2.b.c> dd2ResultTypeExtension;
    public static final ue2.f<dd2, List<rc2>> dd2ExtraResultsExtension;
    public static final ue2.f<dd2, List<rc2>> dd2PageResultsExtension;
    public static final ue2.f<dd2, List<rc2>> dd2ResultsExtension;
    public static final ue2.f<gd2, List<rc2>> gd2ResultsExtension;
    public static final ue2.f<kd2, List<rc2>> kd2ResultsExtension;
    public static final ue2.f<tc2, List<rc2>> tc2ResultsExtension;
    public static final ue2.f<sc2, List<rc2>> sc2ResultsExtension;
    public static final ue2.f<id2, List<rc2>> id2ResultsExtension;
    public static final ue2.f<wc2, List<rc2>> wc2ResultsExtension;
    public static final ue2.f<yc2, List<rc2>> yc2ResultsExtension;

    static {
        // A single Integer at field 151 of bd2, with 0 as its default.
        countExtension = ue2.c(bd2.k, 0, null, null, 151, lf2.INT32, Integer.class);
        sc2ResultsExtension = ue2.b(sc2.y, rc2.g, null, 150, lf2.MESSAGE, false, rc2.class);
        tc2ResultsExtension = ue2.b(tc2.i, rc2.g, null, 150, lf2.MESSAGE, false, rc2.class);
        yc2ResultsExtension = ue2.b(yc2.r, rc2.g, null, 150, lf2.MESSAGE, false, rc2.class);
        dd2ResultsExtension = ue2.b(dd2.r, rc2.g, null, 150, lf2.MESSAGE, false, rc2.class);
        dd2PageResultsExtension = ue2.b(dd2.r, rc2.g, null, 152, lf2.MESSAGE, false, rc2.class);
        dd2ExtraResultsExtension = ue2.b(dd2.r, rc2.g, null, 153, lf2.MESSAGE, false, rc2.class);
        // Holds one rc2.b.c value at field 151, with rc2.b.c.p given as its default.
        dd2ResultTypeExtension = ue2.c(dd2.r, rc2.b.c.p, rc2.b.c.p, null, 151, lf2.MESSAGE, rc2.b.c.class);
        wc2ResultsExtension = ue2.b(wc2.g, rc2.g, null, 150, lf2.MESSAGE, false, rc2.class);
        kd2ResultsExtension = ue2.b(kd2.l, rc2.g, null, 150, lf2.MESSAGE, false, rc2.class);
        gd2ResultsExtension = ue2.b(gd2.t, rc2.g, null, 150, lf2.MESSAGE, false, rc2.class);
        id2ResultsExtension = ue2.b(id2.m, rc2.g, null, 150, lf2.MESSAGE, false, rc2.class);
    }
}
