/*
 * Tells its tab that focus was gained each time the window receives focus. Losing focus is
 * ignored.
 */
package trader.tab;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class TabFocusListener implements WindowFocusListener {
	final TradingTab tab;

	TabFocusListener(TradingTab tradingTab) {
		this.tab = tradingTab;
	}

	public void windowGainedFocus(WindowEvent windowEvent) {
		this.tab.onFocusGained();
	}

	public void windowLostFocus(WindowEvent windowEvent) {
	}
}
