package riskfeed.api;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered set of attribute descriptors: the attributes an object of the risk feed carries.
 */
public class EADSeqSet {
    private final List eads = new ArrayList();

    public EADSeqSet(ExtendedAttributeDescriptor[] descriptors) {
        for (int i = 0; i < descriptors.length; i++) {
            addEAD(descriptors[i]);
        }
    }

    /**
     * Appends the descriptor unless the set holds it already.
     */
    public void addEAD(ExtendedAttributeDescriptor ead) {
        if (ead != null && !eads.contains(ead)) {
            eads.add(ead);
        }
    }

    public int size() {
        return eads.size();
    }

    public ExtendedAttributeDescriptor get(int index) {
        return (ExtendedAttributeDescriptor) eads.get(index);
    }

    public int indexOf(ExtendedAttributeDescriptor ead) {
        return eads.indexOf(ead);
    }

    public boolean contains(ExtendedAttributeDescriptor ead) {
        return eads.contains(ead);
    }

    /**
     * The descriptor of that name, or null.
     */
    public ExtendedAttributeDescriptor find(String name) {
        for (int i = 0; i < eads.size(); i++) {
            if (get(i).getName().equals(name)) {
                return get(i);
            }
        }
        return null;
    }
}
