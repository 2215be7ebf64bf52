/*
 * Observer that is told of rule refreshes, applied selections, resets and section ends, and is
 * asked whether it is selected.
 */
package jclient.selectmenu;

import jfix.RoutingRule;

/*
* SelectionListener.java
*
*
*/
public interface SelectionListener
{
	boolean isSelected();

	void refresh( RoutingRule selectedRule, RoutingRule requestRule);

	void applySelection( boolean search, String symbol, String exchange);

	void reset();

	void onSectionEnded();

}
