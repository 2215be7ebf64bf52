package feature.company;

import jclient.Contract2;

public interface CompanyCallback {
	/** The contract's details have arrived (or were already there). */
	void contractReceived(Contract2 contract);
}
