/*
 * Fallback filter that admits an order definition only when its settings report it supported, and
 * admits every symbol entry unconditionally.
 */
package jclient.selectmenu;

import jfix.OrderDefinition;
import jfix.SymbolEntry;

class DefaultOrderFilter implements OrderFilter
{
	/* (non-Javadoc)
	 * @see jclient.selectmenu.OrderFilter#acceptsDefinition(jfix.OrderDefinition)
	 */
	public boolean acceptsDefinition( OrderDefinition r)
	{
		return r.getSettings().isSupported();
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.OrderFilter#acceptsEntry(jfix.SymbolEntry)
	 */
	public boolean acceptsEntry( SymbolEntry symbolMap)
	{
		return true;
	}

}
