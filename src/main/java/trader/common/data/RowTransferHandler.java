/*
 * Swing transfer handler for tables whose model is a BaseRowTable. On drop it imports rows (the
 * row flavor) or text, and on drag it exports the selected cell's contract as a
 * SecurityTransferable. attach installs the handler together with a drag listener and returns a
 * detacher that undoes both. Subclasses provide importRows and contextOf, and may override the
 * onFlags and prepareDrag hooks.
 */
package trader.common.data;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseMotionListener;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

import jclient.AppContext;
import jclient.Contract2;
import jclient.CustomTable;
import jclient.RowContext;

import jcolumn.SelectorLookupChain;

import pelbetec.selection.Context;

import jtable.basic.JtsTable;
import jtable.row.BaseRowTable;

import veldaren.DragMotionWrapper;

import jutils.StringUtils;

import obtator.trader.common.ClosablePanel;

public abstract class RowTransferHandler extends TransferHandler
{
	/** Counter bumped by {@link SecDefProcessor} when dispatch counting is enabled. */
	public static int guard;

	/**
	 * Reads the singleton on each call; the constructor argument is not kept.
	 */
	protected AppContext client() {
		return AppContext.getInstance();
	}
	
	protected abstract void importRows( JComponent table, RowContext[] rows);
	
	public abstract Context contextOf( BaseRowTable table);
	
	protected void onFlags( JComponent table, boolean fromSelectedRow, int column) {
	}
	
	public RowTransferHandler( AppContext client) {
	}
	
