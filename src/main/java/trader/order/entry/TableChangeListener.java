/*
 * Forwards every table model change, whatever rows or type it reports, to the combo ticket's
 * static change handler.
 */
package trader.order.entry;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class TableChangeListener implements TableModelListener
{
	final ComboTicket owner;
	
	TableChangeListener(ComboTicket owner)
	{
		this.owner = owner;
	}
	
	public void tableChanged(TableModelEvent event)
	{
		ComboTicket.onTableChanged(owner);
	}
}
