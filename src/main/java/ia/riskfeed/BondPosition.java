package ia.riskfeed;

import broker.riskfeed.BondContractAttrs;

import jclient.Contract2;

import riskfeed.api.EADSeqSet;

/**
 * The contract parameter of a bond: its bond attributes come from the bond's security definition.
 */
public class BondPosition extends BondContractAttrs {
	public BondPosition(EADSeqSet eadSet) {
		super(eadSet);
	}

	void initBondAttrs(Contract2 bond) {
		populateExtAttributes(bond);
	}
}
