package unnamed;

import java.util.Enumeration;

/**
 * Stores attributes keyed by identifier, and getBagAttributeKeys enumerates the keys that are
 * present.
 */
public interface BagAttributeHolder {
    void setBagAttribute(AttributeIdentifier asn1ObjectIdentifier, AttributeValue asn1Encodable);
    AttributeValue getBagAttribute(AttributeIdentifier asn1ObjectIdentifier);
    Enumeration getBagAttributeKeys();
}
