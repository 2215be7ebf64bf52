package feature.clearing;

import jclient.Contract2;

import optionmodel.order.HedgeResultListener;
import optionmodel.order.IHedgingRightsAcceptor;

/**
 * Hands the result of a hedge request on to the listener that asked for it.
 */
public class OptionChainPanel implements HedgeResultListener {
	private final HedgeResultListener listener;

	public OptionChainPanel(HedgeResultListener listener) {
		this.listener = listener;
	}

	public void onResult(Contract2 contract, IHedgingRightsAcceptor.HedgeECErrorType errorType) {
		listener.onResult(contract, errorType);
	}
}
