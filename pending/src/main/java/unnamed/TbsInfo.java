package unnamed;

/**
 * A sequence of an optional version, a signature and optional extensions.
 */
public class TbsInfo extends fb3
{
    public static final db3 ZERO = new db3(0L);

    public db3       version = ZERO;
    public mb3      signature;
    public ri3       extensions;


    /**
     * seq is ignored, so version stays ZERO unless assigned afterwards.
     */
    public TbsInfo(si3 seq, mb3 signature, ri3 extensions)
    {
        this.signature = signature;
        this.extensions = extensions;
    }


    @Override
    public lb3 b()
    {
        xa3  v = new xa3(4);

        //
        // the version is only encoded when it differs from 0
        //
        if (!version.n(ZERO))
        {
            // Version carries tag number 0; extensions below use tag 2 and are omitted when null.
            v.a(new yc3(true, 0, version));
        }

        v.a(signature);

        if (extensions != null)
        {
            v.a(new yc3(true, 2, extensions));
        }

        return new vc3(v);
    }
}
