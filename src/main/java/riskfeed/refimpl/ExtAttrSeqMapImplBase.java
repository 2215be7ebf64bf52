/*
 * Stores attribute values in a map keyed by descriptor, while the EADSeqSet decides which keys
 * exist and their index order. Reads by index or by name resolve the descriptor through the set
 * first, then look up the map. An attribute in the set that was never written reads as null, just
 * like one outside the set.
 */
package riskfeed.refimpl;

import java.util.HashMap;
import java.util.Map;

import riskfeed.api.EADSeqSet;
import riskfeed.api.ExtendedAttributeDescriptor;

/**
 * Holds the values of the extended attributes its descriptor set names; attributes outside the
 * set are not stored.
 */
public class ExtAttrSeqMapImplBase {
    private final EADSeqSet eadSet;
    private final Map values = new HashMap();

    public ExtAttrSeqMapImplBase(EADSeqSet eadSet) {
        this.eadSet = eadSet;
    }

    public EADSeqSet getEADSeqSet() {
        return eadSet;
    }

    public int getNumEAD() {
        return eadSet.size();
    }

    public ExtendedAttributeDescriptor getEADByIndex(int index) {
        return eadSet.get(index);
    }

    /**
     * The descriptor of that name when this object carries it, else null.
     */
    public ExtendedAttributeDescriptor getEADByName(String name) {
        return eadSet.find(name);
    }

    public boolean isExtendedAttributeSupported(ExtendedAttributeDescriptor ead) {
        return eadSet.contains(ead);
    }

    public Object getExtendedAttribute(ExtendedAttributeDescriptor ead) {
        return values.get(ead);
    }

    public Object getExtendedAttributeByIndex(int index) {
        return values.get(eadSet.get(index));
    }

    public Object getExtendedAttributeByName(String name) {
        ExtendedAttributeDescriptor ead = eadSet.find(name);
        return ead == null ? null : values.get(ead);
    }

    public void setExtAttrByEAD(ExtendedAttributeDescriptor ead, Object value) {
        // Membership is by identity, so another descriptor object with the same name is dropped
        // without error.
        if (eadSet.contains(ead)) {
            values.put(ead, value);
        }
    }

    /**
     * Unlike the other setters, this one does no membership check; the index must lie in 0 to
     * getNumEAD()-1, or the set's list throws IndexOutOfBoundsException.
     */
    public void setExtAttrByIndex(int index, Object value) {
        values.put(eadSet.get(index), value);
    }

    public void setExtAttrByName(String name, Object value) {
        ExtendedAttributeDescriptor ead = eadSet.find(name);
        if (ead != null) {
            values.put(ead, value);
        }
    }
}
