/*
 * Menu entry data built from two routing rules. One rule supplies the entry's name, labels, code
 * and options; the other supplies its symbol, quantity, tag, primary flag and supported order
 * types. Most fields are fixed at construction. Index, exchange, target and handler are instead
 * read from the owning state's current context on every call, so they follow context changes.
 * Selecting the entry marks the owning state selected.
 */
package jclient.selectmenu;

import java.util.Collections;
import java.util.Set;

import jclient.RequestFactory;

import jfix.OrderType;
import jfix.RoutingRule;

import jsecdef.ContractSelectionHandler;

import jutils.StringUtils;

/*
* MenuItemDataImpl.java
*
*
*/
class MenuItemDataImpl implements MenuItemData
{
	private final int quantity;
	private final String symbol;
	private final String name;
	private final String displayName;
	private final String label;
	private final OrderType orderType;
	private final String tag;
	private final boolean primary;
	private final String key;
	private final String code;
	private final boolean active;
	private final Set options;
	private final String description;
	private final String tooltip;
	/**
	 * Shared state that supplies the live context and receives the selection flag.
	 */
	final SelectMenuState owner;
	
	public MenuItemDataImpl( SelectMenuState owner, RoutingRule r, RoutingRule origin, OrderType type, OrderType orderType, String description, String tooltip)
	{
		this.owner = owner;
		quantity = origin.getQuantity();
		symbol = origin.getName();
		name = r.getName();
		displayName = r.getDisplayName();
		label = r.getLabel();
		// Only type is stored; the orderType parameter is used solely by the active check below.
		this.orderType = type;
		tag = origin.getTag();
		primary = origin.isPrimary();
		code = r.getCode();
		// Example: symbol ABC, a type that prints as LIMIT and code X give the key ABC:LIMIT:X.
		key = symbol + ":" + this.orderType + ":" + r.getCode();
		// Because && binds first, the entry is active when origin supports orderType, or when
		// orderType is VARIANT and origin supports BASE.
		active = origin.supports( orderType) || OrderType.VARIANT.equals( orderType) && origin.supports( OrderType.BASE);
		Set options = r.getOptions();
		// Callers get an unmodifiable view of the options, or null when the rule has none.
		options = options != null ? Collections.unmodifiableSet( r.getOptions()) : null;
		this.options = options;
		this.description = description;
		this.tooltip = tooltip;
	}

	@Override
	public int getIndex()
	{
		// Not cached: each call asks the owner's context, so the result tracks context changes.
		return SelectMenuState.getContext( owner).getIndex();
	}

	@Override
	public String getExchange()
	{
		return SelectMenuState.getContext( owner).getExchange();
	}

	@Override
	public RequestFactory getTarget()
	{
		return SelectMenuState.getContext( owner).getTarget();
	}

	@Override
	public ContractSelectionHandler getHandler()
	{
		return SelectMenuState.getContext( owner).getHandler();
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.MenuItemData#getName()
	 */
	public String getName()
	{
		return name;
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.MenuItemData#getQuantity()
	 */
	public int getQuantity()
	{
		return quantity;
	}

	public OrderType getOrderType()
	{
		return orderType;
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.MenuItemData#getSymbol()
	 */
	public String getSymbol()
	{
		return symbol;
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.MenuItemData#getTag()
	 */
	public String getTag()
	{
		return tag;
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.MenuItemData#isPrimary()
	 */
	public boolean isPrimary()
	{
		return primary;
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.MenuItemData#matchesSymbol()
	 */
	public boolean matchesSymbol()
	{
		// True when the first rule's name equals the origin's name, which is stored here as
		// symbol.
		return StringUtils.areEqual( name, symbol);
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.MenuItemData#getKey()
	 */
	public String getKey()
	{
		return key;
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.MenuItemData#getCode()
	 */
	public String getCode()
	{
		return code;
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.MenuItemData#isActive()
	 */
	public boolean isActive()
	{
		return active;
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.MenuItemData#getOptions()
	 */
	public Set getOptions()
	{
		return options;
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.MenuItemData#onSelected()
	 */
	public void onSelected()
	{
		// Flags the whole owning state as selected, not just this entry.
		SelectMenuState.setSelected( owner, true);
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.MenuItemData#getDescription()
	 */
	public String getDescription()
	{
		return description;
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.MenuItemData#getTooltip()
	 */
	public String getTooltip()
	{
		return tooltip;
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.MenuItemData#getLabel()
	 */
	public String getLabel()
	{
		return label;
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.MenuItemData#getDisplayName()
	 */
	public String getDisplayName()
	{
		return displayName;
	}

}
