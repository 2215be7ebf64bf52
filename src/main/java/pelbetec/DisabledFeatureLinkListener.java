package pelbetec;


import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Opens the links of the disabled-feature message of a hotkey action in the browser.
 */
public class DisabledFeatureLinkListener implements HyperlinkListener {
    public DisabledFeatureLinkListener(HotkeyAction action) {
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED || e.getURL() == null)
            return;
        obtator.trader.common.BrowserLauncher.openUrl(e.getURL().toString());
    }
}
