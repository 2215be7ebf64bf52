/*
 * Hyperlink listener that opens an activated link's description in the browser. Entered and exited
 * events are ignored.
 */
package com.ib.chart.gui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class HyperlinkOpener implements HyperlinkListener
{
	public void hyperlinkUpdate(final javax.swing.event.HyperlinkEvent hyperlinkEvent) {
		if ( HyperlinkEvent.EventType.ACTIVATED.equals(hyperlinkEvent.getEventType())) {
			obtator.trader.common.BrowserLauncher.openUrl( hyperlinkEvent.getDescription());
		}
	}
}
