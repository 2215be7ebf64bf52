/*
 * Adds two drop formats to the row and text handling of RowTransferHandler: one dragged security,
 * and a dragged cell whose kind carries contracts. Subclasses implement importSecurities, and by
 * default importSecurity wraps a single contract into a one-element array for it. importData tries
 * the security flavor first, then the cell flavor, and falls back to the superclass only when
 * neither matches. canImport accepts any of the three sets of flavors.
 */
package trader.common.data;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;

import jclient.AppContext;
import jclient.Contract2;

import pelbetec.selection.Context;

import jutils.StringUtils;

import feature.fx.cell.CellDragTransferable;
import feature.fx.cell.CellKind;

/**
 * Extends {@link RowTransferHandler} with {@link SecurityTransferable} and cell drag support. 
 */
public abstract class ContextTransferHandler extends RowTransferHandler
{
    public ContextTransferHandler() {
		super();
	}
    
    public ContextTransferHandler(AppContext client) {
		super( client);
	}

    /** Override me for {@link SecurityTransferable} support. */
    protected abstract void importSecurities( JComponent table, Contract2[] contracts, Context context);

    /** Default implementation that passes the contract as an array. */
    protected void importSecurity( JComponent table, Contract2 contract, Context context) {
        importSecurities( table, new Contract2[] { contract}, context);
    }
    
    /* (non-Javadoc)
	 * @see javax.swing.TransferHandler#importData(javax.swing.JComponent, java.awt.datatransfer.Transferable)
	 */
	public boolean importData( JComponent table, Transferable transferable) {
	    boolean result = false;
		// Once the security flavor is present, the drop is reported as handled (true) even when no
		// contract could be read. In that case an exception or a warning is logged instead of
		// importing anything.
		if ( transferable.isDataFlavorSupported( SecurityTransferable.FLAVOR )) {
		    SecurityTransferable transferer = null;
			try {
			    transferer = (SecurityTransferable) transferable.getTransferData( SecurityTransferable.FLAVOR);
			}
			catch ( Exception e ) {
                StringUtils.logException( e);
			}
			
			if ( transferer != null && transferer.getContract() != null) {
                importSecurity( table, transferer.getContract(), transferer.getContext());
			}
		    else {
		        StringUtils.logWarning( "invalid transferer [" + transferable + "]");
		    }
			return true;
		}
		
        if ( transferable.isDataFlavorSupported( CellDragTransferable.CELL_FLAVOR )) {
            try {
                CellDragTransferable transferer = (CellDragTransferable) transferable.getTransferData( CellDragTransferable.CELL_FLAVOR);
                if ( transferer != null) {
                    // A cell of kind EMPTY imports nothing and leaves the result false. Otherwise
                    // the contracts come from the cell's kind, and no context is passed.
                    if ( transferer.getDragCell().getEntry().getKind() != CellKind.EMPTY) {
                        importSecurities( table, transferer.getDragCell().getEntry().getKind().getContracts(), null);
                        result = true;
                    }
                }
            }
            catch ( Exception e) {
                StringUtils.logException( e);
            }
        }
        
        else {
            result = super.importData( table, transferable);
        }
        
		return result;
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.TransferHandler#canImport(javax.swing.JComponent, java.awt.datatransfer.DataFlavor[])
	 */
	public boolean canImport( JComponent table, DataFlavor[] flavors) {
		// Any one matching flavor is enough. For example, a drop that offers only the string
		// flavor still qualifies through the superclass.
		List objectFlavors = Arrays.asList( flavors);
		return super.canImport( table, flavors)
			|| objectFlavors.contains( SecurityTransferable.FLAVOR)
			|| objectFlavors.contains( CellDragTransferable.CELL_FLAVOR);
	}
}
