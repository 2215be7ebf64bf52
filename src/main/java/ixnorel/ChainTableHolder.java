package ixnorel;

import jclient.ContractSpec;

/**
 * An API client's order request while its contract is being resolved: the contract spec the
 * client sent and the error the request failed with, if any.
 */
public class ChainTableHolder {
	private ContractSpec contractSpec;
	private ErrorCode error;

	public ContractSpec getContractSpec() {
		return contractSpec;
	}

	public ErrorCode getError() {
		return error;
	}

	public void setError(ErrorCode error) {
		this.error = error;
	}
}
