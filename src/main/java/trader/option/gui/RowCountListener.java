/*
 * Table model listener that mirrors deletions into the stats panel's model by removing the event's
 * first row there and firing a matching delete event.
 */
package trader.option.gui;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class RowCountListener implements TableModelListener {
	
	final OptionStatsPanel owner;

	RowCountListener(OptionStatsPanel owner)
	{
		this.owner = owner;
	}
	
	public void tableChanged( TableModelEvent e )
	{
		// only deletions are handled
		if( e.getType() != TableModelEvent.DELETE )
			return;

		// Only the first row is handled: deleting rows 3 to 5 against a six-row stats model
		// removes row 3 alone. An index below 0 or past the end is skipped.
		boolean relevant = e.getFirstRow() < OptionStatsPanel.getStatsModel(this.owner).getRowCount();
		
		relevant = (relevant && (e.getFirstRow() >= 0) );
			
		if( relevant )
		{
			OptionStatsPanel.getStatsModel(this.owner).removeRowAt( e.getFirstRow() );
			
			// notify listeners of the deleted row
			OptionStatsPanel.getStatsModel(this.owner).fireTableRowsDeleted( e.getFirstRow(), e.getFirstRow() );
		}
	}

}
