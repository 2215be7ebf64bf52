/*
 * Declares the shared state of one order entry window. This covers the order under edit, its
 * contract, account, clearing and destination, the section panels, the scale trading pieces and
 * the calls that change the view. Sections work through one context object rather than holding
 * each other. For example, the combo model builder in OrderTicketPanel reads the profile account
 * from the context it is given. Getters and setters come in pairs for the order, the market rules,
 * the destination and the entry-enabled flag.
 */
package trader.order.entry;

import norrivio.algo.AlgoAttributeMap;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JComponent;

import jclient.Order;

import belvalio.IContentProvider;

public interface OrderContext
	extends veldaren.ComponentContext
{
	/**
	 * Returns the order under edit. setBus, declared further down, is its setter.
	 */
	public abstract Order getBus();
	public abstract trader.order.newfa.FaModel getNewFaModel();
	public abstract OrderAdapter getAdapter();
	public abstract trader.order.newfa.FaView getNewFaView();
	public abstract jfix.FixHandler getFixHandler();
	public abstract String getLabel();
	public abstract feature.clearing.ClearingSettings getClearing();
	public abstract jfa.profiles.Profile getProfiles();
	public abstract IContentProvider getContentProvider();
	public abstract veldaren.OverlayHost getOverlay();
	public abstract String getCode();
	public abstract feature.clearing.ClearingInfo getClearingInfo();
	public abstract boolean isTicketActive();
	public abstract jmarketrules.MarketRule getMarketRules();
	/**
	 * Paired setter for getMarketRules.
	 */
	public abstract void setMarketRules(
		jmarketrules.MarketRule rules);
	public abstract jibtypes.TypeSet getJibTypes();
	public abstract jibtypes.TypeMode getJibMode();
	public abstract String getEntryText();
	public abstract char getCharOne();
	public abstract char getCharTwo();
	public abstract int getCount();
	public abstract feature.destination.Destination getDestination();
	public abstract boolean isEntryEnabled();
	public abstract jibtypes.TypeMode getJibModeAlt();
	public abstract boolean isFlag();
	public abstract Window getOwnerWindow();
	public abstract double getPrice();
	/**
	 * Six open-state queries, one for each section: the order section, conditions, advanced,
	 * allocation, scale and algo.
	 */
	public abstract boolean isOrderSectionOpen();
	public abstract boolean isConditionsOpen();
	public abstract boolean isAdvancedOpen();
	public abstract boolean isAllocationOpen();
	public abstract boolean isScaleOpen();
	public abstract boolean isAlgoOpen();
	public abstract jibtypes.TypeMode getJibSelection();
	
	public abstract void showPanel(
		String title, JComponent panel);
	/**
	 * Visibility and enabled state of a component are changed through the context, by the same
	 * implementation that owns the panels.
	 */
	public abstract void setComponentVisible(
		Component component, boolean visible);
	public abstract void setComponentEnabled(
		Component component, boolean enabled);
	public abstract void attachListener(
		EntryListener listener);
	
	/**
	 * View calls: refresh, reset and reload are three separate operations. setDestination sits
	 * among them as the setter paired with getDestination.
	 */
	public abstract void refreshView();
	public abstract void setDestination(feature.destination.Destination destination);
	public abstract void resetView();
	public abstract void reloadView();
	/**
	 * Paired calls for switching from the ticket to the scale trader view and back.
	 */
	public abstract void onFlipToScaleTrader();
	public abstract void onFlipBackToTicket();
	
	public abstract boolean isSpecial();
	
	/**
	 * Accessors for the section panels held by the context.
	 */
	public abstract EntryPanel getEntryPanel();
	public abstract OrderPanel getOrderPanel();
	public abstract OrderTicketPanel getTicketPanel();
	public abstract LegPanel getLegPanel();
	public abstract trader.order.entry.scale.ScaleParams getScaleParams();
	public abstract TrackPanel getTrackPanel();
	public abstract AuxiliaryPanel getAuxiliaryPanel();
	
	/**
	 * The scale trading model, its inputs and its root, next to getScaleParams above.
	 */
	public abstract trader.order.entry.scale.ScaleModel getScaleModel();
	public abstract trader.order.entry.scale.ScaleInputs getScaleInputs();
	public abstract trader.order.entry.scale.ScaleRoot getScaleRoot();
	
	public abstract void setBus(Order bus);
	
	public abstract trader.common.order.OrderSummary getSummary();
	public abstract OrderSnapshot getSnapshot();
	public abstract EntryStatus getStatus();
	
	/**
	 * Lock, retain and read-only queries, with setEntryEnabled as the setter for isEntryEnabled.
	 */
	public abstract boolean isLocked();
	public abstract boolean isRetained();
	public abstract void setEntryEnabled(boolean enabled);
	public abstract void clearAll();
	public abstract AlgoAttributeMap getAttributes();
	public abstract boolean isReadOnly();
	public abstract String getTicketTitle();
	/**
	 * The clearing account, the contract and the entry mode of the order, as the pricing context
	 * reads them.
	 */
	public abstract feature.clearing.ClearingAccount getAccount();
	public abstract jclient.Contract2 getContract();
	public abstract char getMode();
}
