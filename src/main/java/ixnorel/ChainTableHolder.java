package ixnorel;

import jclient.ContractSpec;

/**
 * An API client's order request while its contract is being resolved: the contract spec the
 * client sent and the error the request failed with, if any.
 */
public abstract class ChainTableHolder extends MessageHandler {
	private final ContractSpec contractSpec = new ContractSpec();
	private ErrorCode error;

	ChainTableHolder(HistoryStore connection) {
		super(connection);
	}

	public ContractSpec getContractSpec() {
		return contractSpec;
	}

	public ErrorCode getError() {
		return error;
	}

	public void setError(ErrorCode error) {
		this.error = error;
	}

	HistoryStore getConnection() {
		return connection;
	}
}
