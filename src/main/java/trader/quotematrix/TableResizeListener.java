/*
 * Calls relayout on the owning panel each time the listened component is resized.
 */
package trader.quotematrix;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class TableResizeListener
extends ComponentAdapter
{
	final QuoteMatrixPanel owner;

	TableResizeListener(final QuoteMatrixPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void componentResized(ComponentEvent e)
	{
		owner.relayout();
	}
}
