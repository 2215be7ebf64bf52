/*
 * Runnable that shows the layout columns at the given positions in the page's table, then fires
 * one layout change, only if some setColumnVisible call returned true.
 */
package jalrotor.marketvalue;

import java.util.ArrayList;
import java.util.Iterator;

class RowRefreshTask implements Runnable {

	final ArrayList rowIndexes;
	final MarketValuePage page;
	
	RowRefreshTask(MarketValuePage page, ArrayList rowIndexes) {
		this.page=page;
		this.rowIndexes=rowIndexes;

	}
	
	@Override
	public void run() {
		
		boolean diff=false;
		
		for (Iterator iter=rowIndexes.iterator();
				iter.hasNext();) {
			// Entries must be Integer objects, as MarketValuePage adds them.
			int index=((Integer)iter.next()).intValue();
			
			if (MarketValuePage.getTableOf(page).getMarketValueLayout().setColumnVisible(index, true)) {
				diff=true;
			}
		}
		
		if (diff) {
			MarketValuePage.getTableOf(page).
					getMarketValueLayout().fireLayoutChanged();
		}
	}
}
