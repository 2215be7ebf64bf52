package jclient.selectmenu;

import jfix.OrderType;

/**
 * One entry of the select menu's list: the item it stands for, its order type and name, its sort
 * key and its tooltip. Entries sort by key.
 */
public class JtsListStyler implements Comparable
{
	private final MenuItemData data;
	private final OrderType orderType;
	private final String orderName;
	private final String key;
	private final String tooltip;

	public JtsListStyler( MenuItemData data, OrderType orderType, String orderName, String key, String tooltip)
	{
		this.data = data;
		this.orderType = orderType;
		this.orderName = orderName;
		this.key = key;
		this.tooltip = tooltip;
	}






	public int compareTo( Object o)
	{
		return key.compareTo( ((JtsListStyler)o).key);
	}
}
