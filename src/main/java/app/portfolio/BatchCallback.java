/*
 * Receives the result of one contract lookup for a position and hands control back to
 * Portfolio.collectPositionInto with the same model, list and retry count, whether the lookup
 * succeeded or failed.
 */
package app.portfolio;

import java.util.ArrayList;

import jclient.Contract2;

import jutils.StringUtils;

class BatchCallback implements trader.common.data.EcCallback {
	final Position position;
	final ArrayList ecs;
	final int retryCount;
	final Portfolio model;

	BatchCallback(Portfolio model, Position position, ArrayList ecs, int retryCount) {
		this.model = model;
		this.position = position;
		this.ecs = ecs;
		this.retryCount = retryCount;
	}

	/**
	 * Attaches the received contract to the position before passing it on, so the collector sees
	 * it resolved.
	 */
	public void onEcReceived(Contract2 ec) {
		position.setContract(ec); 
		Portfolio.collectPositionInto(model, ecs, position, retryCount);
	}

	/**
	 * Logs the position's conid and passes null in place of the position.
	 */
	public void onEcError(String message) {
		StringUtils.warning("Error: no EC for position " + position.getConId());
		Portfolio.collectPositionInto(model, ecs, null, retryCount);
	}
}
