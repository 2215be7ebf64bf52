/*
 * Wraps one chain node and reads its offset data from the node on each call, holding no offset
 * data of its own.
 */
package com.ib.nia.omed.util;

import com.ib.nia.model.data.OffsetData;
import com.ib.nia.omed.model.hierarchy.ChainNode;

/**
 * A view's hold on one option chain.
 */
public class ChainContext {
    private final ChainNode node;

    public ChainContext(ChainNode node) {
        this.node = node;
    }

    public ChainNode getNode() {
        return node;
    }

    public OffsetData getOffsetData() {
        return node.getOffsetData();
    }
}
