package com.ib.nia.omed.model.hierarchy;

import com.ib.jolt.ref.contract.ContractID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A node of the model navigator's hierarchy: the root holds the underlyings, an underlying its
 * option chains. A node is named by its contract.
 */
public class HierarchyNode {
    private final String name;
    private final ContractID contractId;
    private final List children = new ArrayList();
    private HierarchyNode parent;

    public HierarchyNode(String name, ContractID contractId) {
        this.name = name;
        this.contractId = contractId;
    }

    public String getName() {
        return name;
    }

    public ContractID getContractId() {
        return contractId;
    }

    public HierarchyNode getParent() {
        return parent;
    }

    public synchronized List getChildren() {
        return Collections.unmodifiableList(new ArrayList(children));
    }

    public synchronized void add(HierarchyNode child) {
        child.parent = this;
        children.add(child);
    }

    /** The underlyings among the children, in their order. */
    public synchronized List getUnderlyings() {
        List result = new ArrayList();
        for (Iterator it = children.iterator(); it.hasNext();) {
            Object child = it.next();
            if (child instanceof Underlying)
                result.add(child);
        }
        return result;
    }

    public String toString() {
        return name;
    }
}
