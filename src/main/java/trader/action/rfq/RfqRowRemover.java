/*
 * When its row is removed, finds that row's entry in the tracker view's model with an
 * RfqRowMatcher, which compares rows by identity. It then deletes the entry and fires a one-row
 * deletion event for that index.
 */
package trader.action.rfq;

import jclient.AppRow;
import jclient.RowListener;

/**
         * Row listener that removes its row from the tracked table.
         */
        class RfqRowRemover implements RowListener {
            final AppRow row;
            final RfqRowTracker tracker;

            RfqRowRemover( final RfqRowTracker tracker, final AppRow row) {
                this.tracker = tracker;
                this.row = row;
            }

            public void onRowRemoved() {
            	final boolean flag = RfqFlags.flag;
	            final int removeIndex = RfqRowTracker.getView( tracker).getModel().indexOf( new RfqRowMatcher( this));
	            // Without RfqFlags.flag, a negative index means no model entry holds this row, and
	            // nothing is deleted or fired.
	            if( flag || removeIndex >= 0) {
	            	if( !flag) {
	            		RfqRowTracker.getView( tracker).getModel().deleteRow( removeIndex);
	            	}
	            	RfqRowTracker.getView( tracker).getModel().fireTableRowsDeleted( removeIndex, removeIndex);	                	
	            }
            }
        }
