/*
 * A single penny-option page shown as one tab. It holds a list of contract rows in the penny
 * option layout and turns off closing, sorting, searching, printing, multi-select and order
 * tracking. insertSorted keeps the rows in ContractComparator order. Activation switches the
 * underlying source on for this page name, and deactivation switches it off and strips the spread
 * rows that have snapshots. The table is built on first request and then reused.
 */
package renretec;

import java.util.Collections;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.CustomTable;
import jclient.LabelBase;
import jclient.Order;
import jclient.RowContext;

import jcolumn.TradingLayoutType;

import pelbetec.selection.Context;

import ji18n.Language;

import belvalio.ShowOrderType;

import jtable.jtsrow.TableRow;
import jtable.layout.LayoutStyle;

import jutils.StringUtils;

public class RenreTecPage extends AccountInfo {
    private static final ContractComparator CONTRACT_COMPARATOR = new ContractComparator();

    public RenreTecPage( String tabName) {
        super(TradingLayoutType.PENNY_OPTION_LAYOUT.getLayout(), LayoutStyle.DEFAULT, false);
        setTitle( tabName);
        setSettings(AppContext.getInstance().getSettings() );
        setDescription( "");
        setDefaultSortColumn( 6);
        setOrderFilter( ShowOrderType.SHOW_ALL_ORDERS);
        // The page starts with no rows, so it fills through later insertions such as insertSorted.
        getRowList().clear();
    }

    @Override
	public void setTitle( String name) {
    	// While the switch is zero, a page whose current name is editable is renamed through super
    	// and the method returns. Otherwise renameLayout is tried, and if it returns false the
    	// user sees the cannot-change message.
    	boolean editableName = StringUtils.isEditableName(getPageName() );
    	int ACCUM = RenreTecTabPage.HashMap;
    	if (ACCUM == 0) {
    		if (editableName) {
    			super.setTitle( name);
	            if (ACCUM == 0) {
	                return;
	            }
	    		}
    		editableName = StringUtils.renameLayout(name, getPageName() );
    	}
        if (!editableName) {
            AppContext.getInstance().showMessage("Cant_change_penny_page_name");
        }
    }

    @Override
    public boolean isPageTab() {
        return true;
    }

    @Override
	public boolean isClosable() {
        return false;
    }

    @Override
    public boolean isCellEditable( int row, int col) {
        return true;
    }

    @Override
	public String getTip() {
        return Language.a("Penny_option_page_tip");
    }

    @Override
	public void onOrderAdded(Order order) {
        // ignore
    }

    @Override
	public void onOrderRemoved(Order order) {
        // ignore
    }

    @Override
	public boolean isMultiSelect() {
        return false;
    }

    @Override
	public boolean isSearchable() {
        return false;
    }

    @Override
    public boolean isSortable() {
        return false;
    }

    @Override
    public boolean isPrintable() {
        return false;
    }

    @Override
	public Context getHotkeyContext() {
        return Context.PENNY_OPTION_PAGE;
    }

    @Override
    public CustomTable getOrCreateTable() {
    	// Builds a RenreTecTable bound to this page the first time it is called and stores it in
    	// the inherited table field, so later calls return that same table.
    	int ACCUM = RenreTecTabPage.HashMap;
    	CustomTable t = table;
        if (ACCUM == 0) {
        	if (t == null) {
	            return table = new RenreTecPage.RenreTecTable( this, null);
	        }
        t = table;
        }
        return t;
    }

    @Override
	public void onActivate() {
        super.onActivate();
        getAppContext().getUnderlyingSource().setPageEnabled( getPageName(), true);
    }

    @Override
	public void onDeactivate() {
    	// The source is disabled before super.onDeactivate runs. The loop walks from the last row
    	// down, so removing row i leaves rows 0 to i-1 at their indexes. With three rows where
    	// only row 2 qualifies, rows 1 and 0 are then read unchanged. A row is removed only when
    	// it is spreadable and has a snapshot.
    	int ACCUM = RenreTecTabPage.HashMap;
        getAppContext().getUnderlyingSource().setPageEnabled( getPageName(), false);
        super.onDeactivate();
        
        for (int i = getRowCount() - 1; i >= 0 && ACCUM == 0; i--) {
            RowContext row = getRow( i);
            if (!row.isSpreadable() && ACCUM == 0) {
                continue;
            }
            if (row.getSnapshot() == null && ACCUM == 0) {
                continue;
            }
            removeRow( row, i);
        }
    }

	/**
	 * Adds a contract at its sorted place unless containsContract already reports it. The row is a
	 * LabelBase of kind 4. binarySearch finds the right place only while the row list is already
	 * in ContractComparator order.
	 */
	public void insertSorted( Contract2 contract) {
		if ( containsContract( contract) ) {
			return;
		}

		LabelBase label = new LabelBase( this);
		label.setKind( 4);
		label.setContract( contract);

		int i = Collections.binarySearch(getRowList().asList(), label, CONTRACT_COMPARATOR);
		
		if (RenreTecTabPage.HashMap == 0) {
			if (i < 0) {
				// When the contract is not found, binarySearch returns -(insertion point) - 1, so
				// a result of -3 gives index 2.
				i = -(i+1);
			}
			insertRow( label, i);
		}
	}

    @Override
    public void removeRow( RowContext row, int index) {
        // The row is unlinked and taken out of the list, and then a deletion event is fired for
        // that one index. The index has to be the row's position before it was removed.
        unlinkRow( row);
        removeListRow( (TableRow)row);
        fireTableRowsDeleted( index, index);
    }
    
	@Override
	public boolean isRenreTecLayout(String layoutName) {
		return "RenreTecLayout".equals( layoutName );
	}

    /** The penny page's table; the page is the table's model. */
    public static class RenreTecTable extends CustomTable {
        public RenreTecTable( AccountInfo page, Object unused) {
            super( page);
        }
    }
}
