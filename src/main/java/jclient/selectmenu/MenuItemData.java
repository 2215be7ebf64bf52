package jclient.selectmenu;

import java.util.Set;

import jclient.RequestFactory;

import jfix.OrderType;

import jsecdef.ContractSelectionHandler;

/**
 * Read-only view of one select-menu entry: its symbol, quantity, order type, routing code and key,
 * active flag and options. It also has onSelected, which ActionForwarder calls before an item
 * performs.
 */
public interface MenuItemData extends LabeledItem
{
	int getIndex();
	String getExchange();
	RequestFactory getTarget();
	ContractSelectionHandler getHandler();
	int getQuantity();
	String getName();
	String getSymbol();
	OrderType getOrderType();
	String getTag();
	boolean isPrimary();
	String getDisplayName();
	Set getOptions();
	boolean matchesSymbol();
	String getKey();
	String getCode();
	boolean isActive();
	String getTooltip();
	void onSelected();
}
