/*
 * apply reuses the target when it is a PointSet at least as new as the source with enough points,
 * and for deep copies enough derived points too. Otherwise it builds a fresh PointSet holding
 * copied base point and points, the source version and, when deep, one p() result per copied
 * point. The source state is only read.
 */
package unnamed;

/**
 * Transforms a {@link PointSet} state into another state by copying
 * its points with a provided {@link PointCopier}.
 */
public final class StateCopier implements StateTransformer {
    public final PointSet state;
    public final boolean deep;
    public final PointCopier copier;

    public StateCopier(PointSet state, boolean deep, PointCopier copier) {
        this.state = state;
        this.deep  = deep;
        this.copier = copier;
    }

    @Override
    public PointHolder apply(PointHolder target) {
        PointSet ts = (target instanceof PointSet ? (PointSet) target : null);

        int sourceVersion = state.version;
        int precomputationCount = state.points.length;

        // The target is reused when it already holds enough points.
        boolean reuse = ts != null && ts.version >= sourceVersion && ts.points != null
                && ts.points.length >= precomputationCount
                && (!deep || (ts.derivedPoints != null && ts.derivedPoints.length >= precomputationCount));

        if (reuse) {
            // This branch copies nothing from the source. For example, with source version 3 and 4
            // points, a target at version 5 with 6 points is reset and returned, while a target at
            // version 2 is replaced.
            ts.reset();
            return ts;
        }

        ts = new PointSet();

        ts.curve = state.curve;

        // A null base point stays null in the new set, and the copier is not called for it.
        if (state.basePoint != null) {
            ts.basePoint = copier.copy(state.basePoint);
        }

        l14[] pts = state.points;
        l14[] cpts = new l14[pts.length];
        for (int i = 0; i < pts.length; i++) {
            cpts[i] = copier.copy(pts[i]);
        }

        ts.points = cpts;
        // Stamping the source version lets a later apply that passes this result as its target
        // take the reuse branch.
        ts.version = sourceVersion;

        if (deep) {
            l14[] cdps = new l14[cpts.length];
            for (int i = 0; i < cpts.length; i++) {
                // Derived points come from the copies, not from the source points, so the two
                // arrays line up index by index.
                cdps[i] = cpts[i].p();
            }

            ts.derivedPoints = cdps;
        }

        return ts;
    }
}
