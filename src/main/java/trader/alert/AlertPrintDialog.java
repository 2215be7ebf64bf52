package trader.alert;

import javax.swing.JFrame;
import javax.swing.JTable;

import toolkit.print.PrintDialog;

import trader.common.tag.Tags;

/**
	 * Prints list of alerts from the list dialog.
	 */
	class AlertPrintDialog extends PrintDialog {
		
	    private final JTable table;
	
		public AlertPrintDialog(JFrame owner, JTable table) {
			super(owner, AlertListDialog.appContext().getPrintSettings(), Tags.PRINT_ALERTS, true );
			this.table = table;
		}
	
		@Override
		protected void doPrint() {
	    	// The print title is fixed text, not a localized tag.
	    	AlertPrinter.getInstance().print( "Configured alarms", table);
		}
	
	    @Override
	    protected boolean canPrint() {
	    	// Printing is allowed even when the list is empty.
	    	return true;
	    }	
	
	    /** Shows the dialog; being modal, it returns once the user has printed or cancelled. */
	    public void showDialog() {
	    	setVisible(true);
	    }
	}
