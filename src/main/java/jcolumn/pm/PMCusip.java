/*
 * Defines the CUSIP identifier column (column id 81, tip id 1039), filtered on PM_IDENTIFIER
 * instead of PM_QUOTE. It reports itself as a key column and as static data, and returns an empty
 * tick tag array instead of the window's PM tick tags. Values come from the snapshot contract's
 * CUSIP. Rendering paints black on cream unless the model is a pinned scanner table.
 */
package jcolumn.pm;

import generictick.TickTag;

import java.awt.Color;
import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.BuildFlags;
import jcolumn.FlagFilter;
import jcolumn.Layout;

import ji18n.Language;

import jtable.basic.ColumnTableModel;

import jutils.Colors;

import scanner.ScannerTableModel;

public class PMCusip extends AbstractPMColumn {
	
    /**
     * A single empty array shared by all instances and returned on every call.
     */
    private static final TickTag[] emptyTickTags = new TickTag[0];

    @Override 
    public TickTag[] getTickTags(Layout layout) {
        return PMCusip.emptyTickTags;
    }
    
    @Override public boolean isKeyColumn() {
		return true;
	}
	
	public PMCusip() {
		super( 81, 1039, new FlagFilter( BuildFlags.PM_IDENTIFIER) );
		// Replaces the right alignment and 40 width that the base constructor set.
		setAlignment( SwingConstants.LEFT);

		setWidth( 60);
	}

	@Override public void init( AppContext appContext, Layout layout, int id) {
		// Initializes under the fixed id 81 whatever id is passed.
		super.init( appContext, layout, 81);
		m_header = Language.getString( "Parm_Cusip");
	}

	@Override public Object getValue( RowContext context) {
		
		int flag = AbstractPMColumn.pmFlag;
		Contract2 contract = context.getSnapshot();
		// When pmFlag is zero, null is returned if there is no snapshot or its bond data is not
		// valid.
		if (flag == 0) {
			if (contract == null) {
				return null;
			}
			contract = context.getSnapshot();
		}
		if (flag == 0) {
			if (!contract.getBondData().isValid() ) {
				return null;
			}
			contract = context.getSnapshot();
		}
		
		return contract.getCusip().getValue();
	}
	
	@Override protected boolean isStaticData() {
		return true;
	}

	@Override public void onRenderCell( ColumnTableModel model, Object value, Component comp, boolean rightAlign, boolean sel) {
	
		// Styling runs after the base rendering so that the black and cream colors replace the
		// base ones.
		super.onRenderCell( model, value, comp, rightAlign, sel);
		styleCell( model, comp);
	}
	
	/** Black on cream, unless the model is a pinned scanner table. */
	private void styleCell( ColumnTableModel model, Component comp) {
		
		boolean pinned;
		
		boolean instance = model instanceof ScannerTableModel;
		int flag = AbstractPMColumn.pmFlag;
		// With pmFlag zero, a model that is not a scanner is styled at once; a scanner model is
		// styled only if it is not pinned. With a nonzero flag, any scanner model counts as pinned
		// and returns unstyled.
		if (flag == 0) {
			if (!instance) {
				applyForeground( comp, Color.black);
				applyBackground( comp, Colors.CREAM);
				return;
			}
			pinned = ((ScannerTableModel) model).isPinned();
		}
		else {
			pinned = instance;
		}
		boolean val = pinned;
		
		if (val) {
			return;
		}
		applyForeground( comp, Color.black);
		applyBackground( comp, Colors.CREAM);
	}
	
}
