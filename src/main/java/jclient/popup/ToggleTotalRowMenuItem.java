/*
 * Menu item that shows or hides a table's total row. updateVisibility stores the table and chooses
 * the label and visibility for the clicked column. A click then flips the layout's total-row flag
 * and saves the layout settings, so updateVisibility must run before any click.
 */
package jclient.popup;

import javax.swing.JMenuItem;

import jclient.AppContext;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.PriceProvider;

import ji18n.Language;

import trader.common.data.table.TableModel2;

public class ToggleTotalRowMenuItem extends JMenuItem {

    /**
     * Both labels are looked up once, when the class loads, so a later language change does not
     * update them.
     */
    private static final String showTotalRowLabel = Language.getString("Conf_Item_31_Txt");
    private static final String hideTotalRowLabel = Language.getString("Hide_Total_Row");
    private TableModel2 dataTable;
    
 
	
	public ToggleTotalRowMenuItem() {
		super(showTotalRowLabel);
		addActionListener(new ToggleTotalRowListener(this));
	}
	

	public void updateVisibility(final TableModel2 dataTable, Column column) {
	    this.dataTable = dataTable ;
        
        // A missing table or column hides the item. The table is still stored first, even when it
        // is null.
        if(dataTable != null && column != null) {
            // Columns with id 560 or 562 always hide the item and leave its text unchanged.
            if(column.getId() == 560) {
                setVisible(false) ;
            } else if(column.getId() == 562) {
                setVisible(false) ;
            } else {
                // The label offers the opposite of the current state. Example: while the total row
                // is visible, the item reads the hide label.
                setText(dataTable.columnLayout().isTotalRowVisible() ?  hideTotalRowLabel : showTotalRowLabel) ;
                // Among the other columns, only a PriceProvider makes the item visible.
                setVisible(column instanceof PriceProvider);
            }
        } else {
            setVisible(false) ;
        }
       
    }


	private void onToggle() {
        // dataTable is whatever updateVisibility stored last, so toggling before that call, or
        // after it stored null, throws a NullPointerException.
        Layout layout = this.dataTable.columnLayout() ;
        boolean totalRowVisible = layout.isTotalRowVisible() ;
        totalRowVisible = ! totalRowVisible ;
        layout.setTotalRowVisible(totalRowVisible);
        // The changed layout settings are saved at once, so the new total-row state is persisted
        // right away.
        AppContext.instance().getLayoutStore().save(layout.getSettings());
    }

    static void toggleTotalRowOf(ToggleTotalRowMenuItem instance) {
        instance.onToggle() ;
    }
}
