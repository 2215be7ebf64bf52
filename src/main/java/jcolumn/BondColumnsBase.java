package jcolumn;

import feature.ctt.BondTypeManager.BondType;

public class BondColumnsBase {
    public BondColumnsBase(String header, BondTypeManager.BondType bondType) {
    }
}
