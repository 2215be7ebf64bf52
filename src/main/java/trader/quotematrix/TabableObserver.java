/*
 * Observer that forwards any update, whatever its source or argument, to
 * QuoteMatrixTab.onConfigChanged for the owning tab.
 */
package trader.quotematrix;

import java.util.Observable;
import java.util.Observer;

class TabableObserver
implements Observer
{
	final QuoteMatrixTab owner;

	TabableObserver(QuoteMatrixTab tab)
	{
		owner = tab;
	}

	public void update(Observable o, Object arg)
	{
		QuoteMatrixTab.onConfigChanged(owner);
	}
}
