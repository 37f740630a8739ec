/*
 * Resolves a key parameter set, given as a dotted identifier string or as a name, into its three
 * values plus the names of its encryption and digest parameter sets, for use as an algorithm
 * parameter spec. fromAsn1 feeds the string constructor from a three-field sequence, while the
 * other constructor takes ready-made values. Equality and hashing use the values and the two set
 * names, but not the parameter set name.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public class ResolvedKeyParams
    implements AlgorithmParameterSpec, ParameterSetSpec
{
    public String  paramSetName;
    public String  encryptionParamSet;
    public String  digestParamSet;
    public KeyParameterValues parameters;

    public ResolvedKeyParams(String paramSetName, String encryptionParamSet, String digestParamSet)
    {
        KeyParameterSet params = null;

        try
        {
            // A string that does not parse as an identifier throws IllegalArgumentException, which
            // sends the lookup to the name table below.
            ObjectIdentifier paramsOid = new ObjectIdentifier(paramSetName);

            params = (KeyParameterSet)NamedKeyParameters.byOid.get(paramsOid);
        }
        catch (IllegalArgumentException e)
        {
            // not an OID, so look the parameter set up by its name
            ObjectIdentifier oid = (ObjectIdentifier)NamedKeyParameters.byName.get(paramSetName);
            if (oid != null)
            {
                // The name is replaced by its identifier string, so a set found by name stores its
                // identifier form.
                paramSetName = oid.identifier;
                params = (KeyParameterSet)NamedKeyParameters.byOid.get(oid);
            }
        }

        // Reached both when a name is unknown and when a well-formed identifier has no entry in
        // the table.
        if (params == null)
        {
            throw new IllegalArgumentException("no key parameter set for passed in name/OID.");
        }

        this.parameters = new KeyParameterValues(params.first.getValue(), params.second.getValue(), params.third.getValue());
        this.paramSetName = paramSetName;
        this.encryptionParamSet = encryptionParamSet;
        this.digestParamSet = digestParamSet;
    }

    public static ResolvedKeyParams fromAsn1(ThreeFieldSequence sDhDomainParams)
    {
        if (sDhDomainParams.third != null)
        {
            return new ResolvedKeyParams(sDhDomainParams.first.identifier, sDhDomainParams.second.identifier, sDhDomainParams.third.identifier);
        }
        else
        {
            return new ResolvedKeyParams(sDhDomainParams.first.identifier, sDhDomainParams.second.identifier, null);
        }
    }

    public ResolvedKeyParams(KeyParameterValues parameters)
    {
        this.parameters = parameters;
        // No parameter set name is recorded on this path, so it stays null.
        this.encryptionParamSet = ObjectIdentifiers.defaultEncryptionParamSet.identifier;
        this.digestParamSet = null;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof ResolvedKeyParams))
        {
            return false;
        }

        ResolvedKeyParams other = (ResolvedKeyParams)o;

        // Digest sets are compared null-safely: two nulls count as equal.
        return parameters.equals(other.parameters)
            && encryptionParamSet.equals(other.encryptionParamSet)
            && (digestParamSet == other.digestParamSet
            || (digestParamSet != null && digestParamSet.equals(other.digestParamSet)));
    }

    public int hashCode()
    {
        int hc = parameters.hashCode() ^ encryptionParamSet.hashCode();

        if (digestParamSet != null)
        {
            hc ^= digestParamSet.hashCode();
        }

        return hc;
    }
}
