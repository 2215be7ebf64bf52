package com.ib.nia.omed.view.volcurve;

import com.ib.nia.omed.model.VolDataset;
import com.ib.nia.omed.model.hierarchy.ChainNode;

import java.util.Comparator;

/**
 * Orders the chains of a series combo by expiry, then by title.
 */
public class UnitComparator implements Comparator {
    public UnitComparator(SeriesComboModel model) {
    }

    public int compare(Object a, Object b) {
        ChainNode na = ((VolDataset) a).getContract().getNode();
        ChainNode nb = ((VolDataset) b).getContract().getNode();
        int c = na.getExpiry().compareTo(nb.getExpiry());
        return c != 0 ? c : na.getTitle().compareTo(nb.getTitle());
    }
}
