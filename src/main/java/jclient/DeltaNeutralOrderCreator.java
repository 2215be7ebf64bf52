/*
 * Tracks one delta-neutral order for a combo: it keeps the contract, the combo and underlying
 * security definitions, and a CombLegDefData built around itself. submitOrder stores the combo
 * delta and underlying price, scales the price by the underlying's market-rule multiplier, and
 * sets the come-back flag. It then recalculates the leg data, attaches the order, and passes the
 * unscaled values to the order's history store once the order is transmitted. resetCombLegData
 * clears the flag and the order so the next submit starts clean.
 */
package jclient;

import jsecdef.SecurityContract;

import jalrorio.CombLegDefData;
import ixnorel.HistoryStore;
import jfix.Order;
import jmarketrules.MarketRule;
import jsecdef.SecurityDefinition;
import jutils.StringUtils;
import trader.order.OrderCreatorType;

public class DeltaNeutralOrderCreator extends OrderCreator {
	
	private SecurityDefinition m_comboSecDef;
	private SecurityDefinition m_underlyingSecDef;
	private Contract2 m_ec;
	private CombLegDefData m_deltaNeutralCombLegDefData;
	private boolean m_hasValidateComeBack;
	private double m_comboDelta = 0;
	private double m_underlyingPrice = 0;

	public boolean hasValidateComeBack() {
		return m_hasValidateComeBack;
	}
	public double getComboDelta() {
		return m_comboDelta;
	}
	public double getUnderlyingPrice() {
		return m_underlyingPrice;
	}

	public CombLegDefData getDeltaNeutralCombLegDefData() {
		return m_deltaNeutralCombLegDefData;
	}
	
	public Contract2 getEc() {
		return m_ec;
	}
	public SecurityDefinition getComboSecDef() {
		return m_comboSecDef;
	}
	public SecurityDefinition getUnderlyingSecDef() {
		return m_underlyingSecDef;
	}
	
	/**
	 * Stores the price as given; only submitOrder applies the market-rule multiplier.
	 */
	public void setUnderlyingPrice( double underlyingPrice) {
		
		m_underlyingPrice = underlyingPrice;
	}
	
	public DeltaNeutralOrderCreator( Contract2 ec, SecurityDefinition underlyingSecDef, SecurityDefinition comboSecDef) {
		super( OrderCreatorType.DELTA_NEUTRAL);
		m_ec = ec;
		m_comboSecDef = comboSecDef;
		m_underlyingSecDef = underlyingSecDef;
		// The leg data receives this creator, so it is built last, once the contract and both
		// security definitions are assigned.
		m_deltaNeutralCombLegDefData = new CombLegDefData( this);

	}
		
	/**
	 * Only a transmitted order has a history store, looked up by its history key (the API client id); before
	 * transmission this is null.
	 */
	public HistoryStore getOrderHandler() {
		return isTransmitted() ? AppContext.getInstance().getHistoryStores().find(getHistoryKey()) : null;
	}
	
	public void resetCombLegData() {	
		m_hasValidateComeBack = false;
		if (m_deltaNeutralCombLegDefData != null)
			m_deltaNeutralCombLegDefData.setOrder((Order)null);
	}
	
	public void submitOrder(Order deltaNeutralOrder, double comboDelta, double underlyingPrice)
	{
		m_comboDelta = comboDelta;
		m_underlyingPrice = underlyingPrice;
		if (m_underlyingSecDef != null ) {
			MarketRule mr = AppContext.getInstance().getMarketRules().findRule(m_underlyingSecDef.getConid(), m_underlyingSecDef.getExchange());
			// Without a rule the price stays unscaled and the submit still goes on.
			if (mr==null) {
				StringUtils.logError("no mkt rule for DN underlying");
			}
			else {
				// For example, a price of 50 with a multiplier of 100 is stored as 5000.
				m_underlyingPrice *= mr.getMultiplier();
			}
		
		}
		m_hasValidateComeBack = true;
		m_deltaNeutralCombLegDefData.recalculate();
		m_deltaNeutralCombLegDefData.setOrder( deltaNeutralOrder );
		
		HistoryStore handler = getOrderHandler();
		if ( handler == null)
			return;
		// the handler gets the price as passed in, not the one scaled by the market rule
		handler.recordDeltaNeutral( this.getOrderId(), m_underlyingSecDef.getConid(), comboDelta, underlyingPrice );
	}
	
	public void setComboDelta( double delta )
	{
	   m_comboDelta = delta;
	}

}
