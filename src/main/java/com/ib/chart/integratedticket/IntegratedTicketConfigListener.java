/*
 * Forwards each configuration change to the owning window's saveAndApplyConfig, which saves and
 * reapplies the chart configuration.
 */
package com.ib.chart.integratedticket;

import trader.configuration.ConfigListener;

class IntegratedTicketConfigListener implements ConfigListener
{
	final IntegratedTicketWindow owner;
	
	IntegratedTicketConfigListener(IntegratedTicketWindow owner) { this.owner = owner; }
	
	@Override
	public void configChanged()
	{
		owner.saveAndApplyConfig();
	}
}
