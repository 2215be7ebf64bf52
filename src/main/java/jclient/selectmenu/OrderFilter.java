/*
 * Filter over symbol entries and order definitions, with a shared default instance exposed as
 * defaultFilter.
 */
package jclient.selectmenu;

import jfix.OrderDefinition;
import jfix.SymbolEntry;

/*
* OrderFilter.java
*
*
*/
public interface OrderFilter
{
	boolean acceptsEntry( SymbolEntry symbolMap);
	
	boolean acceptsDefinition( OrderDefinition r);
	
	static final OrderFilter defaultFilter = new DefaultOrderFilter();
}
