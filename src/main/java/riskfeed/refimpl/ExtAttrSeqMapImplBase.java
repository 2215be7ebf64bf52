package riskfeed.refimpl;

import riskfeed.api.EADSeqSet;

public class ExtAttrSeqMapImplBase {
    public ExtAttrSeqMapImplBase(EADSeqSet eadSet) {
    }
}
