package feature.company;

import jclient.Contract2;

public interface ContractListener {
	/** The subscribed contract's details changed. */
	void onUpdate(Contract2 instr);
}
