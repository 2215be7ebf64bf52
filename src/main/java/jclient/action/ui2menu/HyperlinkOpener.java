/*
 * Listens for hyperlink events from a dialog and opens the activated link's description text in
 * the system browser through BrowserLauncher.
 */
package jclient.action.ui2menu;

import java.io.IOException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import jutils.StringUtils;

import obtator.jutils.BrowserLauncher;

class HyperlinkOpener implements HyperlinkListener {
	final NoticeDialog owner;

	HyperlinkOpener(final NoticeDialog owner) {
		this.owner = owner;
	}

	public void hyperlinkUpdate(final HyperlinkEvent e) {
		// Only ACTIVATED events open a link; ENTERED and EXITED events, fired as the pointer moves
		// over a link, do nothing.
		if (e.getEventType().equals(javax.swing.event.HyperlinkEvent.EventType.ACTIVATED)) {
			try {
				BrowserLauncher.open(e.getDescription());
			} 
			catch (final IOException ex) {
				// A launch failure is only logged, so the IOException does not propagate out of
				// the listener.
				StringUtils.logError(ex);
			}
		}
	}
}
