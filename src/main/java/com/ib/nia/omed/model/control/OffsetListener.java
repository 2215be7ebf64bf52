package com.ib.nia.omed.model.control;

import com.ib.nia.model.data.OffsetData;
import com.ib.nia.omed.model.hierarchy.ChainNode;

/** Told of each change of a chain's offset; null means none. */
public interface OffsetListener {
    void updateFromSelection(ChainNode node, OffsetData data);
}
