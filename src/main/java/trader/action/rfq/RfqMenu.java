package trader.action.rfq;

import jclient.AccountInfo;
import jclient.DataRow;
import jclient.Refreshable;
import jclient.AppContext;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionSnapshot;
import pelbetec.selection.FilterTable;

import veldaren.BaseMenu;

import trader.common.tag.Tags;
import trader.tab.ClickTraderWindow;

/**
 * Menu for trader tab.
 */
class RfqMenu extends BaseMenu implements Refreshable {
    /**
     * Builder owning the three items and handlers; refresh reads them through its static
     * accessors, so createMenu must have run first.
     */
    final RfqMenuBuilder builder; // parent builder

    public RfqMenu( RfqMenuBuilder builder) {
        super( Tags.RFQ_MENU);
        this.builder = builder;
        addMenuListener( new RfqMenuListener( this));
    }

    // shows and enables the items depending on what the selected row allows
    public void refresh() {
        boolean flag = RfqFlags.flag; 
        final ClickTraderWindow frame = AppContext.current().getTraderWindow();
        final int row = frame.getSelectedRowIndex();
        final AccountInfo table = frame.getAccountInfo();

        DataRow selectedRow = null;
        // A row index of -1 means nothing is selected.
        if( row != -1 && (flag || table != null) ) {
            selectedRow = (DataRow) table.getRow( row);
        }
        // With no selected row, the first row of the table decides which actions enable; an empty
        // table leaves no row.
        if( !flag && selectedRow == null && table != null) {
            selectedRow = ( table.getRows().size() <= 0) ?
                    null /*no row at all*/ :
                    (DataRow) table.getRows().get(0); /*use the first row on the page to decide which actions enable*/
        }

        // Without a row to judge, all three items and the menu itself are hidden.
        if ( selectedRow == null ) {
        	RfqMenuBuilder.getFirstItem( builder).setVisible( false);
            RfqMenuBuilder.getSecondItem( builder).setVisible( false);
            RfqMenuBuilder.getThirdItem( builder).setVisible( false);
            setVisible( false);
            return;
        }
        
        RfqMenuBuilder.getFirstItem( builder).setVisible( true);
        RfqMenuBuilder.getSecondItem( builder).setVisible( true);
        RfqMenuBuilder.getThirdItem( builder).setVisible( true);        
        setVisible( true);                
        Context context = Context.getByPage( table);

        final SelectionProvider dc = AppContext.current().getSessionContext().getSelectionContext().getProvider();
        final Selection [] selections = FilterTable.selectionsFor( selectedRow, dc);
        // The row's selections, the page context and the provider's filtered selections form one
        // snapshot that every handler judges.
        SelectionSnapshot historyContext = new SelectionSnapshot( selections, context, dc.getFilteredSelections());
        boolean buy = RfqMenuBuilder.getBuyHandler( builder).isApplicable( historyContext);
        boolean quote = RfqMenuBuilder.getSellHandler( builder).isApplicable( historyContext);
        boolean cancelOrder = RfqMenuBuilder.getCancelHandler( builder).isApplicable( historyContext);
        // the items act on the snapshot they were judged on
        builder.applyContext( historyContext);

        RfqMenuBuilder.getFirstItem( builder).setEnabled( buy);
        RfqMenuBuilder.getSecondItem( builder).setEnabled( quote);
        RfqMenuBuilder.getThirdItem( builder).setEnabled( cancelOrder);

        // Without RfqFlags.flag the menu is enabled when any of the three actions applies; with
        // it, only buy counts.
        setEnabled( flag ? buy : (buy || quote || cancelOrder));
    }
}
