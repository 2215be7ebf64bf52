package jcolumn;

import feature.ctt.BondTypeManager;

public class BondColumnsBase {
    public BondColumnsBase(String header, BondTypeManager.BondType bondType) {
    }
}
