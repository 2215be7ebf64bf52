package pelbetec;


import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import jutils.StringUtils;

/**
 * Opens the links of the disabled-feature message of a hotkey action in the browser.
 */
public class DisabledFeatureLinkListener implements HyperlinkListener {
    private final HotkeyAction action;

    public DisabledFeatureLinkListener(HotkeyAction action) {
        this.action = action;
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED || e.getURL() == null)
            return;
        try {
            obtator.trader.common.BrowserLauncher.openUrl(e.getURL().toString());
        } catch (Exception ex) {
            StringUtils.logError("cannot open link for " + action.getName() + ": " + e.getURL(), ex);
        }
    }
}
