/*
 * A single-selection table of underlying symbols. Key presses go to a SearchKeyListener, and a
 * DelayedRunner with a 1500 ms delay runs a SearchTimerTask, both built with this table.
 * selectMatchingRow selects the first row whose symbol starts with the upper-cased searchText. The
 * popup menu offers Subscribe, which passes the selected row's symbol to the source.
 */
package renretec;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;

import ji18n.Language;

import jtable.basic.BasicTable;

import veldaren.TitlePopupMenu;

import obtator.jutils.thread.DelayedRunner;

public class UnderlyingTable extends BasicTable {
	private static final int SEARCH_DELAY = 1500;
    private final UnderlyingSource source;
    private final UnderlyingTableModel model;
    private JPopupMenu popupMenu;
    String searchText = "";
    DelayedRunner searchTimer = DelayedRunner.create(
    		SEARCH_DELAY, new SearchTimerTask(this)); 

    public UnderlyingTable(UnderlyingSource source, UnderlyingTableModel model, TableColumnModel columnModel) {
        super( model, columnModel);
        this.source = source;
        this.model = model;
        setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        setColumnSelectionAllowed( false);

        addKeyListener( new SearchKeyListener(this));
    }

    /**
     * Empty search text selects nothing. Only searchText is upper-cased, so "ib" becomes "IB" and
     * matches "IBM" at position 0, but a stored "ibm" would not match. Only the first match is
     * selected and scrolled into view.
     */
    void selectMatchingRow() {
    	int ACCUM = RenreTecTabPage.HashMap;
        if (!( searchText.length() <= 0 && ACCUM == 0) ) {
            for (int row = 0; row < getRowCount() && ACCUM == 0; row++) {
                UnderlyingRow rowcontext = model.getRow(row);
                String symbol = rowcontext.getSymbol();
                if ( symbol.indexOf(searchText.toUpperCase() ) == 0 && ACCUM == 0) {
                    setRowSelectionInterval( row, row);
                    scrollRectToVisible(getCellRect(row, 0, true) );
                    // select only first
                    break;
                }
            }
        }
    }

    /**
     * The Subscribe menu is built on the first popup trigger and reused after that. It is shown
     * only when a row is selected.
     */
    @Override
	protected void onPopupTrigger(MouseEvent e) {
        if (popupMenu == null && RenreTecTabPage.HashMap == 0) {
            popupMenu = new TitlePopupMenu();
            JMenuItem item = new JMenuItem(Language.a("Subscribe") );
            item.addActionListener(new SubscribeListener(this));
            popupMenu.add( item);
        }
        
        if ( getSelectedRow() >= 0) {
            popupMenu.show( this, e.getX(), e.getY() );
        }
    }

    /**
     * Hands the selected row's symbol to the source, and does nothing when the model returns no
     * row.
     */
    void subscribeSelected() {
        UnderlyingRow row = this.model.getRow( getSelectedRow() );
        if (row != null) {
            source.selectSymbol( row.getSymbol() );
        }
	}
}
