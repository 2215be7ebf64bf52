package ixnorel;

import jclient.AppContext;

import trader.common.tag.DescriptionTag;

/**
 * Resolves the contract of an API client's order request; a failure is recorded on the request as
 * a contract error.
 */
public abstract class ContractRequestBase {
	protected final HistoryStore connection;
	protected final ChainTableHolder orderRequest;

	public ContractRequestBase(HistoryStore connection, ChainTableHolder builtFlags) {
		this.connection = connection;
		this.orderRequest = builtFlags;
	}

	protected AppContext getAppContext() {
		return AppContext.getInstance();
	}

	/**
	 * The request fails with a contract error whose text is the error's text followed by the
	 * payload (the symbol, say); either may be missing.
	 */
	public void reportError(DescriptionTag errorType, String errorPayload) {
		String text = errorType != null ? errorType.getText() : null;
		if (errorPayload != null) {
			text = text != null ? text + " " + errorPayload : errorPayload;
		}
		orderRequest.setError(ApiErrors.CONTRACT_ERROR.withMessage(text));
	}
}
