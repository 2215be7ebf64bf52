package feature.clearing;

import norrivio.attribs.holder.SideHolder;

import jclient.Contract2;
import jclient.Order;
import jclient.ShortSaleSlot;

import jibtypes.HedgeType;

import optionmodel.order.HedgeResultListener;
import optionmodel.order.IHedgingRightsAcceptor;

/**
 * Result of the hedging rights check for an order.
 *
 * <p>Clears the short-sale slot when the check reports an error and the
 * side is not fixed, then requests a hedge when the order has no
 * short-sale slot.</p>
 */
class HedgeRightsCallback implements HedgeResultListener {

	final Order order;
	final HedgeType mode;

	HedgeRightsCallback(Order order, HedgeType mode) {
		this.order = order;
		this.mode = mode;
	}

	@Override
	public void onResult(Contract2 contract, IHedgingRightsAcceptor.HedgeECErrorType errorType) {
		// Any error other than NONE drops the short-sale slot, unless the side is fixed.
		if(!SideHolder.isShortSaleFixed(this.order)
				&& errorType != IHedgingRightsAcceptor.HedgeECErrorType.NONE) {
			this.order.setShortSaleSlot((ShortSaleSlot)null);
		}

		// A hedge is also requested when the slot was already null before the check.
		if(this.order.getShortSaleSlot() == null) {
			ClearingRules.currentSession().getHedgeService().requestHedge(
					this.order,
					this.order.getContract(),
					this.order,
					this.order,
					this.order,
					this.mode,
					false,
					new OptionChainPanel(this));
		}
	}
}
