package unnamed;

public class ECPointState implements PointHolder {
    public ECPoint point = null;
    public PointFormat encoding = null;
    /**
     * Null and -1 mean no point, encoding or index set yet.
     */
    public int index = -1;
}
