/*
 * Precomputed data for an elliptic-curve point: a point, a lookup table and an index that starts
 * at -1.
 */
package unnamed;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.PreCompInfo;
import org.bouncycastle.math.ec.ECLookupTable;

public class ECPointState implements PreCompInfo {
    public ECPoint point = null;
    public ECLookupTable encoding = null;
    public int index = -1;
}