	public RowTransferHandler() {
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.TransferHandler#importData(javax.swing.JComponent, java.awt.datatransfer.Transferable)
	 */
	public boolean importData( JComponent table, Transferable transferable)
	{
		boolean result = false;
		try
		{
			// The row flavor takes precedence over the string flavor. An exception from either
			// path is logged and the drop returns false.
			if( transferable.isDataFlavorSupported( TitlePane.ROW_FLAVOR) ) {
				RowContext[] data = (RowContext[]) transferable.getTransferData( TitlePane.ROW_FLAVOR);
				importRows( table, data);
				return true;
			}
			if ( transferable.isDataFlavorSupported( DataFlavor.stringFlavor)) {
				String data = (String) transferable.getTransferData( DataFlavor.stringFlavor);
				importText( table, data);
				result = true;
			}
		}
		catch ( Exception e) {
			StringUtils.logException( e);
		}
		
		return result;
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.TransferHandler#canImport(javax.swing.JComponent, java.awt.datatransfer.DataFlavor[])
	 */
	public boolean canImport( JComponent table, DataFlavor[] flavors) {
		List flavorList = Arrays.asList( flavors);
		return flavorList.contains( TitlePane.ROW_FLAVOR)
			|| flavorList.contains( DataFlavor.stringFlavor);
	}
	
	private void importText( JComponent table, String data)
	{
		// -1 means "no cell". Both the row and the column must differ from -1 for the row path to
		// run.
		int selRow = -1;
	    int selCol = -1;
	    
	    // Tag form "FromAccFrame <bool> <column>" goes to onFlags. The bare tag returns silently.
	    // Missing tokens or a bad column throw, and the exception is logged and the method
	    // returns.
	    if ( data.startsWith( "FromAccFrame ")) {
	        if ( data.length() == "FromAccFrame ".length()) {
                return;
            }
	        
	        try 
	        {
	            StringTokenizer tokenizer = new StringTokenizer( data, " ");
	            tokenizer.nextToken(); // skip tag
	            boolean fromSelectedRow = Boolean.TRUE.toString().equalsIgnoreCase( tokenizer.nextToken());
	            int column = Integer.parseInt( tokenizer.nextToken());
	            onFlags( table, fromSelectedRow, column);
	            return;
	        }
	        catch ( Exception e) {
	            StringUtils.logException( e);
	            return;
	        }
	    }
	    
	    if ( StringUtils.isNotEmpty( data)) {
	        // The "row,column" form looks up the row through the provider for that column. For
	        // example, "3,5" imports row 3 of provider 5. "3, 5" fails to parse because of the
	        // space, so it falls through to the later checks.
	        if ( data.indexOf( ",") != -1) {
	            // A number that fails to parse here leaves the row and column at -1.
	            try {
	                selRow = Integer.parseInt( data.substring( 0, data.indexOf( ",")));
	                selCol = Integer.parseInt( data.substring( data.indexOf( ",") + 1));
	            }
	            catch ( NumberFormatException e) {
	                selRow = -1;
	                selCol = -1;
	            }
	            if ( selRow != -1) {
	                if ( selCol != -1) {
	                    RowContext[] rows = new RowContext[] { client().getRowProviders().getProvider( selCol).getRow( selRow)};
	                    importRows( table, rows);
	                    return;
	                }
	            }
			}
		}

	    // Multi-line text dropped on a CustomTable starts a SelectorLookupChain with one value per
	    // line, beginning at the selected row.
	    if ( data.indexOf( "\n") != -1
	        && table instanceof CustomTable)
	    {
	        String[] values = StringUtils.split( data, "\n");
	    
			CustomTable customTable = (CustomTable) table;
			new SelectorLookupChain( values, customTable, customTable.getSelectedRow()).start();
			return;
		}
	    
		StringUtils.logError( "unrecognized string [" + data + "]");
	}

    /**
     * A table whose model is not a BaseRowTable is left unchanged and gets ClosablePanel.NONE.
     * Otherwise the detacher keeps the same listener instance so that detach can remove it.
     */
    public ClosablePanel attach( JTable table) {
        ClosablePanel detacher = ClosablePanel.NONE;
        if ( !( table.getModel() instanceof BaseRowTable)) {
            StringUtils.logWarning( "unsupported table [" + table + "]");
            return detacher;
        }
        
        table.setTransferHandler( this);
        MouseMotionListener dragListener = new DragMotionWrapper( new TableDragListener( this, table));
        table.addMouseMotionListener( dragListener);
        detacher = new TransferDetacher( this, table, dragListener);
        return detacher;
    }

    /** Creates a transferable for the contract of the selected cell, or null. */
    protected Transferable createTransferable( JComponent component) {
        // The hook runs before any check, whether or not a transferable results. Returning null
        // means Swing starts no transfer, which happens for non-JtsTable components, a missing row
        // or snapshot, or a contract without a SecDef.
        prepareDrag( component, selectionOf( component));
        SecurityTransferable transferable = null;
        if ( component instanceof JtsTable) {
            JtsTable table = (JtsTable) component;
	        if ( table.getModel() instanceof BaseRowTable) {
	            BaseRowTable rowTable = (BaseRowTable) table.getModel();
	            RowContext row = rowTable.getRowContext( table.getSelectedRow(), table.getSelectedColumn());
	            if ( row != null) {
			        Contract2 contract = row.getSnapshot();
			        if ( contract != null) {
			            if ( contract.getSecDef() != null) {
				            transferable = new SecurityTransferable( row.getSnapshot(), contextOf( rowTable));
			            }
			        }
	            }
	        }
        }
	    return transferable;
    }

    /** Called as a drag starts, with the component dragged from and its selected rows. */
    protected void prepareDrag( JComponent component, RowContext[] selection) {
    }

    /** The row of the selected cell of a row table, none for other components. */
    private static RowContext[] selectionOf( JComponent component) {
        // Returns an empty array rather than null, so prepareDrag always receives an array.
        if ( component instanceof JTable && ((JTable) component).getModel() instanceof BaseRowTable) {
            JTable table = (JTable) component;
            RowContext row = ((BaseRowTable) table.getModel()).getRowContext( table.getSelectedRow(), table.getSelectedColumn());
            if ( row != null) {
                return new RowContext[] { row };
            }
        }
        return new RowContext[0];
    }
}
