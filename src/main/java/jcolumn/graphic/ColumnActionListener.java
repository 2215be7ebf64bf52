/*
 * Switches a column's face when an action fires: it scans the column's faces in order and sets the
 * first one whose key matches the action command.
 */
package jcolumn.graphic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** selects the column's item whose command matches the action's command */ 
class ColumnActionListener implements ActionListener {
	final AbstractMultipleFaceColumn column;

	ColumnActionListener(AbstractMultipleFaceColumn menuColumn) {
		column = menuColumn;
	}
	
	@Override
    public void actionPerformed( ActionEvent e) {
		ColumnFace[] actions = column.getFaces();
		for( int i = 0; i < actions.length; i++) {
			if( actions[ i].getKey() == e.getActionCommand() ) {
				column.setFace(actions[ i]);
				break;
			}
		}
	}
}
