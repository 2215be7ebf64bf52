package obtator.jutils;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** A message pane's default link handling: a clicked link opens in the web browser, one at a time. */
public class LinkHandler implements HyperlinkListener {
    final MessagePane owner;

    public LinkHandler(MessagePane owner) {
        this.owner = owner;
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (!HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType()) || MessagePane.isBusy(owner))
            return;
        MessagePane.setBusy(owner, true);
        try {
            String url = e.getURL() != null ? e.getURL().toString() : e.getDescription();
            BrowserLauncher.open(url);
        } catch (Exception ex) {
            AppLog.error("Unable to open link " + e.getDescription(), ex);
        } finally {
            MessagePane.setBusy(owner, false);
        }
    }
}
