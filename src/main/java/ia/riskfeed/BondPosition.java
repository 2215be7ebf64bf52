package ia.riskfeed;

import riskfeed.api.EADSeqSet;

public class BondPosition extends Position {
	public BondPosition(EADSeqSet eadSet) {
		super(eadSet);
	}
}
