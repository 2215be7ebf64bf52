package app.portfolio;

import jclient.Contract2;

import jutils.StringUtils;

/**
 * Hands one loaded position's contract back to its portfolio; on error the position is still
 * processed, so the portfolio's count of pending positions reaches zero.
 */
class PositionCallback implements trader.common.data.EcCallback {
	final Portfolio portfolio;
	final Position position;

	PositionCallback(Portfolio portfolio, Position position) {
		this.portfolio = portfolio;
		this.position = position;
	}

	public void onEcReceived(Contract2 ec) {
		position.setContract(ec);
		Portfolio.positionChanged(portfolio, position);
	}

	public void onEcError(String message) {
		StringUtils.warning("Error: no EC for position " + position.getConId());
		Portfolio.positionChanged(portfolio, position);
	}
}
