/*
 * Holds a McEliece-CCA2 private key as a d94 parameter object and names PKCS#8 as its format.
 * equals compares fields c, d, e, f, g and h of the parameters, while hashCode mixes c, d, e.b, f,
 * g and h. getEncoded packs c, d, e, f and g, plus b converted by w64.i1, into a d84 structure and
 * wraps it with an algorithm identifier built from h84.d.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;

public class McElieceCcaPrivateKey implements PrivateKey {
    private static final long serialVersionUID = 1;
    public d94 keyParams;

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof McElieceCcaPrivateKey)) {
            return false;
        }
        McElieceCcaPrivateKey other = (McElieceCcaPrivateKey) obj;
        d94 params = this.keyParams;
        int n = params.c;
        d94 otherParams = other.keyParams;
        // e is compared with equals while hashCode reads only e.b, so equal e values must agree on
        // b for the hash to stay consistent.
        return n == otherParams.c && params.d == otherParams.d && params.e.equals(otherParams.e) && this.keyParams.f.equals(other.keyParams.f) && this.keyParams.g.equals(other.keyParams.g) && this.keyParams.h.equals(other.keyParams.h);
    }

    @Override
    public byte[] getEncoded() {
        try {
            d94 params = this.keyParams;
            d84 keyStructure = new d84(params.c, params.d, params.e, params.f, params.g, w64.i1(params.b));
            xh3 algorithmId = new xh3(h84.d);
            return new tg3(algorithmId, keyStructure, null, null).getEncoded();
        } catch (IOException e) {
            // An IOException while encoding makes this return null instead of bytes, so callers
            // must allow for a null result.
            return null;
        }
    }

    @Override
    public String getAlgorithm() {
        return "McEliece-CCA2";
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        d94 params = this.keyParams;
        // Folds with multiplier 37 starting from d, then c, then e.b: for d=2, c=3, e.b=5 this
        // gives ((2*37+3)*37+5)*37 = 105598 before f, g and h are added in; int overflow simply
        // wraps.
        int hash = ((params.d * 37 + params.c) * 37 + params.e.b) * 37;
        int hash1 = (params.f.hashCode() + hash) * 37;
        int hash2 = (this.keyParams.g.hashCode() + hash1) * 37;
        return this.keyParams.h.hashCode() + hash2;
    }

    public McElieceCcaPrivateKey(d94 params) {
        this.keyParams = params;
    }
}
