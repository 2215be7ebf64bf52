package jcolumn;

import feature.ctt.BondTypeManager;

/** The bond layout type under the name its column sets use: a {@link BondTypeColumnSet}. */
public abstract class BondColumnsBase extends BondTypeColumnSet {
    public BondColumnsBase(String header, BondTypeManager.BondType bondType) {
        super(header, bondType);
    }
}
